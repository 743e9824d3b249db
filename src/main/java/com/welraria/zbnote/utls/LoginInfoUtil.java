package com.welraria.zbnote.utls;

import com.welraria.zbnote.bean.UserInfoBean;

/**
 * Holds the signed-in user for the whole app. HomeActivity stores the reply of Api.getUserInfo
 * here; logout and a 401 reply set it back to null. Its pen list (getPenInfos) is changed in place
 * by the pen screens.
 */
public class LoginInfoUtil {

    public static UserInfoBean currentUser;
}
