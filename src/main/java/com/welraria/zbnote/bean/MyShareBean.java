/*
 * One page of the user's stroke shares. Each share lists the pages it covers in shareItemList;
 * only the count of that list is shown, so its items are kept as parsed.
 */
package com.welraria.zbnote.bean;

import java.util.List;

public class MyShareBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * Id of the share, sent back when the share is cancelled, restored or deleted.
         */
        private String sfid;
        private String subTitle;
        private long createTime;
        /**
         * "1" when the share has expired or was cancelled, "0" while it is live.
         */
        private String expireFlag;
        private String webUrl;
        /**
         * Never null in a server reply: the adapter shows its size as the page count.
         */
        private List<Object> shareItemList;
        //本地选中状态，不来自服务器
        private boolean check;

        public String getSfid() {
            return sfid;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getExpireFlag() {
            return expireFlag;
        }

        public void setExpireFlag(String expireFlag) {
            this.expireFlag = expireFlag;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public List<Object> getShareItemList() {
            return shareItemList;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
