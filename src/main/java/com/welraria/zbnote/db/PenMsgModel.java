/*
 * Carries the state of one pen connection: a BleDevice object from the blepenlib library, a MAC
 * string, several integer readings and three identifying strings. Each field is set and read
 * through plain accessors, and every field starts as null or 0 until a setter runs.
 */
package com.welraria.zbnote.db;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.tstudy.blepenlib.data.BleDevice;

public class PenMsgModel extends BaseModel {


    /**
     * Stays null until setBleDevice is called, so callers must check for null before using it.
     */
    private BleDevice bleDevice=null;

    private String penMac=null;

    /**
     * The int fields start at 0, so a reading of 0 cannot be told apart from one that was never
     * set.
     */
    private int batteryPercent=0;

    private int memoryPercent=0;

    private int byteNum=0;

    /**
     * The three string fields start as null, not empty, until they are assigned.
     */
    private String hardVersion=null;

    private String softVersion=null;

    private String serialNumber=null;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice( BleDevice bleDevice ) {
        this.bleDevice = bleDevice;
    }

    public int getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent( int batteryPercent ) {
        this.batteryPercent = batteryPercent;
    }

    public int getMemoryPercent() {
        return memoryPercent;
    }

    public void setMemoryPercent( int memoryPercent ) {
        this.memoryPercent = memoryPercent;
    }

    public int getByteNum() {
        return byteNum;
    }

    public void setByteNum( int byteNum ) {
        this.byteNum = byteNum;
    }

    public String getHardVersion() {
        return hardVersion;
    }

    public void setHardVersion( String hardVersion ) {
        this.hardVersion = hardVersion;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion( String softVersion ) {
        this.softVersion = softVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber( String serialNumber ) {
        this.serialNumber = serialNumber;
    }

    public String getPenMac() {
        return penMac;
    }

    /**
     * No format check is made, so whatever string is given is stored, including null.
     */
    public void setPenMac( String penMac ) {
        this.penMac = penMac;
    }
}
