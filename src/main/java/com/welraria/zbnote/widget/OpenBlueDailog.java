/*
 * Shows a centered dialog whose text view displays the string passed to the constructor, and whose
 * two buttons forward taps to a ClickListenerInterface. The constructor runs init at once, so the
 * layout, text and click handlers all exist before the caller can set a listener. The listener is
 * read only when a button is tapped, so setClicklistener has to be called before the dialog is
 * used. The window is made MATCH_PARENT wide and its decor view gets equal left and right padding,
 * so the content spans the screen minus that padding on each side.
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

public class OpenBlueDailog extends Dialog {

    /**
     * Null until setClicklistener runs, and both button handlers call it directly.
     */
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;

    public interface ClickListenerInterface{
        void doConfirm();
        void doCancel();
    }

    public OpenBlueDailog(Context context, int themeResId,String content) {
        super(context, themeResId);
        mcontext = context;
        init(context,content);
    }

    public void init(Context context,String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_blue, null);
        setContentView(view);

        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        TextView tv_type = view.findViewById(R.id.tv_type);
        TextView tvConfirm = view.findViewById(R.id.tv_queding);

        tv_type.setText(content);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickListenerInterface.doCancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
            }
        });

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗口的宽
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int api = DensityUtil.dip2px(mcontext,30);
        dialogWindow.setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置
        dialogWindow.getDecorView().setPadding(api, 0, api, 0); //设置左右边距
        dialogWindow.setAttributes(lp); //设置属性
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface){
        this.clickListenerInterface = clickListenerInterface;
    }
}
