/*
 * Shows a centered two-button dialog with a fixed layout and forwards cancel and confirm taps to a
 * ClickListenerInterface. init runs inside the constructor, so the views and handlers are ready
 * when it returns. The listener is read only at tap time and must be set through setClicklistener
 * before the dialog is used. Width is MATCH_PARENT, with equal side padding on the decor view.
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

public class RecordEndTipDialog extends Dialog {
    Context mcontext;

    public RecordEndTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        mcontext = context;
        init();
    }

    public void init() {
        // Inflates from ActivityUtils.getTopActivity() rather than the constructor's context, so
        // construction expects an activity on top; the padding below still uses mcontext.
        View view = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.dialog_endrecord_tip, null);
        setContentView(view);

        TextView tvCancle = view.findViewById(R.id.tv_cancle);
        TextView tv_queding = view.findViewById(R.id.tv_quding);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickListenerInterface.doCancle();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickListenerInterface.doConfirm();
            }
        });

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗口的宽
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The 40 passed here sets the inset on both sides.
        int api = DensityUtil.dip2px(mcontext,40);
        dialogWindow.setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置
        dialogWindow.getDecorView().setPadding(api, 0, api, 0); //设置左右边距
        dialogWindow.setAttributes(lp); //设置属性
    }

    private ClickListenerInterface clickListenerInterface;
    public void setClicklistener(ClickListenerInterface clickListenerInterface){
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface{
        void doConfirm();
        void doCancle();
    }
}
