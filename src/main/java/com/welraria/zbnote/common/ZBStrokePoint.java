package com.welraria.zbnote.common;

/**
 * 笔画中的一个点：点阵坐标 x、y 和压力 f。
 * Serialized with its stroke when strokes are uploaded, so the JSON keys are x, y and f.
 */
public class ZBStrokePoint {
    private int x;
    private int y;
    //压力
    private int f;

    public ZBStrokePoint() {
    }

    public ZBStrokePoint(int x, int y, int f) {
        this.x = x;
        this.y = y;
        this.f = f;
    }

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

    public int getF() {
        return f;
    }

    public void setF(int f) {
        this.f = f;
    }
}
