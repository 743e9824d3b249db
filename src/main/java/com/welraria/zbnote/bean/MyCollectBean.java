/*
 * One collection (favourites folder) of the user, with how many pages it holds. The check flag
 * is selection state kept by the list screen; mofidyFlag comes from the server and is false for
 * folders the user may not rename or delete (such as the default one).
 */
package com.welraria.zbnote.bean;

public class MyCollectBean {

    /**
     * A primitive long: it is passed on as the long extra "sfid" and compared with ==.
     */
    private long sfid;
    private String favName;
    private int favPagesCount;
    private boolean mofidyFlag;
    //本地选中状态，不来自服务器
    private boolean check;

    public long getSfid() {
        return sfid;
    }

    public String getFavName() {
        return favName;
    }

    public void setFavName(String favName) {
        this.favName = favName;
    }

    public int getFavPagesCount() {
        return favPagesCount;
    }

    public boolean isMofidyFlag() {
        return mofidyFlag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
