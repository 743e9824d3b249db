/*
 * The stored writing of one page of a record, as the page download returns it: which record and
 * page it belongs to and the address of its stroke SVG.
 */
package com.welraria.zbnote.bean;

public class PageRecordBean {

    private String recordSfid;
    private String pageAddress;
    /**
     * Path of the page's stroke SVG on the server.
     */
    private String svgUrl;

    public String getRecordSfid() {
        return recordSfid;
    }

    public String getPageAddress() {
        return pageAddress;
    }

    public String getSvgUrl() {
        return svgUrl;
    }
}
