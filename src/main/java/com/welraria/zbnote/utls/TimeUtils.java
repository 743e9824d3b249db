/*
 * Formats millisecond timestamps as date and time strings in the device's default time zone. Two
 * variants replace today's or yesterday's date with the words for those days.
 */
package com.welraria.zbnote.utls;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String getTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        long time1 = System.currentTimeMillis();
        // Yesterday is found by stepping back 24*60*60*1000 = 86,400,000 ms from now and comparing
        // yyyy-MM-dd strings. The test is by calendar date, so 23:59 on the previous day counts as
        // yesterday even one minute later.
        long time2 = time1 - 24 * 60 * 60 * 1000;
        // A timestamp on today's date gives the today label plus HH:mm; any other day gives the
        // full date and time.
        if (simpleDateFormat.format(new Date(time)).equals(simpleDateFormat.format(new Date(time1)))) {
            return "今天 " + simpleDateFormat1.format(new Date(time));
        } else if (simpleDateFormat.format(new Date(time)).equals(simpleDateFormat.format(new Date(time2)))) {
            return "昨天 " + simpleDateFormat1.format(new Date(time));
        } else {
            return simpleDateFormat.format(new Date(time)) + " " + simpleDateFormat1.format(new Date(time));
        }
    }

    public static String getTimeNoMin(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long time1 = System.currentTimeMillis();
        // Same day rules as getTime, without the clock part.
        long time2 = time1 - 24 * 60 * 60 * 1000;
        if (simpleDateFormat.format(new Date(time)).equals(simpleDateFormat.format(new Date(time1)))) {
            return "今天";
        } else if (simpleDateFormat.format(new Date(time)).equals(simpleDateFormat.format(new Date(time2)))) {
            return "昨天";
        } else {
            return simpleDateFormat.format(new Date(time));
        }
    }

    public static String getTime1(long time) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        return simpleDateFormat1.format(new Date(time));
    }

    public static String getTime5(long time) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat1.format(new Date(time));
    }

    public static String getTime0(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(time));
    }

    public static String getTime3(long time) {
        // Month and day with the pattern's literal characters, no year.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM月dd日");
        return simpleDateFormat1.format(new Date(time));
    }

    public static String getTime4(long time) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy");
        return simpleDateFormat1.format(new Date(time));
    }

    public static int getTime2(long time){
        //将时间戳转换为时间
        SimpleDateFormat sdr = new SimpleDateFormat("HH");
        // Hour of day in 24-hour form, 0 to 23. HH always yields two digits, so the parse gets a
        // valid number.
        int hour = Integer.parseInt(sdr.format(new Date(time)));
        return hour;
    }
}
