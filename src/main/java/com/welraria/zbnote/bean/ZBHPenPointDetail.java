/*
 * One offline stroke: when it was written and how long it took, the page it is on, its colour
 * and width, and its dots.
 */
package com.welraria.zbnote.bean;

import java.util.List;

public class ZBHPenPointDetail {

    /**
     * Start time in milliseconds.
     */
    private long t;
    /**
     * Duration in milliseconds.
     */
    private int d;
    private String pageAddress;
    private int page;
    /**
     * Pen pressure of the stroke.
     */
    private int f;
    /**
     * Colour as "#RRGGBB", read with Color.parseColor; black when never set.
     */
    private String c = "#000000";
    /**
     * Stroke width.
     */
    private int tn = 2;
    private List<ZBHPenPoint> p;

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public int getD() {
        return d;
    }

    public void setD(int d) {
        this.d = d;
    }

    public String getPageAddress() {
        return pageAddress;
    }

    public void setPageAddress(String pageAddress) {
        this.pageAddress = pageAddress;
    }

    public int getPage() {
        return page;
    }

    public int getF() {
        return f;
    }

    public String getC() {
        return c;
    }

    public int getTn() {
        return tn;
    }

    public List<ZBHPenPoint> getP() {
        return p;
    }

    public void setP(List<ZBHPenPoint> p) {
        this.p = p;
    }
}
