package com.welraria.zbnote.utls;

import android.content.Context;

/**
 * Height of the system status bar, used to size the placeholder views at the top of the tabs.
 */
public class StatusBarUtils {

    /**
     * @return the status bar height in pixels, or 0 when the system does not name one
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
