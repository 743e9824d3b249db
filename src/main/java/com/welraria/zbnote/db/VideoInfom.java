/*
 * Holds one printed button as a DBFlow row: the page it is on, its rectangle, its command fields,
 * and a url key with a downloaded flag. Extending BaseModel lets each instance save, update,
 * delete and load itself through the generated table adapter, keyed by url.
 */
package com.welraria.zbnote.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One button rectangle of a colour page and what it plays, stored in the VideoInfom table
 * (adapter VideoInfom_Table) and also read from the server's button list.
 */
@Table(database = DBFlowDataBase.class)
public class VideoInfom extends BaseModel {

    /**
     * Together with x, y, w and h below, ties the button to its page and places its rectangle
     * there.
     */
    @Column
    private String pageAddress;

    @Column
    private String path;

    @Column
    private int x;

    @Column
    private int y;

    @Column
    private int w;

    @Column
    private int h;

    /**
     * The four command fields have the same names as those of ButtonTypeResult, so a server button
     * and a stored row hold the same command data.
     */
    @Column
    private String commondCode;

    @Column
    private String commondName;

    @Column
    private String commondType;

    @Column
    private String commondParams;

    /**
     * Primary key; rows saved without a url never match the key clause, so each save adds a row.
     */
    @PrimaryKey()
    @Column
    private String url;

    /**
     * False on a newly built object until setDownLoad(true) is called.
     */
    @Column
    private boolean isDownLoad;

    public String getPageAddress() {
        return pageAddress;
    }

    public void setPageAddress(String pageAddress) {
        this.pageAddress = pageAddress;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getCommondCode() {
        return commondCode;
    }

    public void setCommondCode(String commondCode) {
        this.commondCode = commondCode;
    }

    public String getCommondName() {
        return commondName;
    }

    public void setCommondName(String commondName) {
        this.commondName = commondName;
    }

    public String getCommondType() {
        return commondType;
    }

    public void setCommondType(String commondType) {
        this.commondType = commondType;
    }

    public String getCommondParams() {
        return commondParams;
    }

    public void setCommondParams(String commondParams) {
        this.commondParams = commondParams;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Because url is the primary key, save() on a second row with the same url updates the row
     * already keyed by it instead of adding another.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDownLoad() {
        return isDownLoad;
    }

    public void setDownLoad(boolean downLoad) {
        isDownLoad = downLoad;
    }
}
