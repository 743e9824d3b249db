/*
 * Empty class with no fields or methods, so its instances carry nothing.
 */
package com.welraria.zbnote.bean;

public class Book {
}
