/*
 * A full-width choice sheet docked at the bottom of the screen, with three actions. Each tap is
 * passed to a listener the caller supplies, and the dialog does nothing else itself. The
 * constructor builds the whole view, so the caller only has to register a listener with
 * setClicklistener before showing it.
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

public class CheckActraDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private int check=0;
    Context mcontext;
    /**
     * mcontext is assigned before init runs because init reads it when it computes the window
     * padding.
     */
    public CheckActraDialog(Context context, int theme) {
        super(context, theme);
        mcontext=context;
        init(context);

    }

    public  void init(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_checknomal, null);
        setContentView(view);

         TextView tvCancel =view.findViewById(R.id.tv_cancle);
         TextView tvPaizhao=view.findViewById(R.id.tv_paizhao);
         TextView tvXiangce=view.findViewById(R.id.tv_xiangce);

        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        // Both option views report through the same doConfirm callback and differ only in the
        // index: 1 for tv_paizhao and 2 for tv_xiangce.
        tvPaizhao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(1);
            }
        });
        // No handler dismisses the dialog, so closing it is up to the registered listener.
        tvXiangce.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(2);
            }
        });


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        int padding= DensityUtil.dip2px(mcontext,0);
        // BOTTOM gravity with MATCH_PARENT width puts the window across the lower edge of the
        // screen. The edited attributes take effect only once they are written back with
        // setAttributes.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(padding,0,padding,0);
        dialogWindow.setAttributes(lp);

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    public interface ClickListenerInterface {

        public void doConfirm(int index);

        public void doCancel();
    }

}
