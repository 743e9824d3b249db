/*
 * Displays the dialog_penbind layout as a centered, full-width window with a 40 dp side inset;
 * init only inflates and positions it. No views are bound and no click handlers are registered in
 * this class.
 */
package com.welraria.zbnote.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.DensityUtil;

public class DialogPenBind extends Dialog {

    Context mcontext;

    private int check = 0;
    private ClickListenerInterface clickListenerInterface;

    public DialogPenBind(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;

        init(context);
    }

    public void init(Context context) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_penbind, null);
        setContentView(view);



        //  设置dialog宽度和弹出位置
        Window window = this.getWindow();
        // getAttributes hands back the window's layout params; the width change takes effect once
        // they are passed back through setAttributes at the end of init.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //  宽度

        int padding = DensityUtil.dip2px(mcontext, 40);
        window.setGravity(Gravity.CENTER); //  居中弹出
        window.getDecorView().setPadding(padding, 0, padding, 0); //  左右边距

        window.setAttributes(lp);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(String name);
    }

}
