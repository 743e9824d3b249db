package com.welraria.zbnote.functionkey;

import java.io.Serializable;

/**
 * 页面上印刷的功能键：点阵坐标中的矩形 (x, y, w, h) 与它执行的命令。
 * commondType is the function code ZBFunctionKeyUtil.GetFunctionAction maps (for example "13"
 * audio, "14" video), commondParams its parameter (a media address or a page number) and
 * commondName the title shown for it. pageAddress is not part of the page design; it is set after
 * loading to the page the button was found on. Serializable because it is passed to
 * VideoPlayActivity in a Bundle.
 */
public class ZBFunctionButton implements Serializable {
    private int x;
    private int y;
    private int w;
    private int h;
    private String commondType;
    private String commondParams;
    private String commondName;
    private String pageAddress;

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

    public String getCommondType() {
        return commondType;
    }

    public String getCommondParams() {
        return commondParams;
    }

    public String getCommondName() {
        return commondName;
    }

    public String getPageAddress() {
        return pageAddress;
    }

    public void setPageAddress(String pageAddress) {
        this.pageAddress = pageAddress;
    }
}
