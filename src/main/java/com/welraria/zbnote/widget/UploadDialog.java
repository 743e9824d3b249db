/*
 * Shows a centered dialog built from the loading layout, with a fixed status text and no buttons
 * or listener of its own. init runs from the constructor, and the layout is inflated with
 * mcontext, the context passed to the constructor.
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

public class UploadDialog extends Dialog {
    Context mcontext;
    private int check = 0;

    public UploadDialog(Context context, int themeResId) {
        super(context, themeResId);
        mcontext = context;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.loading_dialog, null);
        setContentView(view);

        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("录音上传中");


        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗口的宽
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 80 gives the widest side inset of these dialogs, which keeps this one narrow.
        int api = DensityUtil.dip2px(mcontext,80);
        dialogWindow.setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置
        dialogWindow.getDecorView().setPadding(api, 0, api, 0); //设置左右边距
        dialogWindow.setAttributes(lp); //设置属性
    }
}
