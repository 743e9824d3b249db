/*
 * One timed pen sample, where S is set only on a stroke's first point.
 */
package com.welraria.zbnote.audio;

//字段名即序列化后的JSON键名
public class ZBAudioStrokePoint {
	int X;
	int Y;
	int F;
	double T;
	ZBAudioStroke S = null;
}
