/*
 * Reply of the colour-page design request: the printed function buttons of one page.
 */
package com.welraria.zbnote.bean;

import com.welraria.zbnote.functionkey.ZBFunctionButton;

import java.util.List;

public class VideoResultBean {

    private List<ZBFunctionButton> data;

    public List<ZBFunctionButton> getData() {
        return data;
    }
}
