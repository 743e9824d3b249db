/*
 * Offers a choice of share formats in a bottom sheet and reports the picked format as a code
 * through the listener. Rows are shown or hidden according to the shareType passed to the
 * constructor. init decides visibility first, then attaches handlers to all four format rows and
 * the cancel text. Rows hidden with GONE take no space and cannot be tapped, so their codes never
 * reach the listener for that shareType. The listener must be set before any tap, as the handlers
 * call it unchecked.
 */
package com.welraria.zbnote.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.DensityUtil;

public class DialogShareStyle extends Dialog {

    Context mcontext;

    private int check = 0;
    private ClickListenerInterface clickListenerInterface;

    public DialogShareStyle(Context context, int themeResId, int shareType) {
        super(context, themeResId);
        this.mcontext = context;

        init(context, shareType);
    }

    public void init(Context context, int shareType) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_share_style, null);
        setContentView(view);

        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        LinearLayout llPic = view.findViewById(R.id.ll_pic);
        LinearLayout llPdf = view.findViewById(R.id.ll_pdf);
        LinearLayout llLianjie = view.findViewById(R.id.ll_lianjie);
        LinearLayout llLuyin = view.findViewById(R.id.ll_luyin);

        // shareType 0 drops the PDF row and makes ll_luyin visible. shareType 1 drops the picture
        // and ll_luyin rows. Any other value leaves visibility as the layout defines it.
        if (shareType == 0) {
            llPdf.setVisibility(View.GONE);
            llLuyin.setVisibility(View.VISIBLE);
        }

        if (shareType == 1) {
            llPic.setVisibility(View.GONE);
            llLuyin.setVisibility(View.GONE);
        }

        // Format codes: ll_pic 1, ll_pdf 2, ll_lianjie 3, ll_luyin 4. For shareType 1, codes 1 and
        // 4 cannot come back.
        llLuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(4);
            }
        });

        llPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(1);
            }
        });

        llPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(2);
            }
        });

        llLianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(3);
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

        int padding = DensityUtil.dip2px(mcontext, 0);
        // Bottom gravity plus full width makes the sheet sit flush against the lower screen edge.
        window.setGravity(Gravity.BOTTOM); //  下方位置弹出
        window.getDecorView().setPadding(padding, 0, padding, 0); //  消除边距

        window.setAttributes(lp);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(int type);
    }

}
