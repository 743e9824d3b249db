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
 * Waiting dialog without buttons, shown by VideoTools while a colour page's media design loads and
 * dismissed by it when the reply (or the error) arrives. Uses the same layout as UploadDialog.
 */
public class LoadingDialog extends Dialog {

    Context mcontext;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        mcontext = context;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.loading_dialog, null);
        setContentView(view);

        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("加载中...");

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int api = DensityUtil.dip2px(mcontext, 80);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(api, 0, api, 0);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Records the activity the dialog now belongs to (VideoTools passes the current one).
     */
    public void setMcontext(Context mcontext) {
        this.mcontext = mcontext;
    }
}
