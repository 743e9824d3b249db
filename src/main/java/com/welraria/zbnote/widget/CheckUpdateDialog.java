/*
 * A non-cancelable update prompt that shows the new version's name and release notes, downloads
 * the APK on confirm, then hands it to the system installer. Confirm starts DownloadUtil, whose
 * listener drives the progress bar, locks the buttons while data arrives and unlocks them on
 * failure. On success it notifies the caller through doConfirm, stores an isDownLoadSuccess flag
 * in shared preferences, and calls installApk.
 */
package com.welraria.zbnote.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.UpdateVersionBean;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.utls.DensityUtil;
import com.welraria.zbnote.utls.DownloadUtil;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import java.io.File;

public class CheckUpdateDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private int check=0;
    Context mcontext;

    /**
     * setCancelable(false) stops back presses and outside taps from dismissing the dialog. Closing
     * depends on the caller reacting to doCancel or doConfirm.
     */
    public CheckUpdateDialog(Context context, int theme, UpdateVersionBean data) {
        super(context, theme);
        mcontext=context;
        init(context,data);
        setCancelable(false);
    }

    public  void init(Context context, UpdateVersionBean data) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_checkupdate, null);

        setContentView(view);
        TextView tvCancle=(TextView)view.findViewById(R.id.tv_quxiao);
        TextView tvTitle=(TextView)view.findViewById(R.id.tv_title);
        // The title is built from the version name; for example, versionName "2.1" gives a title
        // ending in "V2.1]".
        tvTitle.setText("[发现新版本V" + data.getVersionName() + "]");

        TextView queding=(TextView)view.findViewById(R.id.tv_quding);

        TextView tvMsg=(TextView)view.findViewById(R.id.tv_msg);

        tvMsg.setText(data.getContent());


        ProgressBar progressBar =(ProgressBar)view.findViewById(R.id.pb);


        tvCancle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        queding.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                // Making confirm unclickable stops a second download from starting while one is
                // running. It is re-enabled only in onDownloadFailed.
                queding.setClickable(false);
                // The file is saved in a zbnote folder under external storage and named "zbnote" +
                // versionName + ".apk", for example zbnote2.1.apk for version 2.1.
                DownloadUtil.get().download(data.getDownloadUrl(), Environment.getExternalStorageDirectory()+ File.separator+"zbnote", "zbnote" + data.getVersionName() + ".apk", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        clickListenerInterface.doConfirm();
                        SharedPerferenceUtil.saveData(App.getInstance(), "isDownLoadSuccess", true);
                        installApk(file);
                    }

                    @Override
                    public void onDownloading(int progress) {
                        progressBar.setProgress(progress);

                        // Cancel stays usable until the first non-zero progress report; after that
                        // the user can no longer back out of the download.
                        if(progress>0){
                            tvCancle.setClickable(false);
                        }
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        // Failure restores the state before the download: the bar is hidden and
                        // both buttons are re-enabled, so the user can retry or cancel.
                        progressBar.setVisibility(View.GONE);
                        queding.setClickable(true);
                        tvCancle.setClickable(true);
                        ToastUtils.showShort("下载失败,请稍后再试");
                    }
                });

            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        int padding=DensityUtil.dip2px(mcontext,40);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(padding,0,padding,0);

        dialogWindow.setAttributes(lp);

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    public interface ClickListenerInterface {

        public void doConfirm();

        public void doCancel();
    }

    /**
     * Builds an ACTION_VIEW intent for the downloaded APK and starts it from the dialog's context,
     * so the package installer takes over.
     */
    private void installApk(File apkfile) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri uri;

        install.addCategory(Intent.CATEGORY_DEFAULT);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 由于没有在Activity环境下启动Activity,设置下面的标签

        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            uri = FileProvider.getUriForFile(mcontext, "com.welraria.zbnote.provider.GenericFileProvider", apkfile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } else {
            // Below API 24 a plain file Uri is used; the FileProvider Uri and the read grant are
            // only set up from API 24 on.
            uri = Uri.fromFile(apkfile);
        }

        // The package-archive MIME type is what routes the intent to the installer.
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        mcontext.startActivity(install);
    }

}
