/*
 * Shows a centered progress dialog whose bar, percentage label and message are set from outside
 * through updateProgeress. init keeps the three views in fields so that method can reach them
 * later. Because the constructor calls init, the views are ready as soon as the object exists.
 * When progress reports exactly 100, the message switches to a processing notice.
 */
package com.welraria.zbnote.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.DensityUtil;

public class DialogSaveOfflineDialog extends Dialog {

    Context mcontext;

    private int check = 0;
    private ClickListenerInterface clickListenerInterface;
    private CountDownTimer timer;

    TextView tv_progress;
    TextView tv_content;
    ProgressBar progressBar;

    public DialogSaveOfflineDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;

        init();
    }

    public void init() {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_save_offlinedialog, null);
        setContentView(view);

        progressBar = view.findViewById(R.id.seekBar);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_content = view.findViewById(R.id.tv_content);

        //  设置dialog宽度和弹出位置
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //  宽度

        int padding = DensityUtil.dip2px(mcontext, 20);
        window.setGravity(Gravity.CENTER); //  居中弹出
        window.getDecorView().setPadding(padding, 0, padding, 0); //  左右边距

        window.setAttributes(lp);
    }


    /**
     * 用于更新进度值
     *
     * @param progress 进度百分比
     */
    public void updateProgeress(int progress) {
        // The value is shown as given and nothing clamps it to 0–100. Only an exact 100 changes
        // the message, so 99 leaves it unchanged, and a later 50 would not restore the earlier
        // text.
        tv_progress.setText(progress + "%");
        progressBar.setProgress(progress);
        if (progress == 100)
            tv_content.setText("数据缓存完成，正在处理,请稍后...");
    }

    @Override
    public void cancel() {
        super.cancel();
        // The null check lets cancel run when no timer has been assigned.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(int index);
    }

}
