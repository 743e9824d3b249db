/*
 * Whole reply of the phone check (not wrapped in BaseResponse): data is true when the number
 * already has an account.
 */
package com.welraria.zbnote.bean;

public class CheckPhoneBean {

    private String code;
    private String msg;
    private boolean data;

    /**
     * "0" when the check itself succeeded.
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}
