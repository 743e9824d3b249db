/*
 * One dot of an offline stroke: pen coordinates and pressure, stored as JSON in the offline
 * tables and read back to draw the stroke.
 */
package com.welraria.zbnote.bean;

public class ZBHPenPoint {

    private int x;
    private int y;
    /**
     * Pen pressure.
     */
    private int f;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setF(int f) {
        this.f = f;
    }
}
