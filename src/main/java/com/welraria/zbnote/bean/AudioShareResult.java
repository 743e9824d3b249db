/*
 * One page of the user's audio-stroke shares, as the share list request returns it. The check
 * flag is selection state kept by the list screen and is never sent by the server.
 */
package com.welraria.zbnote.bean;

import java.util.List;

public class AudioShareResult {

    private List<RecordsBean> records;

    /**
     * Null when the reply carries no records key; the list screen checks for that.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        /**
         * Id of the share, sent back when the share is cancelled, restored or deleted.
         */
        private String sfid;
        private String subTitle;
        private int totalPage;
        /**
         * Milliseconds as a numeric String; the adapter parses it with Long.parseLong.
         */
        private String createTime;
        /**
         * "1" when the share has expired or was cancelled, "0" while it is live.
         */
        private String expireFlag;
        private String webUrl;
        //本地选中状态，不来自服务器
        private boolean check;

        public String getSfid() {
            return sfid;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public String getCreateTime() {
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
