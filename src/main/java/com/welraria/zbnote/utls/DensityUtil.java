package com.welraria.zbnote.utls;

import android.content.Context;

/**
 * dp to pixel conversion for the dialog paddings.
 */
public class DensityUtil {

    /**
     * @return dpValue converted to pixels with the screen density, rounded
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
