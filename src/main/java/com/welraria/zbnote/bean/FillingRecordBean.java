/*
 * Serializable holder for a titled form with its two ids, its name and a list of writing records,
 * exposed through direct getters and setters.
 */
package com.welraria.zbnote.bean;

import java.io.Serializable;
import java.util.List;

public class FillingRecordBean implements Serializable {

    private String title;
    private long authFormSfid;
    private long formSfid;
    private String formName;
    /**
     * Java serialization of this bean also writes this list, so the list object and every
     * RecordsBean in it must be serializable, or writeObject throws NotSerializableException.
     */
    private List<PageCoverBean.RecordsBean> writingRecordList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getAuthFormSfid() {
        return authFormSfid;
    }

    public void setAuthFormSfid(long authFormSfid) {
        this.authFormSfid = authFormSfid;
    }

    public long getFormSfid() {
        return formSfid;
    }

    public void setFormSfid(long formSfid) {
        this.formSfid = formSfid;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public List<PageCoverBean.RecordsBean> getWritingRecordList() {
        return writingRecordList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public void setWritingRecordList(List<PageCoverBean.RecordsBean> writingRecordList) {
        this.writingRecordList = writingRecordList;
    }


}
