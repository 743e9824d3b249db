/*
 * Turns a stroke's point list into a smoothed Android Path scaled for display. Two interpolated
 * points are first added in each gap between neighbouring points. The longer list is then joined
 * with cubic Bézier segments, each using two points as controls and a third as its end, and a
 * quadratic or one more cubic finishes the tail. The one-argument overload uses ZBFormUtil.Scale.
 */
package com.welraria.zbnote.common;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ZBStrokeUtil {

    static public Path getStrokePath(List<ZBStrokePoint> strokePoints){
        return getStrokePath(strokePoints,ZBFormUtil.Scale);
    }

        //绘图--笔画转Path
    /**
     * 相邻两点之间插入两个点后用曲线连接，坐标乘以缩放比例
     *
     * @param strokePoints 笔画数据
     * @param scale        缩放比例
     * @return 笔画路径，出错时为 null
     */
    static public Path getStrokePath(List<ZBStrokePoint> strokePoints, double scale) {
        Path strokePath = null;
        try {
            List<ZBStrokePoint> T = new ArrayList<ZBStrokePoint>();
            // An empty input throws here, and the method returns null.
            T.add(strokePoints.get(0));
            int k, j, z;
            for (int i = 1; i < strokePoints.size(); i++) //插点
            {
                for (j = 1; j < 3; j++)//插入两个点
                {
                    ZBStrokePoint s = new ZBStrokePoint();
                    // Coordinates are integers, so a third of the gap is truncated. From x=0 to
                    // x=10 the new points are 3 and 6; from 0 to 2 both are 0.
                    s.setX((strokePoints.get(i).getX() - strokePoints.get(i - 1).getX()) / 3 * j + strokePoints.get(i - 1).getX());
                    s.setY((strokePoints.get(i).getY() - strokePoints.get(i - 1).getY()) / 3 * j + strokePoints.get(i - 1).getY());
                    // A point equal to the last kept point is dropped, so in the 0-to-2 case both
                    // new points are skipped. The original point is still always added.
                    if (s.getX() != T.get(T.size() - 1).getX() || s.getY() != T.get(T.size() - 1).getY()) {
                        T.add(s);
                    }
                }
                T.add(strokePoints.get(i));
            }

            strokePath = new Path();
            int len = T.size();
            if (len == 1) {
                strokePath.moveTo((float)(T.get(0).getX()*scale), (float)(T.get(0).getY()*scale));
                strokePath.lineTo((float)(T.get(0).getX()*scale), (float)(T.get(0).getY()*scale)); //为了在界面上显示点，因为moveto不能显示点
            } else if (len == 2) {
                strokePath.moveTo((float)(T.get(0).getX()*scale), (float)(T.get(0).getY()*scale));
                strokePath.quadTo((float)(T.get(0).getX()*scale), (float)(T.get(0).getY()*scale), (float)(T.get(1).getX()*scale), (float)(T.get(1).getY()*scale));
            } else {
                int[] point = new int[2];                                           //开始曲线绘制函数
                float[] temp = new float[4];
                strokePath.moveTo((float)(T.get(0).getX()*scale), (float)(T.get(0).getY()*scale));
                // k moves through the list two at a time. Each cubic uses T[k-2] and T[k-1] as
                // controls and ends at T[k], so each segment starts where the previous one ended.
                k = 2;
                while (k < len) {
                    temp[0] = (float)(T.get(k - 2).getX()*scale);
                    temp[1] = (float)(T.get(k - 2).getY()*scale);
                    temp[2] = (float)(T.get(k - 1).getX()*scale);
                    temp[3] = (float)(T.get(k - 1).getY()*scale);
                    point[0] = T.get(k + 0).getX();
                    point[1] = T.get(k + 0).getY();
                    strokePath.cubicTo(temp[0], temp[1], temp[2], temp[3], (float)(point[0]*scale), (float)(point[1]*scale));
                    //下面的3个if确保所有点都画到
                    if ((len - k - 1) == 0) {
                        break;
                    } else if ((len - k - 1) == 1) {
                        strokePath.quadTo(temp[2], temp[3], (float)(T.get(T.size() - 1).getX()*scale), (float)(T.get(T.size() - 1).getY()*scale));
                        break;
                    } else if ((len - k - 1) == 2) {
                        z = len - 3;
                        temp[0] = (float)(T.get(z).getX()*scale);
                        temp[1] = (float)(T.get(z).getY()*scale);
                        z = len - 2;
                        temp[2] = (float)(T.get(z).getX()*scale);
                        temp[3] = (float)(T.get(z).getY()*scale);
                        z = len - 1;
                        point[0] = T.get(z).getX();
                        point[1] = T.get(z).getY();
                        strokePath.cubicTo(temp[0], temp[1], temp[2], temp[3], (float)(point[0]*scale), (float)(point[1]*scale));
                        break;
                    } else {
                        k = k + 2;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure gives null rather than a partly built path.
            e.printStackTrace();
            return null;
        }
        return strokePath;
    }
}
