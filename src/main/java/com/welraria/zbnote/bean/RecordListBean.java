/*
 * One page of the user's voice notes (audio stroke records). The check flag is selection state
 * kept by the list screens and is never sent by the server.
 */
package com.welraria.zbnote.bean;

import java.util.List;

public class RecordListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * Id of the voice note, sent back on rename and delete.
         */
        private String sfid;
        private String title;
        /**
         * The notebook (record) the voice note was made on, and its title.
         */
        private String recordSfid;
        private String recordTitle;
        /**
         * "1" when the notebook is filed (archived), "0" otherwise.
         */
        private String filing;
        /**
         * Numbers of the notebook pages written during the recording; never null in a server
         * reply.
         */
        private List<Integer> pages;
        /**
         * Id the play page takes as its id parameter.
         */
        private String playUrl;
        //本地选中状态，不来自服务器
        private boolean check;

        public String getSfid() {
            return sfid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRecordSfid() {
            return recordSfid;
        }

        public String getRecordTitle() {
            return recordTitle;
        }

        public String getFiling() {
            return filing;
        }

        public List<Integer> getPages() {
            return pages;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
