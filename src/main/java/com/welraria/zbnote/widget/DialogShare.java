/*
 * Shows a two-target share sheet at the bottom of the screen and reports the chosen target as an
 * integer through the listener. ll_weixin reports 0, ll_pengyouquan reports 1, and the cancel text
 * calls doCancel. The listener has to be set before the sheet is used, since every handler calls
 * it without a check. Dismissing the dialog is the listener's job.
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
import com.welraria.zbnote.utls.DensityUtil;

public class DialogShare extends Dialog {

    Context mcontext;

    private int check = 0;
    private ClickListenerInterface clickListenerInterface;

    public DialogShare(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;

        init(context);
    }

    public void init(Context context) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_share, null);
        setContentView(view);

        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        LinearLayout llWeixin = view.findViewById(R.id.ll_weixin);
        LinearLayout llPengyouquan = view.findViewById(R.id.ll_pengyouquan);

        // These codes start at 0, unlike the 1-based codes of DialogShareStyle, so a caller
        // handling both dialogs must keep the two numbering schemes apart.
        llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(0);
            }
        });

        llPengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(1);
            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });


        //  设置dialog宽度和弹出位置
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //  宽度

        int padding = DensityUtil.dip2px(mcontext, 0);
        window.setGravity(Gravity.BOTTOM); //  下方位置弹出
        // Padding derived from zero dp lets the sheet span the whole width set on the layout
        // params.
        window.getDecorView().setPadding(padding, 0, padding, 0); //  消除边距

        window.setAttributes(lp);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(int type);
    }

}
