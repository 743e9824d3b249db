/*
 * Converts between dotted page addresses of the form tag.c.b.a and one flat page index, so callers
 * can step a number of pages forward or back, or count the pages between two addresses. Each b
 * block holds 108 pages, and each c block holds a number of b blocks that depends on the tag (53
 * for 1713, 73 for 1536). Both methods swallow parse errors and report failure as null or -1.
 */
package com.welraria.zbnote.common;

import android.util.Log;

public class ZBFormUtil {
    /**
     * 获取当前页向后/向前偏移 num 页后的地址
     * 1713:A3纸,OID范围：2{44}.[0~52].[0~55].[0~107]
     * 1536:A4
     * @param address 当前页地址
     * @param num 偏移页数
     * @return 新地址，失败时为 null
     */
    public static String GetPageAddress(String address,int num){
        try{
            String[] cs = address.split("\\.");
            String tag = cs[0];
            int a = Integer.parseInt(cs[3]);
            int b = Integer.parseInt(cs[2]);
            int c = Integer.parseInt(cs[1]);
            int t1 = 0;   //每行的页数，未知类型为 0，除法出错后返回 null
            switch (tag) {
                case "1713":
                    t1 = 53;
                    break;
                case "1536":
                    t1 = 73;
                    break;
            }
            // Flattens the address to one index and adds the offset. For example, 1713.0.52.107
            // plus 1 gives 107+1+52*108 = 5724.
            int t3 = a + num + b*108 + c*t1*108;
            if (t3 < 0) {
                return null;
            }
            // Splits the index back into fields: 5724/5724 = 1, 5724/108 % 53 = 0 and 5724 % 108 =
            // 0, so the result is 1713.1.0.0.
            int t2 = t3 / (t1*108);
            c = t3 / 108 % t1;
            b = t3 % 108;
            return  tag + "." + t2 + "." + c + "." + b;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 计算两个地址的间隔 5.0.0.10  5.0.1.20
     * @param address 起始页
     * @param num 总页数
     * @param address2 目标页地址
     * @return 相差的页数，超出范围时为 -1
     */
    public static int GetPageNum(String address,long num,String address2){
        try{
            String[] cs = address.split("\\.");
            String[] ds = address2.split("\\.");
            int a,b,c,ta,tb,tc;
            int pagenum = 0;

            // Addresses with different tags are never compared, so this returns -1 before parsing
            // any numbers.
            if(!cs[0].equals(ds[0])){
                Log.e("分割",cs[0]+" "+ds[0]+"  "+address2);
                return -1;
            }
            a = Integer.parseInt(cs[3]);
            b = Integer.parseInt(cs[2]);
            c = Integer.parseInt(cs[1]);
            ta = Integer.parseInt(ds[3]);
            tb = Integer.parseInt(ds[2]);
            tc = Integer.parseInt(ds[1]);

            switch (cs[0]) {
                case "1713":
                    // Counts both ends, so the start address itself is page 1. For example,
                    // 1713.0.0.10 to 1713.0.1.20 gives 108+10+1 = 119.
                    pagenum =  (tc - c)*53*108 + (tb - b) * 108 + (ta - a) + 1;//计算相差的页数
                    break;
                case "1536":
                    pagenum =  (tc - c)*73*108 + (tb - b) * 108 + (ta - a) + 1;
                    break;
                default:
                    pagenum = -1;
            }
            // A target before the start, a target beyond num pages and an unknown tag all end up
            // as -1.
            if(pagenum <= 0 || pagenum > num){
                pagenum  =  -1;
            }
            return  pagenum ;
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    public static double FormChangeSize = (double)(8000.0/300.0);

    /**
     * 缩放比例
     */
    public static double Scale = 0.1;

}
