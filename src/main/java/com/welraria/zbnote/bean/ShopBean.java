/*
 * Empty class with no fields or methods, so its instances hold no data.
 */
package com.welraria.zbnote.bean;

public class ShopBean {
}
