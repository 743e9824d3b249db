/*
 * Shows a centered dialog with a title, a text field, a clear icon and two buttons, and hands the
 * entered name to a ClickListenerInterface. The constructor's type picks between two fixed titles,
 * and setEt_name can prefill the field after construction. Confirm rejects blank input with a
 * toast and otherwise passes the text on. Both confirm and cancel empty the field afterwards, so a
 * kept instance reopens empty unless it is prefilled again.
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

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.DensityUtil;

public class UpdateCollectNameDialog extends Dialog {
    Context mcontext;

    public UpdateCollectNameDialog(@NonNull Context context, int themeResId,int type) {
        super(context, themeResId);
        mcontext = context;
        init(context,type);
    }

    public void init(Context context,int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.diaog_updatecollet_name, null);
        setContentView(view);

        TextView tv_type = view.findViewById(R.id.tv_type);
        // Only type 1 selects the first title; 0, 2 or any other value selects the second.
        if(type==1){
            tv_type.setText("重命名");
        }else{
            tv_type.setText("新建收藏夹");
        }

        TextView tvCancle = view.findViewById(R.id.tv_cancle);
        TextView tv_queding = view.findViewById(R.id.tv_queding);
        et_name = view.findViewById(R.id.et_name);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickListenerInterface.doCancel();
                et_name.setText("");
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Blank input such as three spaces trims to empty, shows a toast and returns,
                // leaving the dialog and its text as they are.
                if(TextUtils.isEmpty(et_name.getText().toString().trim())){
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                // The untrimmed text is passed, so " a " arrives with its spaces.
                clickListenerInterface.doConfirm(et_name.getText().toString());
                // Cleared only after the callback, which has already received the text as its
                // argument.
                et_name.setText("");
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_name.setText("");
            }
        });

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗口的宽
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int api = DensityUtil.dip2px(mcontext,40);
        dialogWindow.setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置
        dialogWindow.getDecorView().setPadding(api, 0, api, 0); //设置左右边距
        dialogWindow.setAttributes(lp); //设置属性
    }
    EditText et_name ;
    /**
     * et_name is assigned in init, which the constructor runs, so this can be called on any
     * constructed instance.
     */
    public void setEt_name(String name){
        et_name.setText(name);
    }

    private ClickListenerInterface clickListenerInterface;
    public void setClicklistener(ClickListenerInterface clickListenerInterface){
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface{
        void doConfirm(String name);
        void doCancel();
    }
}
