/*
 * A centered confirmation dialog that shows a message supplied by the caller and forwards its
 * confirm and cancel areas to a ClickListenerInterface. Everything is inflated during
 * construction, so the message is fixed at that point. The listener must be attached before the
 * dialog is shown.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.DensityUtil;

public class DeleteCollectTipDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;


    public DeleteCollectTipDialog(Context context, int theme, String content) {
        super(context, theme);
        mcontext=context;
        init(content);

    }

    /**
     * content is set as-is on tv_content. The LinearLayout containers, not text views, receive the
     * confirm and cancel clicks.
     */
    public  void init(String content) {
        View view = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.dialog_delete_collecttip_tip, null);
        setContentView(view);
        LinearLayout llQueding=(LinearLayout)view.findViewById(R.id.ll_queding);
        LinearLayout llCancle=(LinearLayout) view.findViewById(R.id.ll_cancle);
        TextView tvContent=(TextView)view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        llCancle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancle();
            }
        });

        // Neither handler dismisses the dialog; the listener decides whether to close it after
        // confirm or cancel.
        llQueding.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        // A 40 dp side padding on the decor view narrows the full-width window, so the centered
        // content does not touch the screen edges.
        int padding=DensityUtil.dip2px(mcontext,40);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(padding,0,padding,0);

        dialogWindow.setAttributes(lp);

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    public interface ClickListenerInterface {

        public void doConfirm();

        public void doCancle();


    }

}
