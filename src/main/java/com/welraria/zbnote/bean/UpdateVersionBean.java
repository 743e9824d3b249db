/*
 * The newest app version the server offers: its number and name, what changed, where the apk is,
 * and a notice about server maintenance.
 */
package com.welraria.zbnote.bean;

public class UpdateVersionBean {

    /**
     * Compared with the installed versionCode to decide whether an update is offered.
     */
    private int versionCode;
    private String versionName;
    private String content;
    private String downloadUrl;
    /**
     * Empty when no maintenance is announced.
     */
    private String serverUpgradeNotice;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getServerUpgradeNotice() {
        return serverUpgradeNotice;
    }
}
