/*
 * The printed function buttons of a notebook's pages, as the page-design request returns them:
 * one entry per page, each with its buttons.
 */
package com.welraria.zbnote.bean;

import com.welraria.zbnote.functionkey.ZBFunctionButton;

import java.util.List;

public class PageButtonsBean {

    private List<ZbFormPagesBean> zbFormPages;

    public List<ZbFormPagesBean> getZbFormPages() {
        return zbFormPages;
    }

    public static class ZbFormPagesBean {
        private List<ZBFunctionButton> buttons;

        public List<ZBFunctionButton> getButtons() {
            return buttons;
        }
    }
}
