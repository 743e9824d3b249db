/*
 * Turns a stream of pen coordinates in device units into an android Path in view pixels. The
 * constructor fixes the two scale factors. penDown must come before addCoordinate, which ignores
 * points while the pen is up, starts the path with moveTo on the first point and appends three
 * short quadratic pieces for each later point. penUp empties the path, and getPath hands out that
 * same Path object, which later calls keep changing.
 */
package com.welraria.zbnote.utls;

import android.graphics.Path;

public class OnLineStreamingController {
    /**
     * Device coordinates are multiplied by m_scaleX and m_scaleY to get view coordinates, so each
     * holds view pixels per device unit.
     */
    float m_scaleX; // 横向缩放倍数
    float m_scaleY; // 纵向缩放倍数
    int m_force; // 压力
    float m_x;
    float m_y;
    int lastLogX;
    int lastLogY;
    private float offsetX;
    private float offsetY;
    Path m_path;
    boolean m_bPenDown = false;
    long m_CoordinateCnt = 0;
    final String TAG = "OnLineSController";
    /**
     * 第一次主笔点
     */
    boolean m_firstFlag = false;

    /**
     * Matches the longer device axis to the longer view side, so a wide device range still fills a
     * tall view. Example: scaleX 1000, scaleY 500 and a 400x800 view take the second inner branch,
     * giving m_scaleX = 800/1000 = 0.8 and m_scaleY = 400/500 = 0.8.
     */
    public OnLineStreamingController(int scaleX, int scaleY, float viewWidth,
                                     float viewHeight) {

        lastLogX = 0;
        lastLogY = 0;
        /**初始化当前画笔  */
        m_path = new Path();

        // 当前屏幕比较 autolayout view的真实大小
        if (scaleX > scaleY) {
            if (viewWidth > viewHeight) {
                m_scaleX = viewWidth / scaleX;
                m_scaleY = viewHeight / scaleY;
            } else {
                m_scaleX = viewHeight / (float) scaleX;
                m_scaleY = viewWidth / (float) scaleY;
            }
        } else {
            if (viewWidth > viewHeight) {
                m_scaleY = viewWidth / (float) scaleY;
                m_scaleX = viewHeight / (float) scaleX;
            } else {
                m_scaleY = viewHeight / (float) scaleY;
                m_scaleX = viewWidth / (float) scaleX;
            }
        }
    }


    public void penUp() {
        m_bPenDown = false;
        m_firstFlag = false;
        m_path.reset();
    }

    public void penDown() {
        m_bPenDown = true;
        m_firstFlag = true;

        m_CoordinateCnt = 0;
    }

    public void addCoordinate(int x, int y, int force, String address) {
        if (!m_bPenDown)
            return;

        // 增加的新的坐标点过多,需要清空一下当前的画布
        if (m_CoordinateCnt > 500) {
            // After more than 500 counted points the path is emptied and restarted at the last
            // point. The recursive call takes the first-point branch and only does moveTo, so the
            // current point then joins on from there.
            m_CoordinateCnt = 0;
            penUp(); // 虚拟离开
            penDown(); // 虚拟落下
            addCoordinate(lastLogX, lastLogY, m_force, address);
        }
        if (m_firstFlag) {
            m_firstFlag = false;
            m_path.moveTo(x * m_scaleX, y * m_scaleY);
            lastLogX = x;
            lastLogY = y;
            offsetX = 0;
            offsetY = 0;
            m_force = force;
        } else {
            // The step from the last point to this one is cut at the one-third and two-thirds
            // marks using integer division, so from 30 to 60 the pieces end at 40, 50 and 60. Each
            // piece's control point equals its start, so the pieces are straight.
            m_path.quadTo((lastLogX) * m_scaleX,
                    (lastLogY) * m_scaleY, (lastLogX * 2 / 3 + x / 3) * m_scaleX,
                    (lastLogY * 2 / 3 + y / 3) * m_scaleY);
            m_path.quadTo((lastLogX * 2 / 3 + x / 3) * m_scaleX,
                    (lastLogY * 2 / 3 + y / 3) * m_scaleY, (lastLogX / 3 + x * 2 / 3) * m_scaleX,
                    (lastLogY / 3 + y * 2 / 3) * m_scaleY);
            m_path.quadTo((lastLogX / 3 + x * 2 / 3) * m_scaleX,
                    (lastLogY / 3 + y * 2 / 3) * m_scaleY, x * m_scaleX,
                    y * m_scaleY);
            m_force = force;
            ++m_CoordinateCnt;
            lastLogX = x;
            lastLogY = y;
        }
    }

    public Path getPath() {
        return m_path;
    }

}
