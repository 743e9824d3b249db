package com.welraria.zbnote.utls;

/**
 * The four ink colours the printed colour keys switch between (BluePenManager). The name is the
 * colour string stored in a stroke's c and read with Color.parseColor; the values match
 * ZBHPenPaint.StrokeColor.
 */
public enum ZBPenColor {
    paint_black("#000000"),
    paint_red("#FE0000"),
    paint_blue("#0000FE"),
    paint_green("#00AF50");

    private final String name;

    ZBPenColor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
