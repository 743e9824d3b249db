/*
 * A centered dialog that shows the upgrade notice from an UpdateVersionBean and offers a single
 * closing action. The listener has only doCancel, so the caller decides what closing means.
 */
package com.welraria.zbnote.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.UpdateVersionBean;
import com.welraria.zbnote.utls.DensityUtil;

public class CheckNoticeDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private int check=0;
    Context mcontext;


    /**
     * The bean is read only while the constructor runs; later changes to it do not update the
     * displayed text.
     */
    public CheckNoticeDialog(Context context, int theme, UpdateVersionBean versionBean) {
        super(context, theme);
        mcontext=context;
        init(context,versionBean);

    }

    public  void init(Context context, UpdateVersionBean versionBean) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_noticeupdate, null);

        setContentView(view);


        LinearLayout llCancle=(LinearLayout) view.findViewById(R.id.ll_cancle);
        TextView tvNotice=(TextView)view.findViewById(R.id.tv_msg);
        // versionBean must be non-null here, because its notice is read immediately during
        // construction.
        tvNotice.setText(versionBean.getServerUpgradeNotice());



        llCancle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        int padding=DensityUtil.dip2px(mcontext,40);
        dialogWindow.setGravity(Gravity.CENTER);
        // A bottom padding of 10 is also set here. It is passed straight as pixels, not converted
        // from dp like the side padding.
        dialogWindow.getDecorView().setPadding(padding,0,padding,10);

        dialogWindow.setAttributes(lp);

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    public interface ClickListenerInterface {

        public void doCancel();

    }

}
