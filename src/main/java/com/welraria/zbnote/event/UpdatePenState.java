package com.welraria.zbnote.event;

import com.welraria.zbnote.utls.PenStateEnum;

/**
 * Reports a change of the pen's scan, connection, battery or offline-sync state. What info holds
 * depends on the state: the BleDevice for scan results and connection changes, the pen name for
 * connecting by name, the list of found devices when a scan finishes, the battery level (Integer)
 * for BatteryPercent, and null otherwise.
 */
public class UpdatePenState {
    private PenStateEnum state;
    private Object info;

    public UpdatePenState(PenStateEnum state, Object info) {
        this.state = state;
        this.info = info;
    }

    public PenStateEnum getState() {
        return state;
    }

    /**
     * Returns the raw Object, so any cast is the subscriber's job.
     */
    public Object getInfo() {
        return info;
    }
}
