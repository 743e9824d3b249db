/*
 * Shows a confirm-or-cancel sheet pinned to the bottom of the screen at full width and forwards
 * the two taps to a caller-supplied listener. The constructor runs init, which inflates the
 * layout, wires the two buttons and sizes the window. setClicklistener must be called before
 * either button is tapped, because the handlers call the listener without checking it. Neither
 * handler dismisses the dialog, so closing it is left to the listener.
 */
package com.welraria.zbnote.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.DensityUtil;

public class DialogLogout extends Dialog {

    Context mcontext;

    private int check = 0;
    private ClickListenerInterface clickListenerInterface;

    public DialogLogout(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;

        init(context);
    }

    public void init(Context context) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_logout, null);
        setContentView(view);

        // The cancel text maps to doCancel and the sure text to doConfirm; no other view in the
        // layout reports back.
        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        TextView tvQueding = view.findViewById(R.id.tv_sure);

        tvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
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
        // Padding computed from zero dp replaces any inset the theme puts on the decor view, so
        // the sheet can reach both screen edges.
        window.getDecorView().setPadding(padding, 0, padding, 0); //  消除边距

        window.setAttributes(lp);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm();
    }

}
