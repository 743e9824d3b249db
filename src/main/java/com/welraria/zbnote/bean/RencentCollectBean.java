/*
 * One page of collected pages (the recent list, or the pages of one collection). The check flag
 * is selection state kept by the list screens and is never sent by the server.
 */
package com.welraria.zbnote.bean;

import java.util.List;

public class RencentCollectBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * The notebook (record) the page belongs to; a number here while PageCoverBean keeps it as
         * a String.
         */
        private long recordSfid;
        private String recordTitle;
        private String formName;
        /**
         * "1" when the notebook is filed (archived), "0" otherwise.
         */
        private String filing;
        private String pageAddress;
        private String pageName;
        private String pageUrl;
        private long updateTime;
        //本地选中状态，不来自服务器
        private boolean check;

        public long getRecordSfid() {
            return recordSfid;
        }

        public String getRecordTitle() {
            return recordTitle;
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

        public long getUpdateTime() {
            return updateTime;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
