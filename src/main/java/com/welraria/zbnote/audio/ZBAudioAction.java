/*
 * Holds one recorded page action, and Gson writes each field under its own name.
 */
package com.welraria.zbnote.audio;

//页面操作，字段名即序列化后的JSON键名
public class ZBAudioAction
{
	int A;		//操作类型 1:换页
	int P;		//页码
	double T;	//时间
	
	//位置与大小
	int X;
	int Y;
	int W;
	int H;	
}
