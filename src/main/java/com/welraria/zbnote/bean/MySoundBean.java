/*
 * Empty class with no members, so its instances hold no data.
 */
package com.welraria.zbnote.bean;

public class MySoundBean {
}
