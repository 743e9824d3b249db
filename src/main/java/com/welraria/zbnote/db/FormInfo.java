/*
 * Holds one row of the FormInfo table: a page record keyed by its pageAddress string, with a page
 * number, print and page dimensions, several URL and identifier strings, and a requireRegonize
 * integer. FormInfo_Table calls the getters when binding insert, update and delete statements, and
 * calls the setters when loading from a cursor, so each persisted field needs both accessors.
 * Extending BaseModel gives each instance DBFlow's save, update and delete calls, which route
 * through that adapter.
 */
package com.welraria.zbnote.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = DBFlowDataBase.class)
public class FormInfo extends BaseModel {
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getFormSfid() {
        return formSfid;
    }

    public void setFormSfid(String formSfid) {
        this.formSfid = formSfid;
    }

    public String getFiling() {
        return filing;
    }

    public void setFiling(String filing) {
        this.filing = filing;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public double getPageWidth() {
        return pageWidth;
    }

    public double getPageHeight() {
        return pageHeight;
    }

    public void setPageHeight(double pageHeight) {
        this.pageHeight = pageHeight;
    }

    public void setPageWidth(double pageWidth) {
        this.pageWidth = pageWidth;
    }

    public int getPrintWidth() {
        return printWidth;
    }

    public void setPrintWidth(int printWidth) {
        this.printWidth = printWidth;
    }

    public int getPrintHeight() {
        return printHeight;
    }

    public void setPrintHeight(int printHeight) {
        this.printHeight = printHeight;
    }

    @Column
    private String tag;

    @Column
    private int page;
    @Column
    private String coverUrl;

    /**
     * Kept as a String column here, while sfid below is a long stored as INTEGER.
     */
    @Column
    private String formSfid;

    @Column
    private String filing;

    @Column
    private int printWidth;
    @Column
    private int printHeight;

    @Column
    private String pageName;
    /**
     * Page size is stored in REAL columns, unlike printWidth and printHeight, which are int fields
     * stored as INTEGER.
     */
    @Column
    private double pageWidth;
    @Column
    private double pageHeight;

    public String getPageUrl() {
        return pageUrl;
    }

    public String getMpageAddress() {
        return mpageAddress;
    }

    public void setMpageAddress(String mpageAddress) {
        this.mpageAddress = mpageAddress;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public int getRequireRegonize() {
        return requireRegonize;
    }

    public void setRequireRegonize(int requireRegonize) {
        this.requireRegonize = requireRegonize;
    }

    @Column
    private int requireRegonize;
    @Column
    private String pageUrl;
    @Column
    private String mpageAddress;

    public String getPageAddress() {
        return pageAddress;
    }

    public void setPageAddress(String pageAddress) {
        this.pageAddress = pageAddress;
    }

    /**
     * This is the only key column. FormInfo_Table matches rows for exists, update and delete on
     * this value alone, so two records with the same pageAddress map to one row.
     */
    @PrimaryKey()
    @Column
    private String pageAddress;

    public long getSfid() {
        return sfid;
    }

    public void setSfid(long sfid) {
        this.sfid = sfid;
    }

    @Column
    private long sfid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Starts null, so a model saved without calling setName binds SQL NULL for this column.
     */
    @Column
    private String name = null;
}
