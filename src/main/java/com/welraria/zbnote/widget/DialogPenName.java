/*
 * Asks for a name in a centered dialog and hands the trimmed text to the listener, or shows a
 * toast when nothing but whitespace was typed. init binds the text field, a clear icon and the two
 * buttons, and the field gets focus as soon as the dialog is built. setClicklistener has to be
 * called before confirm or cancel is tapped, because both handlers use the listener unchecked.
 * Neither handler closes the dialog; that is left to the listener.
 */
package com.welraria.zbnote.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.DensityUtil;

public class DialogPenName extends Dialog {

    Context mcontext;

    private int check = 0;
    private ClickListenerInterface clickListenerInterface;

    public DialogPenName(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;

        init(context);
    }

    public void init(Context context) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_penaname, null);
        setContentView(view);

        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        TextView tvQueding = view.findViewById(R.id.tv_sure);
        EditText et_name = view.findViewById(R.id.et_name);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        et_name.requestFocus();


        tvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is trimmed before the emptiness test and again for the callback. So "
                // pen 1 " reaches doConfirm as "pen 1", while "   " counts as empty and only
                // triggers the toast.
                if (!TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    clickListenerInterface.doConfirm(et_name.getText().toString().trim());
                } else {
                    ToastUtils.showShort("名字不能为空");
                }

            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only empties the field; it does not notify the listener.
                et_name.setText("");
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

        // 40 dp on each side keeps the full-width window off the screen edges.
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
