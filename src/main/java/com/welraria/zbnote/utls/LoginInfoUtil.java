package com.welraria.zbnote.utls;

import com.welraria.zbnote.bean.UserInfoBean;

/**
 * Holds the signed-in user for the whole app. HomeActivity stores the reply of Api.getUserInfo
 * here; a 401 reply sets it back to null (logout leaves it). Its pen list (getPenInfos) is
 * changed in place by the pen screens.
 */
public class LoginInfoUtil {

    public static UserInfoBean currentUser;
}
