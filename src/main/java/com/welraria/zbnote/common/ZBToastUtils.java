package com.welraria.zbnote.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ZBToastUtils {
    //只弹一个，再多弹则更新文本
    static Toast toast = null;

    public static void show(Context context, String message) {
        try {
            boolean isCreate = false;
            if (toast == null) isCreate = true;
            if (isCreate) toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            else toast.setText(message);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            // This covers calls from a thread without a Looper. The toast is posted to the
            // main thread.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }
}
