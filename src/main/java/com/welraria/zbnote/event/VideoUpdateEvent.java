/*
 * Carries one ZBFunctionButton. ZBSpecialPageUtil.play posts it when the current activity's class
 * name contains VideoPlayActivity.
 */
package com.welraria.zbnote.event;

import com.welraria.zbnote.functionkey.ZBFunctionButton;

public class VideoUpdateEvent {


    public ZBFunctionButton getFunctionButton() {
        return functionButton;
    }

    public VideoUpdateEvent( ZBFunctionButton functionButton) {
        this.functionButton = functionButton;

    }
    ZBFunctionButton functionButton;
}
