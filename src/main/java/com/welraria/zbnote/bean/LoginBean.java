/*
 * Whole reply of every login, register and phone-binding request (not wrapped in BaseResponse):
 * the access token and the signed-in user's name and phone.
 */
package com.welraria.zbnote.bean;

public class LoginBean {

    private String code;
    private String msg;
    /**
     * Null when the login failed; code and msg then tell why.
     */
    private DataBean data;

    /**
     * "0" on success.
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Sent back as "Authorization: Bearer <access_token>" on every later request.
         */
        private String access_token;
        private UserInfoBean user_info;

        public String getAccess_token() {
            return access_token;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class UserInfoBean {
            private String nickName;
            /**
             * The phone number the account signs in with.
             */
            private String username;

            public String getNickName() {
                return nickName;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
