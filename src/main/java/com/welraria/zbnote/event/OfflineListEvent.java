/*
 * Wraps a list of pen coordinate points in an event object. The constructor and setter store the
 * caller's list by reference without copying it, and the public field also allows direct access.
 */
package com.welraria.zbnote.event;

import com.tstudy.blepenlib.data.CoordinateInfo;

import java.util.List;

public class OfflineListEvent {
    public List<CoordinateInfo> getList() {
        return list;
    }

    public OfflineListEvent(List<CoordinateInfo> list){
        this.list =list;
    }

    public void setList(List<CoordinateInfo> list) {
        this.list = list;
    }

    public List<CoordinateInfo> list;
}
