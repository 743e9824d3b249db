/*
 * The signed-in user's profile with the pens bound to the account. It is also kept as
 * LoginInfoUtil.currentUser, whose pen list the pen code reads and changes in place.
 */
package com.welraria.zbnote.bean;

import java.util.List;

public class UserInfoBean {

    /**
     * The phone number the account signs in with.
     */
    private String username;
    private String nickName;
    private String sign;
    /**
     * A path on the server host; callers put the host in front.
     */
    private String avatar;
    /**
     * "1" when a WeChat account is bound to this user, "0" otherwise (UserMessageActivity).
     */
    private String wxBind;
    /**
     * Null when the account has no pens yet; callers then set a new list before adding one.
     */
    private List<MyPenInfoBean> penInfos;

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWxBind() {
        return wxBind;
    }

    public List<MyPenInfoBean> getPenInfos() {
        return penInfos;
    }

    public void setPenInfos(List<MyPenInfoBean> penInfos) {
        this.penInfos = penInfos;
    }
}
