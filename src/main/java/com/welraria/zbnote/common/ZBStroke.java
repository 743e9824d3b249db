/*
 * Holds one pen stroke: the page address it belongs to, its ordered points and an optional Android
 * Path.
 */
package com.welraria.zbnote.common;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

//笔画
public class ZBStroke{
    private String pageAddress;
    /**
     * Starts as an empty list. getP returns this same list, so edits made through it change the
     * stroke.
     */
    private List<ZBStrokePoint> p = new ArrayList<>();
    //不参与序列化
    private transient Path strokePath = null;


    public String getPageAddress() {
        return pageAddress;
    }

    public void setPageAddress(String pageAddress) {
        this.pageAddress = pageAddress;
    }

    public List<ZBStrokePoint> getP() {
        return p;
    }

    public void setP(List<ZBStrokePoint> p) {
        this.p = p;
    }


    public Path getStrokePath() {
        return strokePath;
    }

    public void setStrokePath(Path p) {
        this.strokePath = p;
    }

}
