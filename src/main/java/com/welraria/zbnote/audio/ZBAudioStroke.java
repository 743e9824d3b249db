/*
 * Stroke header carried by the first point of each recorded stroke.
 */
package com.welraria.zbnote.audio;

//字段名即序列化后的JSON键名
public class ZBAudioStroke {
    int P;      //页码
    String C;   //颜色
    int S;      //样式
}
