/*
 * A centered two-button prompt built from dialog_sd_loacation. Its confirm and cancel taps are
 * relayed to the registered ClickListenerInterface, and the follow-up action is left to the
 * caller.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.DensityUtil;

public class CheckSDDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;


    public CheckSDDialog(Context context, int theme) {
        super(context, theme);
        mcontext=context;

        init();

    }

    /**
     * Inflation uses ActivityUtils' top activity rather than mcontext. The view's inflater and
     * theme therefore come from whichever activity is in the foreground when the dialog is
     * constructed.
     */
    public  void init() {
        View view = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.dialog_sd_loacation, null);
        setContentView(view);

         TextView tvConfirm =(TextView)view.findViewById(R.id.tv_quding);

         TextView tvCancel =(TextView)view.findViewById(R.id.tv_cancle);

        // Both handlers call clickListenerInterface directly, so setClicklistener must be called
        // before the dialog is shown.
        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancle();
            }
        });

        tvConfirm .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
            }
        });


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        // A side padding of 40 dp, converted to pixels, keeps the full-width window inset from the
        // screen edges while gravity centers it.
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
