/*
 * The user's notebooks (records) as the cover list returns them, each with its pages. A record
 * and its pages travel between screens in Intents and Bundles, so all three classes are
 * Serializable; check is selection state kept by the filing list and is never sent by the server.
 */
package com.welraria.zbnote.bean;

import com.welraria.zbnote.functionkey.ZBFunctionButton;

import java.io.Serializable;
import java.util.List;

public class PageCoverBean implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        /**
         * Record (notebook) id, kept as a String; callers parse it with Long.parseLong where a
         * number is needed.
         */
        private String sfid;
        private String title;
        /**
         * Id of the printed form the notebook is made of.
         */
        private long formSfid;
        private String formName;
        private String coverUrl;
        /**
         * "1" when the notebook is filed (archived), "0" otherwise.
         */
        private String filing;
        private int requireRegonize;
        /**
         * Print size in pen coordinates, and page size in the form's own unit.
         */
        private int printWidth;
        private int printHeight;
        private double pageWidth;
        private double pageHeight;
        private long updateTime;
        private List<PagesBean> pages;
        //本地选中状态，不来自服务器
        private boolean check;

        public String getSfid() {
            return sfid;
        }

        public void setSfid(String sfid) {
            this.sfid = sfid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getFiling() {
            return filing;
        }

        public void setFiling(String filing) {
            this.filing = filing;
        }

        public int getRequireRegonize() {
            return requireRegonize;
        }

        public void setRequireRegonize(int requireRegonize) {
            this.requireRegonize = requireRegonize;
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

        public double getPageWidth() {
            return pageWidth;
        }

        public void setPageWidth(double pageWidth) {
            this.pageWidth = pageWidth;
        }

        public double getPageHeight() {
            return pageHeight;
        }

        public void setPageHeight(double pageHeight) {
            this.pageHeight = pageHeight;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Returns the live list, so callers that change it change the record.
         */
        public List<PagesBean> getPages() {
            return pages;
        }

        public void setPages(List<PagesBean> pages) {
            this.pages = pages;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class PagesBean implements Serializable {
            private String pageAddress;
            /**
             * 1-based page number inside the notebook.
             */
            private int page;
            private String pageName;
            private String pageUrl;
            private String tag;
            /**
             * "1" when the page is in a collection.
             */
            private String fav;
            /**
             * Milliseconds as text; may be missing or empty, which callers check before parsing.
             */
            private String updateTime;
            /**
             * The printed buttons of the page, filled after the page design is loaded; null until
             * then.
             */
            private List<ZBFunctionButton> functionList;

            public String getPageAddress() {
                return pageAddress;
            }

            public void setPageAddress(String pageAddress) {
                this.pageAddress = pageAddress;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public String getPageName() {
                return pageName;
            }

            public void setPageName(String pageName) {
                this.pageName = pageName;
            }

            public String getPageUrl() {
                return pageUrl;
            }

            public void setPageUrl(String pageUrl) {
                this.pageUrl = pageUrl;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getFav() {
                return fav;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public List<ZBFunctionButton> getFunctionList() {
                return functionList;
            }

            public void setFunctionList(List<ZBFunctionButton> functionList) {
                this.functionList = functionList;
            }
        }
    }
}
