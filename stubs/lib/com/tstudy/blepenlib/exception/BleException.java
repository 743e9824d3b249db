/*
 * Stand-in for the TStudy Bluetooth pen SDK (com.tstudy.blepenlib.exception.BleException; a
 * device SDK that no registry serves): why a connection failed.
 */
package com.tstudy.blepenlib.exception;

/**
 * The reason handed to BleGattCallback.onConnectFail: a code and a description.
 */
public class BleException {

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
