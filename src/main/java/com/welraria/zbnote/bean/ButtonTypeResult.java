/*
 * One printed button of a page: its rectangle in pen coordinates and the command it runs
 * (commondType "13" audio, "14" video, commondParams the media address).
 */
package com.welraria.zbnote.bean;

public class ButtonTypeResult {

    private int x;
    private int y;
    private int w;
    private int h;
    private String commondCode;
    private String commondName;
    private String commondType;
    private String commondParams;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public String getCommondCode() {
        return commondCode;
    }

    public String getCommondName() {
        return commondName;
    }

    public String getCommondType() {
        return commondType;
    }

    public String getCommondParams() {
        return commondParams;
    }
}
