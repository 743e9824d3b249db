/*
 * Empty class that declares nothing, so its instances carry no data.
 */
package com.welraria.zbnote.bean;

public class MessageBean {
}
