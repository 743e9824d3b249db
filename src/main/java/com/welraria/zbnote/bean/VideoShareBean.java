/*
 * A share of a printed media button: the web address of the shared audio or video with the
 * title and description the WeChat card shows.
 */
package com.welraria.zbnote.bean;

public class VideoShareBean {

    private String url;
    private String title;
    private String description;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
