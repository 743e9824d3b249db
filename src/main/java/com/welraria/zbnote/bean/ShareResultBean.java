/*
 * A share the server has just made: the web address of the shared strokes with the title and
 * description the WeChat card shows.
 */
package com.welraria.zbnote.bean;

public class ShareResultBean {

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
