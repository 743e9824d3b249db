/*
 * Bundles a stroke's style, colour and point list so addActionStrokes can copy them into recorded
 * points.
 */
package com.welraria.zbnote.audio;

import com.welraria.zbnote.common.ZBStrokePoint;

import java.util.List;

public class ZBPageStroke {
    int S;
    String C;
    List<ZBStrokePoint> D;

    public ZBPageStroke(int S, String C, List<ZBStrokePoint> D) {
        this.S = S;
        this.C = C;
        this.D = D;
    }
}
