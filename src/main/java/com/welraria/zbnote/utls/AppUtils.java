package com.welraria.zbnote.utls;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Input and network checks used by the login, register and video screens.
 */
public class AppUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit of 3 to 9.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        return PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * @return true when the device has a connected active network
     */
    public static boolean isNetworkConnected(Context context) {
        return NetUtils.isNetWork(context);
    }
}
