/*
 * One marked day of the calendar month list: the day that holds writing and how many records it
 * holds.
 */
package com.welraria.zbnote.bean;

public class DatePointBean {

    /**
     * The day as "yyyy-MM-dd".
     */
    private String date;
    private int count;

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }
}
