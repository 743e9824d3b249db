/*
 * Stand-in for the TStudy Bluetooth pen SDK (com.tstudy.blepenlib.callback.BlePenStreamCallback;
 * a device SDK that no registry serves): the pen data callbacks this project overrides.
 */
package com.tstudy.blepenlib.callback;

import com.tstudy.blepenlib.data.CoordinateInfo;

/**
 * What a connected pen reports. Called on the main thread.
 */
public interface BlePenStreamCallback {

    /**
     * Battery percent, memory used (percent) and bytes of offline data held by the pen.
     */
    void onRemainBatteryAndMemory(int battery, int memory, int byteNum);

    /**
     * One point, live or offline.
     */
    void onCoordDraw(CoordinateInfo info);

    /**
     * A warning from the pen (5 = low battery).
     */
    void onWarnActiveReport(int code);

    void onNewSession(String sessionId, String sessionTag, String penSerial);

    void onPenTimeOrPenOffTime(int type, long time);
}
