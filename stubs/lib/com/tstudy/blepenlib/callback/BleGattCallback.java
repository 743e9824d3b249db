/*
 * Stand-in for the TStudy Bluetooth pen SDK (com.tstudy.blepenlib.callback.BleGattCallback; a
 * device SDK that no registry serves): the connection callbacks this project overrides.
 */
package com.tstudy.blepenlib.callback;

import com.tstudy.blepenlib.data.BleDevice;
import com.tstudy.blepenlib.exception.BleException;

/**
 * Told about one connection: it starts, then fails or succeeds; a successful one later ends with
 * onDisConnected (isActive true when this side asked for the disconnect). Called on the main
 * thread.
 */
public abstract class BleGattCallback {

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice);

    public abstract void onDisConnected(boolean isActive, BleDevice bleDevice);
}
