/*
 * Stand-in for the TStudy Bluetooth pen SDK (com.tstudy.blepenlib.callback.BleScanCallback; a
 * device SDK that no registry serves): the scan callbacks this project overrides.
 */
package com.tstudy.blepenlib.callback;

import com.tstudy.blepenlib.data.BleDevice;

import java.util.List;

/**
 * Told about one scan: onScanStarted (false when another scan is still running, and then nothing
 * else follows), then for each pen found onLeScan and onScanning, then onScanFinished with all
 * pens found (also after cancelScan()). Called on the main thread.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
