/*
 * Reply of the avatar upload: the server path of the stored image, which the profile then saves
 * as its avatar.
 */
package com.welraria.zbnote.bean;

public class UploadImageBean {

    /**
     * A path on the server host, such as "/admin/sys-file/avatar/1.png".
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
