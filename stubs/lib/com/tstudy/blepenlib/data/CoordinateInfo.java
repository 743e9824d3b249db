/*
 * Stand-in for the TStudy Bluetooth pen SDK (com.tstudy.blepenlib.data.CoordinateInfo; a device
 * SDK that no registry serves): one point reported by the pen.
 */
package com.tstudy.blepenlib.data;

/**
 * One pen event. state: -26 pen down, -114 moving, -25 pen up, -24 other message.
 * pageAddress: the dot-paper page the pen is on; coordX/coordY: position in pen units;
 * coordForce: pressure; strokeNum: number of the stroke within the connection; timeLong: time of
 * the point in ms; isOFFLine: the point comes from the pen's memory (written while not
 * connected); offLineDataAllSize / offLineDateCurrentSize: bytes of the offline batch in all and
 * up to this point (8 bytes a point), 0 for live points.
 */
public class CoordinateInfo {

    public int state;
    public String pageAddress;
    public int coordX;
    public int coordY;
    public int coordForce;
    public int strokeNum;
    public long timeLong;
    public boolean isOFFLine;
    public int offLineDataAllSize;
    public int offLineDateCurrentSize;

    public CoordinateInfo(int state, String pageAddress, int coordX, int coordY, int coordForce,
                          int strokeNum, long timeLong, boolean isOFFLine, int offLineDataAllSize,
                          int offLineDateCurrentSize) {
        this.state = state;
        this.pageAddress = pageAddress;
        this.coordX = coordX;
        this.coordY = coordY;
        this.coordForce = coordForce;
        this.strokeNum = strokeNum;
        this.timeLong = timeLong;
        this.isOFFLine = isOFFLine;
        this.offLineDataAllSize = offLineDataAllSize;
        this.offLineDateCurrentSize = offLineDateCurrentSize;
    }
}
