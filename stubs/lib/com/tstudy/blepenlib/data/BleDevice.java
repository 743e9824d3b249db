/*
 * Stand-in for the TStudy Bluetooth pen SDK (com.tstudy.blepenlib.data.BleDevice; a device SDK
 * that no registry serves): a pen found by the stand-in's scan.
 */
package com.tstudy.blepenlib.data;

/**
 * A pen seen by a scan: its advertised name and its Bluetooth address. The stand-in
 * {@link com.tstudy.blepenlib.BlePenStreamManager} makes these from the names in the system
 * property {@code pen.scan}, with an address derived from the name (the same name always gives
 * the same address).
 */
public class BleDevice {

    private final String name;
    private final String mac;

    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
