/*
 * A centered two-button dialog inflated from check_premission_dialog that passes its confirm and
 * cancel taps to a ClickListenerInterface. It does no permission work itself.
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

public class DialogCheckPremission extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private  int check=0;
    Context mcontext;

    /**
     * The view is built in the constructor, so setClicklistener must be called afterwards and
     * before the dialog is shown, because each click handler calls the listener without a check.
     */
    public DialogCheckPremission(Context context, int theme){
        super(context, theme);
        mcontext=context;
        init(context);

    }


    public  void init(Context context) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.check_premission_dialog, null);
        setContentView(view);
        TextView tvCancel=(TextView)view.findViewById(R.id.tv_cancle);
         TextView tvQueding =(TextView)view.findViewById(R.id.tv_queding);

        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        // tv_queding maps to doConfirm and tv_cancle to doCancel. Neither handler dismisses the
        // dialog, so the listener is responsible for closing it.
        tvQueding .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        // 40 dp of left and right padding, converted to pixels, insets the MATCH_PARENT window
        // from both screen edges.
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

        public void doCancel();
    }
}
