/*
 * One page the user has collected, as the favourite-pages query returns it: the record and the
 * page address it points at, and the collection it sits in.
 */
package com.welraria.zbnote.bean;

public class FavListBean {

    /**
     * Id of the collected page entry.
     */
    private long sfid;
    /**
     * Id of the collection (MyCollectBean.sfid) holding the page.
     */
    private long favSfid;
    private String recordSfid;
    private String pageAddress;

    public long getSfid() {
        return sfid;
    }

    public long getFavSfid() {
        return favSfid;
    }

    public String getRecordSfid() {
        return recordSfid;
    }

    public String getPageAddress() {
        return pageAddress;
    }
}
