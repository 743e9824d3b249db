/* Stand-in for MVPArms (com.jess.arms, not served by any registry): the static helpers the app calls. */
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /**
     * The AppComponent of the Application behind context, which must implement
     * com.jess.arms.base.App.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context);
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /**
     * Shows text as a short Toast, on the main thread whatever thread calls.
     */
    public static void snackbarText(final String text) {
        final Context context = AppManager.getAppManager().getApplication();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts through the AppManager (from the top activity, or as a new task).
     */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }
}
