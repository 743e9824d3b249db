/*
 * Groups the rich strokes of one page with that page's number, its address and the id of the
 * owning record.
 */
package com.welraria.zbnote.bean;

import com.welraria.zbnote.utls.ZBRichStroke;

import java.util.List;

public class PageStrokeListBean {

    private long recordSfid;
    private int page;
    private String pageAddress;
    /**
     * The list is null until setStrokes is called, and the setter keeps the caller's list rather
     * than a copy.
     */
    private List<ZBRichStroke> strokes;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPageAddress() {
        return pageAddress;
    }

    public void setPageAddress(String pageAddress) {
        this.pageAddress = pageAddress;
    }

    public long getRecordSfid() {
        return recordSfid;
    }

    public void setRecordSfid(long recordSfid) {
        this.recordSfid = recordSfid;
    }

    public List<ZBRichStroke> getStrokes() {
        return strokes;
    }

    public void setStrokes(List<ZBRichStroke> strokes) {
        this.strokes = strokes;
    }
}
