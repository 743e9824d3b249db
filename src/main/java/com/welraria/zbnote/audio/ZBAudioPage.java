/*
 * One page in a recording, looked up by its address.
 */
package com.welraria.zbnote.audio;

public class ZBAudioPage {

    String PageAddress;
    int PageNum;
    String PicUrl;
}
