/*
 * Serializable record of a pen's state, name, battery level and serial numbers, with plain getters
 * and setters and no validation.
 */
package com.welraria.zbnote.bean;

import java.io.Serializable;

public class MyPenInfoBean implements Serializable {
    //笔的状态
    private int penState=0;
    //笔的名称
    private String penName;
    //笔的电量值
    private String batteryPercent;
    //笔的SN
    private String penSerial;
    //点阵设备
    private String tdSerial;
    //智笔SN
    private String zbSerial;






    /**
     * The battery level is kept as a String, so whoever sets it does any number formatting.
     */
    public String getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(String batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public String getZbSerial() {
        return zbSerial;
    }

    public void setZbSerial(String zbSerial) {
        this.zbSerial = zbSerial;
    }



    public String getPenName() {
        return penName;
    }

    public void setPenName(String penName) {
        this.penName = penName;
    }

    public String getPenSerial() {
        return penSerial;
    }

    public void setPenSerial(String penSerial) {
        this.penSerial = penSerial;
    }

    public String getTdSerial() {
        return tdSerial;
    }

    public void setTdSerial(String tdSerial) {
        this.tdSerial = tdSerial;
    }

    /**
     * Returns 0 until setPenState is called, because of the explicit initialiser.
     */
    public int getPenState() {
        return penState;
    }

    public void setPenState(int penState) {
        this.penState = penState;
    }
}
