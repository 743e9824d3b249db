/*
 * Shows a centered one-button dialog and forwards the button tap to a ClickListenerInterface that
 * has a single doConfirm. The constructor builds everything through init. The listener is looked
 * up only on tap, so setClicklistener has to run first. As in the other dialogs here, the window
 * is MATCH_PARENT wide and the decor view gets equal left and right padding.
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

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.DensityUtil;

public class RecordTipDialog extends Dialog {
    Context mcontext;

    public RecordTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mcontext = context;
        init();
    }

    public void init() {
        // The layout is inflated from ActivityUtils.getTopActivity(), not from the context passed
        // in, so an activity must be on top when this dialog is constructed.
        View view = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.dialog_record_tip, null);
        setContentView(view);

        TextView tv_queding = view.findViewById(R.id.tv_quding);

        tv_queding.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
            }
        });

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗口的宽
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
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
    }
}
