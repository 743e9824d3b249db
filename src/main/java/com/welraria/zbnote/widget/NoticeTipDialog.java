/*
 * Shows a centered confirmation dialog with a message and one confirm button. The constructor
 * passes the theme to Dialog and calls init, which inflates the layout, sets the message, wires
 * the button to the listener and sizes the window.
 */
package com.welraria.zbnote.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.DensityUtil;

public class NoticeTipDialog extends Dialog {
    Context  mcontext;
    private ClickListenerInterface clickListenerInterface;

    public NoticeTipDialog(Context context, String content,int themeResId) {
        super(context, themeResId);
        this.mcontext=context;
        init(content);
    }


    public void init(String content) {
        // Inflated with the current top activity's inflater, not the context passed to the
        // constructor.
        View view= LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.dialog_record_tip, null);
         setContentView(view);
         TextView quding=(TextView) view.findViewById(R.id.tv_quding);
         TextView tv_content=(TextView) view.findViewById(R.id.tv_content);
         tv_content.setText(content);
         quding.setOnClickListener(new View.OnClickListener(){
             @Override
             public void onClick(View v) {
                 // setClicklistener must be called before the button is tapped, because with no
                 // listener this call throws a NullPointerException; the dialog is not dismissed
                 // here.
                 clickListenerInterface.doConfirm();
             }
         });
         WindowManager.LayoutParams attrs = getWindow().getAttributes();
         // Full width with 40 dp of padding on each side of the decor view leaves a margin around
         // the dialog.
         attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
         int paddings = DensityUtil.dip2px(mcontext, 40);
         getWindow().setGravity(Gravity.CENTER);
         getWindow().getDecorView().setPadding(paddings, 0, paddings, 0);
         getWindow().setAttributes(attrs);


    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doConfirm();

    }


}
