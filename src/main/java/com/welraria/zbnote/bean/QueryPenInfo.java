/*
 * A pen as the pen query returns it: its dot-matrix device name (the Bluetooth name, tdSerial)
 * and the serial the pen is registered under (zbSerial, empty for a pen not yet known to the
 * server).
 */
package com.welraria.zbnote.bean;

public class QueryPenInfo {

    private String tdSerial;
    private String zbSerial;

    public String getTdSerial() {
        return tdSerial;
    }

    public void setTdSerial(String tdSerial) {
        this.tdSerial = tdSerial;
    }

    public String getZbSerial() {
        return zbSerial;
    }
}
