package com.welraria.zbnote.utls;

import com.welraria.zbnote.common.ZBStroke;

/**
 * A pen stroke with its style and place: the points (p), page address and drawn Path come from
 * ZBStroke; this adds colour, width, start time, duration, device, page number and the record it
 * belongs to. A stroke is opened at the first move point (pen down), collects points while the pen
 * moves and gets its Path, device and duration at pen up (BluePenManager).
 * Sent to the server by Gson inside pageStrokeList, so the JSON keys are the field names; the Path
 * is transient in ZBStroke and stays out.
 */
public class ZBRichStroke extends ZBStroke {
    /**
     * Colour string for Color.parseColor, e.g. "#000000".
     */
    private String c;
    /**
     * Stroke width.
     */
    private int tn;
    /**
     * Time of the first point, epoch milliseconds.
     */
    private long t;
    /**
     * Duration from the first point to pen up, milliseconds.
     */
    private long d;
    /**
     * Device description (ZBEquipmentUtil.getSystemDevice()).
     */
    private String de;
    private int page;
    private String recordSfid;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public int getTn() {
        return tn;
    }

    public void setTn(int tn) {
        this.tn = tn;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public void setD(long d) {
        this.d = d;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getRecordSfid() {
        return recordSfid;
    }

    public void setRecordSfid(String recordSfid) {
        this.recordSfid = recordSfid;
    }
}
