package com.welraria.zbnote.utls;

/**
 * Click guard shared by the screens. Not to be confused with com.blankj.utilcode.util.ActivityUtils,
 * which some classes call by its full name.
 */
public class ActivityUtils {

    /**
     * Taps closer together than this are dropped.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime;

    /**
     * @return true when the tap may go through, false when it follows the last allowed tap too
     * closely
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
