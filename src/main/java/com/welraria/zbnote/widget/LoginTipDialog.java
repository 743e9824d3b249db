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

/**
 * Centred prompt shown by the login and register screens when the agreement box is not ticked:
 * it asks the user to agree to the service agreement and the privacy policy. Both buttons only call
 * the listener, which dismisses the dialog (and on confirm ticks the box and goes on).
 */
public class LoginTipDialog extends Dialog {

    Context mcontext;
    private final int layout;
    private ClickListenerInterface clickListenerInterface;

    public LoginTipDialog(Context context, int themeResId) {
        this(context, themeResId, R.layout.dialog_login_tip);
    }

    /** The same two buttons (tv_cancle, tv_sure) in another layout. */
    protected LoginTipDialog(Context context, int themeResId, int layout) {
        super(context, themeResId);
        this.mcontext = context;
        this.layout = layout;

        init(context);
    }

    public void init(Context context) {

        View view = LayoutInflater.from(mcontext).inflate(layout, null);
        setContentView(view);

        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        // The callers set the listener right after show(), before any tap.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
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
        int padding = DensityUtil.dip2px(mcontext, 40);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        window.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }
}
