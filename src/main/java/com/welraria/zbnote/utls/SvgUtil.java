/*
 * Downloads an SVG over HTTP on a background AsyncTask, reads its viewBox and each path built from
 * one absolute move plus relative line steps, and draws those strokes, scaled, into an ARGB
 * bitmap. Back on the main thread, the bitmap goes into the target ImageView, and any callback
 * receives the bitmap and the stroke list. Results that were shown are kept in a list on one
 * lazily created shared instance. A timer on that instance recycles a bitmap once its ImageView
 * has been given a newer result and its request is at least five seconds old. The timer thread and
 * the main thread both touch the list, so every access locks on it.
 */
package com.welraria.zbnote.utls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;
import android.widget.ImageView;

import com.welraria.zbnote.common.ZBStrokePoint;
import com.welraria.zbnote.common.ZBStrokeUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xmlpull.v1.XmlPullParser;

public class SvgUtil {
    /**
     * Created by the first setSvgRoImageView call and then reused; both the timer task and
     * onPostExecute reach the shared list through it.
     */
    static SvgUtil Instance;

    Timer mTimer = new Timer();
    TimerTask timerTask;
    /**
     * Holds results that were put into an ImageView; it grows in onPostExecute and shrinks in the
     * timer task.
     */
    List<SvgTaskResult> svgTaskResultList = new ArrayList<>();

    public interface SvgGetFinishInterface {
        void onSvgGetFinish(Bitmap bitmap, List<ZBRichStroke> strokes);
    }

    /**
     * Builds the cleanup task and schedules it on mTimer; setSvgRoImageView calls it once, right
     * after assigning Instance.
     */
    private void BeginTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {

                // The lock is needed because onPostExecute adds to this list from the main thread
                // while this task runs on the Timer thread.
                synchronized (svgTaskResultList) {
                // Age is measured from SvgTask creation, not from display time. An entry is
                // dropped only when it is old enough and its imageView was nulled by a newer
                // result for the same view.
                for (int i = 0; i < svgTaskResultList.size(); i++) {
                    //超过5秒没使用就销毁
                    if (System.currentTimeMillis() - svgTaskResultList.get(i).svgTask.t >= 5000) {
                        if (svgTaskResultList.get(i).svgTask.imageView == null) {
                            Log.e("SVG回收", "SVG回收");
                            svgTaskResultList.get(i).bitmap.recycle();
                            svgTaskResultList.remove(i);
                            // Stepping back one keeps the element that shifted into slot i from
                            // being skipped.
                            i--;
                        }
                    }
                }
                }
            }
        };
        // First run after 5 s, then every 5 s. It reads Instance.timerTask, so Instance must
        // already be set when this runs.
        mTimer.schedule(Instance.timerTask, 5000, 5000);
    }

    /**
     * 将下载和解析svg的定义为一个类
     */
    public static class SvgTask {
        String url;
        ImageView imageView;
        float scale;
        /**
         * Creation time in ms, used by the cleanup task as the age of the result.
         */
        long t;
        SvgGetFinishInterface svgGetFinishInterface;

        public SvgTask(String url, ImageView imageView, float scale, SvgGetFinishInterface svgGetFinishInterface) {
            this.url = url;
            this.imageView = imageView;
            this.scale = scale;
            t = System.currentTimeMillis();
            this.svgGetFinishInterface = svgGetFinishInterface;
        }
    }

    /**
     * Carries what doInBackground produced to onPostExecute. Bitmap and strokes may each be null
     * depending on where processing stopped.
     */
    public static class SvgTaskResult {
        Bitmap bitmap;
        List<ZBRichStroke> strokes;
        SvgTask svgTask;

        public SvgTaskResult(Bitmap bitmap, List<ZBRichStroke> strokes, SvgTask svgTask) {
            this.bitmap = bitmap;
            this.svgTask = svgTask;
            this.strokes=strokes;
        }
    }

    /**
     * 下载和解析svg
     */
    public static class DownloadSvgTask extends AsyncTask<SvgTask, Integer, SvgTaskResult> {
        /**
         * Only svgTasks[0] is processed. The outcome is one of four results: a full result, a null
         * bitmap with an empty stroke list when no path was found, a null bitmap with the strokes
         * parsed before a parse error, or null bitmap and strokes when the stream or the
         * connection failed.
         */
        @Override
        protected SvgTaskResult doInBackground(SvgTask... svgTasks) {
            SvgTask svgTask = svgTasks[0];
            Log.e("url", svgTask.url);
            //创建url
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                URL url = new URL(svgTask.url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                //设置输入输出流请求属性
                conn.setRequestProperty("Content-Type", "application/octet-stream");//二进制数据
                //设置数据内容从输出,输入.
                conn.setDoOutput(false);
                conn.setDoInput(true);
                //连结方式－持续连接
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.connect();
                is = conn.getInputStream();
                // Parsing reads the response body as UTF-8 XML events until END_DOCUMENT.
                if (is != null) {
                    Bitmap bitmap = null;
                    List<ZBRichStroke> strokes = new ArrayList<>();
                    try {
                        XmlPullParser xmlPullParser = Xml.newPullParser();
                        xmlPullParser.setInput(is, "utf-8");
                        int eventType = xmlPullParser.getEventType();
                        int width = 0;
                        int height = 0;
                        ZBRichStroke zbRichStroke = null;
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            String tagName = xmlPullParser.getName();
                            switch (eventType) {
                                case XmlPullParser.START_TAG:
                                    // getName is only used on START_TAG events. A viewBox such as
                                    // "0 0 300 200" gives width 300 and height 200; a missing or
                                    // shorter viewBox throws, and the catch below returns with the
                                    // strokes parsed so far.
                                    if (tagName.equals("svg")) {
                                        String wh = xmlPullParser.getAttributeValue(null, "viewBox");
                                        String whs[] = wh.split(" ");
                                        width = Integer.parseInt(whs[2]);
                                        height = Integer.parseInt(whs[3]);
                                    } else if (tagName.equals("path")) {
                                        String color = xmlPullParser.getAttributeValue(null, "stroke");
                                        // stroke-width must parse as an integer; otherwise the
                                        // exception ends parsing through the outer catch.
                                        int width1 = Integer.valueOf(xmlPullParser.getAttributeValue(null, "stroke-width"));

                                        String path = xmlPullParser.getAttributeValue(null, "d");
                                        zbRichStroke = new ZBRichStroke();
                                        zbRichStroke.setC(color);
                                        zbRichStroke.setTn(width1);
                                        // For d = "M10 20l5-3 2 4", splitting on "l" gives "M10
                                        // 20" and "5-3 2 4". A d without exactly one lower-case
                                        // "l" keeps no points, yet its stroke is still added
                                        // below.
                                        String pss[] = path.split("l");
                                        if (pss.length == 2) {
                                            try {
                                                String ps[] = pss[0].replaceFirst("M", "").split(" ");
                                                // The text after removing the first "M" is split on
                                                // single spaces, so the x and y of the move must be
                                                // separated by exactly one space.
                                                int mx = Integer.parseInt(ps[0].trim());
                                                int my = Integer.parseInt(ps[1].trim());
                                                zbRichStroke.getP().add(new ZBStrokePoint(mx, my, 100));
                                                String l = pss[1];
                                                // A space is put before each minus so that "5-3 2 4"
                                                // becomes "5 -3 2 4" and splits into signed deltas.
                                                ps = l.replace("l", "").replaceAll("-", " -").trim().split(" ");
                                                //相对坐标两两一组累加
                                                for (int i = 0; i < ps.length; i += 2) {
                                                    try {
                                                        // Deltas are taken as x,y pairs; an odd trailing
                                                        // value is ignored, and a pair that fails to parse
                                                        // is skipped while the loop goes on.
                                                        if (i + 1 < ps.length) {
                                                            // Each pair is added to the running position:
                                                            // starting at (10,20), the deltas (5,-3) and (2,4)
                                                            // give points (15,17) and (17,21).
                                                            mx += Integer.parseInt(ps[i].trim());
                                                            my += Integer.parseInt(ps[i + 1].trim());
                                                            zbRichStroke.getP().add(new ZBStrokePoint(mx, my, 100));
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The path stored on the stroke is built from the unscaled
                                        // points. Drawing below uses the overload that takes the
                                        // scale.
                                        zbRichStroke.setStrokePath(ZBStrokeUtil.getStrokePath(zbRichStroke.getP()));
                                        strokes.add(zbRichStroke);
                                    }
                                    break;
                            }
                            eventType = xmlPullParser.next();
                        }
                        // A bitmap is made only when at least one path was read; otherwise the
                        // result carries a null bitmap and an empty list.
                        if (strokes.size() > 0) {
                            // The bitmap size is the viewBox size times scale: 300x200 at scale 2
                            // gives 600x400 pixels.
                            bitmap = Bitmap.createBitmap((int) (width * svgTask.scale), (int) (height * svgTask.scale), Bitmap.Config.ARGB_8888);//ARGB_8888代表图片所占byte位数,同时也决定了图片的色彩
                            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                            Canvas canvas = new Canvas(bitmap);
                            canvas.setDrawFilter(pfd);
                            for (ZBRichStroke tk : strokes) {
                                Paint paint_text = new Paint();
                                // The string from the path's stroke attribute, saved with setC, is
                                // parsed here. A value Color.parseColor rejects throws, and the
                                // result then has a null bitmap.
                                paint_text.setColor(Color.parseColor(tk.getC()));
                                // Line width scales with the bitmap, so stroke-width 3 at scale 2
                                // is drawn 6 px wide.
                                paint_text.setStrokeWidth(tk.getTn() * svgTask.scale);
                                Log.e("xx", "粗细" + paint_text.getStrokeWidth());
                                paint_text.setStyle(Paint.Style.STROKE);//描边样式
                                paint_text.setStrokeJoin(Paint.Join.ROUND);//线条连接处使用圆弧连接
                                paint_text.setStrokeCap(Paint.Cap.ROUND);//指定线段的末端渲染为一个半圆

                                paint_text.setAntiAlias(true);
                                Path paths = ZBStrokeUtil.getStrokePath(tk.getP(), svgTask.scale);
                                canvas.drawPath(paths, paint_text);
                            }
                        }
                        return new SvgTaskResult(bitmap, strokes, svgTask);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached after any exception while parsing or drawing; the strokes gathered
                    // up to that point are still returned.
                    return new SvgTaskResult(null, strokes, svgTask);
                }
                // Null stream case: neither bitmap nor strokes.
                return new SvgTaskResult(null, null, svgTask);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after each return above, so the stream and the connection are closed on
                // every path out of the try.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Reached when opening the URL or connecting throws.
            return new SvgTaskResult(null, null, svgTask);
        }

        @Override
        protected void onPostExecute(SvgTaskResult svgTaskResult) {
            // AsyncTask runs this on the main thread, so the ImageView can be touched here.
            if (svgTaskResult != null) {
                if (svgTaskResult.svgTask.imageView != null) {
                    if (svgTaskResult.bitmap != null) {
                        Log.e("设置svg", "设置svg");
                        try {
                            svgTaskResult.svgTask.imageView.setImageBitmap(svgTaskResult.bitmap);
                            svgTaskResult.svgTask.imageView.invalidate();
                            // Locks the same list as the timer task.
                            synchronized (Instance.svgTaskResultList) {
                            for (SvgTaskResult s : Instance.svgTaskResultList) {
                                // Older results for this same ImageView are detached, which makes
                                // them eligible for recycling on a later timer run. The new result
                                // stays attached.
                                if (s.svgTask.imageView == svgTaskResult.svgTask.imageView) {
                                    s.svgTask.imageView = null;
                                }
                            }
                            // Only results that have both an ImageView and a bitmap ever enter the
                            // list, so the cleanup only handles bitmaps that were displayed.
                            Instance.svgTaskResultList.add(svgTaskResult);
                            }
                        } catch (Exception e) {
                            // If showing the bitmap or storing the result fails, the view is
                            // cleared instead of keeping an older image.
                            svgTaskResult.svgTask.imageView.setImageBitmap(null);
                            svgTaskResult.svgTask.imageView.invalidate();
                            e.printStackTrace();
                        }
                    } else {
                        svgTaskResult.svgTask.imageView.setImageBitmap(null);
                        svgTaskResult.svgTask.imageView.invalidate();
                    }
                }
                // The callback fires whether or not there is an ImageView, and bitmap or strokes
                // may be null.
                if(svgTaskResult.svgTask.svgGetFinishInterface!=null){
                    svgTaskResult.svgTask.svgGetFinishInterface.onSvgGetFinish(svgTaskResult.bitmap,svgTaskResult.strokes);
                }
            }
        }
    }

    /**
     * Each call starts its own download task; concurrent calls for one ImageView are not merged,
     * and the last to finish is the one shown.
     */
    public static void setSvgRoImageView(String url, ImageView imageView, float scale, SvgGetFinishInterface svgGetFinishInterface) {
        if (Instance == null) {
            Instance = new SvgUtil();
            Instance.BeginTask();
        }

        new DownloadSvgTask().execute(new SvgTask(url, imageView, scale, svgGetFinishInterface));
    }
    /**
     * Same as the four-argument form with no callback.
     */
    public static void setSvgRoImageView(String url, ImageView imageView, float scale) {
        setSvgRoImageView(url,imageView,scale,null);
    }
}
