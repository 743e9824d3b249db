/*
 * Event identified by a string tag that can also carry one coordinate point. The public static
 * strings supply the tag values. The constructor sets only the tag, so coordinateInfo stays null
 * until setCoordinateInfo is called.
 */
package com.welraria.zbnote.event;

import com.tstudy.blepenlib.data.CoordinateInfo;

public class UpdateEvent {
    /**
     * Tag values are plain strings, so compare them with equals, not ==, because two equal strings
     * need not be the same object.
     */
    public static String SHOUCANG = "SHOUCANG";
    public static String NOTEADD = "noteadd";
    public static String SHARE = "SHARE";
    public static String UPDATE_USER = "updateUserInfo";
    public static String UPDATE_COORDINATION = "updateCoordinateInfo";
    public static String UPDATE_TAG = "updateTag";

    /**
     * The value text differs from the field name, so compare against the constant rather than
     * retyping the string.
     */
    public static String KILLING_PAINT = "kinglingpaint";
    public static String ADD_FILLING = "add_filling";
    public static String FINISH = "finish";

    public static String RECORDEVENT = "recordevent";
    public static String AUDIORECORD = "AUDIORECORD";

    public static String KILLPAINTVIDEO = "KILLPAINTVIDEO";
    public static String KILLDRAWFRAGMENT = "KILLDRAWFRAGMENT";

    public static String SHARE_CANCLE = "share_cancle";
    public static String COLLECT_CANCLE = "collect_cancle";
    public static String SHARE_BIANJI = "share_bianji";
    public static String COLLECT_BIANJI = "collect_bianji";
    public static String COLLECT_UPDATE = "collect_update";
    public static String UPDATE_HOME_MSG = "updatefirstlist";

    public static String BOOKLIST = "booklist";
    /**
     * Required at construction, and setTag can replace it later.
     */
    private String tag;


    public CoordinateInfo getCoordinateInfo() {
        return coordinateInfo;
    }

    public void setCoordinateInfo(CoordinateInfo coordinateInfo) {
        this.coordinateInfo = coordinateInfo;
    }

    private CoordinateInfo coordinateInfo;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public UpdateEvent(String tag) {
        this.tag = tag;
    }
}
