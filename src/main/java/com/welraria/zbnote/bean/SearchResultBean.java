/*
 * One page of the pages found by a tag search, each with the notebook it belongs to.
 */
package com.welraria.zbnote.bean;

import java.util.List;

public class SearchResultBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * Record (notebook) id as a String; the list screen parses it with Long.parseLong.
         */
        private String sfid;
        private String title;
        private String formName;
        /**
         * "1" when the notebook is filed (archived), "0" otherwise.
         */
        private String filing;
        private String pageAddress;
        private String pageName;
        private String pageUrl;
        private String tag;
        private long updateTime;

        public String getSfid() {
            return sfid;
        }

        public String getTitle() {
            return title;
        }

        public String getFormName() {
            return formName;
        }

        public String getFiling() {
            return filing;
        }

        public String getPageAddress() {
            return pageAddress;
        }

        public String getPageName() {
            return pageName;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getTag() {
            return tag;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }
}
