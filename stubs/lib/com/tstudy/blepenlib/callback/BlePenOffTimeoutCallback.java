/*
 * Stand-in for the TStudy Bluetooth pen SDK (com.tstudy.blepenlib.callback.BlePenOffTimeoutCallback;
 * a device SDK that no registry serves).
 */
package com.tstudy.blepenlib.callback;

/**
 * The pen's answer to setPowerOffTimeout: status 0 set, 1 failed. Called on the main thread.
 */
public interface BlePenOffTimeoutCallback {
    void onPenOffTimeout(int status);
}
