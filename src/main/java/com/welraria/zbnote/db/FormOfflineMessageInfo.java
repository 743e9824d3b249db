/*
 * Holds one row of the FormOfflineMessageInfo table as plain fields. FormOfflineMessageInfo_Table
 * writes each field to its column through the getters and fills a fresh instance through the
 * setters, with msfid as the row key.
 */
package com.welraria.zbnote.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 表单手写数据表
 */
public class FormOfflineMessageInfo extends BaseModel {

    /**
     * Defaults to false. The adapter stores it as INTEGER 1 or 0.
     */
    private boolean isUpload;

    private String c;

    private int d;

    private String de;

    private int f;

    private String strokePoint;

    private int page;

    private String pageAddress;

    /**
     * long, stored in an INTEGER column and read back with getLongOrDefault, so it keeps its full
     * 64-bit range.
     */
    private long t;

    // 主键
    private String msfid;

    private int tn;

    /**
     * The adapter binds this value as the WHERE key for update, delete and exists, so it must be
     * set before any of those calls.
     */
    public String getMsfid() {
  	return msfid;
    }

    public void setMsfid( String msfid ) {
  	this.msfid = msfid;
    }

    public boolean isUpload() {
  	return isUpload;
    }

    /**
     * loadFromCursor calls this with false when the isUpload column is missing or NULL.
     */
    public void setUpload( boolean upload ) {
  	isUpload = upload;
    }

    public String getC() {
  	return c;
    }

    public void setC( String c ) {
  	this.c = c;
    }

    public int getD() {
  	return d;
    }

    public void setD( int d ) {
  	this.d = d;
    }

    public String getDe() {
  	return de;
    }

    public void setDe( String de ) {
  	this.de = de;
    }

    public int getF() {
  	return f;
    }

    public void setF( int f ) {
  	this.f = f;
    }

    public String getStrokePoint() {
  	return strokePoint;
    }

    public void setStrokePoint( String strokePoint ) {
  	this.strokePoint = strokePoint;
    }

    public int getPage() {
  	return page;
    }

    public void setPage( int page ) {
  	this.page = page;
    }

    public String getPageAddress() {
  	return pageAddress;
    }

    public void setPageAddress( String pageAddress ) {
  	this.pageAddress = pageAddress;
    }

    public long getT() {
  	return t;
    }

    public void setT( long t ) {
  	this.t = t;
    }

    public int getTn() {
  	return tn;
    }

    public void setTn( int tn ) {
  	this.tn = tn;
    }
}
