/*
 * One page of the writing history: each record is a notebook with the single page that was
 * written, newest first.
 */
package com.welraria.zbnote.bean;

import java.util.List;

public class HishtoryBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * Record (notebook) id, a number here while PageCoverBean.RecordsBean keeps it as a
         * String.
         */
        private long sfid;
        private String title;
        private String formName;
        /**
         * "1" when the notebook is filed (archived), "0" otherwise.
         */
        private String filing;
        private int printWidth;
        private int printHeight;
        /**
         * The written page; never null in a server reply.
         */
        private PageBean page;

        public long getSfid() {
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

        public int getPrintWidth() {
            return printWidth;
        }

        public int getPrintHeight() {
            return printHeight;
        }

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {
            private String pageAddress;
            private String pageName;
            private String pageUrl;
            /**
             * Time of the last stroke on the page, in milliseconds.
             */
            private long updateTime;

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
        }
    }
}
