/*
 * Reply envelope holding a message, a status code, an untyped result and a nested ValueBean. The
 * ValueBean holds a record's ids, title, creation time, audio, stroke and play URLs, duration,
 * deletion flag and page numbers. Every accessor stores or returns the field directly.
 */
package com.welraria.zbnote.bean;

import java.util.List;

public class RecordResult {

    /**
     * These fields keep capitalised names, unlike the camel-case fields of ValueBean, so a
     * name-based JSON mapper such as Gson looks for capitalised keys at this level.
     */
    private String Message;
    private ValueBean Value;
    /**
     * Result is Object, so its runtime type depends on the data it was filled from and must be
     * checked before any cast.
     */
    private Object Result;
    /**
     * ReturnStatus reads 0 if it has never been set, and no code here gives meaning to its values.
     */
    private int ReturnStatus;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public Object getResult() {
        return Result;
    }

    public void setResult(Object Result) {
        this.Result = Result;
    }

    public int getReturnStatus() {
        return ReturnStatus;
    }

    public void setReturnStatus(int ReturnStatus) {
        this.ReturnStatus = ReturnStatus;
    }

    /**
     * A static nested type, usable without an enclosing RecordResult.
     */
    public static class ValueBean {

        private String audioUrl;
        /**
         * createTime is a String here, unlike the long times in DateListBean, and no parsing is
         * done.
         */
        private String createTime;
        private String delFlag;
        /**
         * The duration is a double, and this class does not fix its unit.
         */
        private double duration;
        private String playUrl;
        /**
         * Both ids are Strings, so they are not limited to a numeric range, unlike the long sfid
         * in DateListBean.
         */
        private String recordSfid;
        private String sfid;
        private String strokeUrl;
        private String title;
        /**
         * Page numbers are boxed as Integer. The list is null until setPages is called and may
         * contain null entries.
         */
        private List<Integer> pages;

        public String getSfid() {
            return sfid;
        }

        public void setSfid(String sfid) {
            this.sfid = sfid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRecordSfid() {
            return recordSfid;
        }

        public void setRecordSfid(String recordSfid) {
            this.recordSfid = recordSfid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getStrokeUrl() {
            return strokeUrl;
        }

        public void setStrokeUrl(String strokeUrl) {
            this.strokeUrl = strokeUrl;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public List<Integer> getPages() {
            return pages;
        }

        public void setPages(List<Integer> pages) {
            this.pages = pages;
        }
    }
}
