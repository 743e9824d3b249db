/*
 * Result of the handwriting recognition of a page: one name/value row per recognised item.
 */
package com.welraria.zbnote.bean;

import java.util.List;

public class IdentificationDetail {

    private List<BaseDatasBean> baseDatas;

    public List<BaseDatasBean> getBaseDatas() {
        return baseDatas;
    }

    public static class BaseDatasBean {
        private String itemName;
        private String itemData;

        public String getItemName() {
            return itemName;
        }

        public String getItemData() {
            return itemData;
        }
    }
}
