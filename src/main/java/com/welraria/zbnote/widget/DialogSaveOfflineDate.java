/*
 * Shows a centered dialog with a caption and a progress bar that fills from 0 to 100 percent over
 * three seconds. The bar is driven only by elapsed time on a CountDownTimer. The constructor takes
 * the caption text, and init starts the timer right away, so the count begins when the dialog is
 * built rather than when it is shown. Overriding cancel stops that timer.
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

public class DialogSaveOfflineDate extends Dialog {

    Context mcontext;

    private int check = 0;
    private ClickListenerInterface clickListenerInterface;
    private CountDownTimer timer;

    public DialogSaveOfflineDate(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mcontext = context;

        init(context, content);
    }

    public void init(Context context, String content) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_save_offlinedate, null);
        setContentView(view);


        TextView tvName = view.findViewById(R.id.tv_name);
        ProgressBar seekBar = view.findViewById(R.id.seekBar);
        TextView tv_progress = view.findViewById(R.id.tv_progress);

        //  设置进度
        timer = new CountDownTimer(3000 * 1, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed milliseconds divided by 30 give a percentage of the 3000 ms run. With
                // 2000 ms left this is (3000 - 2000) / 30 = 33, and with 1000 ms left it is 66;
                // integer division drops the remainder.
                long l = (3000 - millisUntilFinished) / 30;
                tv_progress.setText(l + "%");
                seekBar.setProgress((int) l);
            }

            @Override
            public void onFinish() {
                // onFinish forces 100 because the last tick lands before the full 3000 ms have
                // passed, so onTick never shows 100.
                tv_progress.setText("100%");
                seekBar.setProgress(100);
            }
        }.start();


        tvName.setText(content);

        //  设置dialog宽度和弹出位置
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //  宽度

        int padding = DensityUtil.dip2px(mcontext, 30);
        window.setGravity(Gravity.CENTER); //  居中弹出
        window.getDecorView().setPadding(padding, 0, padding, 0); //  左右边距

        window.setAttributes(lp);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Stopping the timer keeps later ticks from writing to the views after the dialog is
        // cancelled.
        timer.cancel();
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(int index);
    }

}
