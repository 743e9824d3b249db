/*
 * Holds one message row for DBFlow, keyed by the msfid string. Each row carries an upload time and
 * flag, user and form identifiers, a page number and pageAddress, stroke point text and several
 * short-named columns. Extending BaseModel gives each instance save, update and delete calls
 * through its table adapter. The table declares one index group, number 1, and msfid is the only
 * field placed in it.
 */
package com.welraria.zbnote.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.Index;
import com.raizlabs.android.dbflow.annotation.IndexGroup;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = DBFlowDataBase.class,
        indexGroups = @IndexGroup(name = "pageAddressFlag",
        number = 1))
public class FormMessageInfo extends BaseModel{
    /**
     * The primary key, also marked unique and indexed in group 1, so no two rows in the table can
     * share an msfid.
     */
    @Column
    @Index(indexGroups = {1})
    @PrimaryKey()
    @Unique
    private String msfid;

    public long getUpLoadTime() {
        return upLoadTime;
    }

    public void setUpLoadTime(long upLoadTime) {
        this.upLoadTime = upLoadTime;
    }

    /**
     * A primitive long, so it stays 0 until setUpLoadTime is called.
     */
    @Column
    private long upLoadTime;

    public String getMsfid() {
        return msfid;
    }

    public void setMsfid(String msfid) {
        this.msfid = msfid;
    }

    public int getUserSfid() {
        return userSfid;
    }

    public void setUserSfid(int userSfid) {
        this.userSfid = userSfid;
    }

    @Column
    private int userSfid;

    /**
     * Annotated with a column default of "0", and the Java long also starts at 0. FormInfo stores
     * its formSfid as a String instead.
     */
    @Column(defaultValue = "0")
    private long formSfid;

    public long getFormSfid() {
        return formSfid;
    }

    public void setFormSfid(long formSfid) {
        this.formSfid = formSfid;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    /**
     * A primitive, so it starts false until setUpload is called. Its accessors are isUpload and
     * setUpload.
     */
    @Column
    private boolean isUpload;

    @Column
    private String c;
    @Column
    private int d;
    @Column
    private String de;
    @Column
    private int f;
    /**
     * Stored as one TEXT value, so any structure inside it is encoded and decoded by the callers.
     */
    @Column
    private String strokePoint;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public int getD() {
        return d;
    }

    public void setD(int d) {
        this.d = d;
    }

    public String getDe() {
        return de;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public int getF() {
        return f;
    }

    public void setF(int f) {
        this.f = f;
    }

    public String getStrokePoint() {
        return strokePoint;
    }

    public void setStrokePoint(String strokePoint) {
        this.strokePoint = strokePoint;
    }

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

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
    @Column
    private int page;
    /**
     * A plain column here, unlike in FormInfo, where pageAddress is the primary key.
     */
    @Column
    private String pageAddress;

    public int getTn() {
        return tn;
    }

    public void setTn(int tn) {
        this.tn = tn;
    }

    @Column
    private long t;
    @Column
    private int tn;

}
