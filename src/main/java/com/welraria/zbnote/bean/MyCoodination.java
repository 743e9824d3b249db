/*
 * Pairs one pen coordinate with the colour string it was drawn in. Both fields stay null until
 * they are set.
 */
package com.welraria.zbnote.bean;

import com.tstudy.blepenlib.data.CoordinateInfo;

public class MyCoodination {
      private CoordinateInfo coordinateInfo;
      private String color;

    public String getColor() {
        return color;
    }

    public CoordinateInfo getCoordinateInfo() {
        return coordinateInfo;
    }

    public void setCoordinateInfo(CoordinateInfo coordinateInfo) {
        this.coordinateInfo = coordinateInfo;
    }

    public void setColor(String color) {
        this.color = color;
    }


}
