package com.welraria.zbnote.common;

import android.os.Build;

/**
 * 设备信息：上传笔迹时记录书写所用的手机。
 */
public class ZBEquipmentUtil {

    /**
     * Describes the phone as "brand model Android release", for example
     * "Xiaomi MI 8 Android 10". Stored on each stroke (ZBRichStroke.setDe) before upload.
     */
    public static String getSystemDevice() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
