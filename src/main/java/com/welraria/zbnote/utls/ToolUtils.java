package com.welraria.zbnote.utls;

import android.app.ActivityManager;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers for the offline pen data: foreground check and stroke start times.
 */
public class ToolUtils {

    private static final String TIME_STAMP_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * @return true when no process of this app is in the foreground
     */
    public static boolean isRunBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * @return the current local time as "yyyy-MM-dd HH:mm:ss.SSS"
     */
    public static String getTimeStamp() {
        return new SimpleDateFormat(TIME_STAMP_PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * Turns a time stamp of getTimeStamp back into epoch milliseconds; a stamp that does not parse
     * gives the current time.
     */
    public static long convertCurrentTime(String timeStamp) {
        try {
            return new SimpleDateFormat(TIME_STAMP_PATTERN, Locale.getDefault()).parse(timeStamp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }
}
