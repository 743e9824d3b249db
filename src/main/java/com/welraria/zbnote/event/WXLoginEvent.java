package com.welraria.zbnote.event;

/**
 * Carries the code of a finished WeChat authorization back to the login screen that asked for
 * it. m tells which screen that is: 0 for LoginActivity, 1 for LoginOneActivity; each of them
 * ignores the other value.
 */
public class WXLoginEvent {
    private String code;
    private int m;

    public WXLoginEvent(String code, int m) {
        this.code = code;
        this.m = m;
    }

    public String getCode() {
        return code;
    }

    public int getM() {
        return m;
    }
}
