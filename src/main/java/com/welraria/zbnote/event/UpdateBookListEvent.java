/*
 * Event carrying one PageCoverBean.RecordsBean record. The record is supplied at construction and
 * can be replaced through the setter, and nothing rejects null.
 */
package com.welraria.zbnote.event;

import com.welraria.zbnote.bean.PageCoverBean;

public class UpdateBookListEvent {
    private PageCoverBean.RecordsBean recordsBean;

    public PageCoverBean.RecordsBean getRecordsBean() {
        return recordsBean;
    }

    public void setRecordsBean(PageCoverBean.RecordsBean recordsBean) {
        this.recordsBean = recordsBean;
    }

    public UpdateBookListEvent(PageCoverBean.RecordsBean recordsBean){
        this.recordsBean =recordsBean;
    }
}
