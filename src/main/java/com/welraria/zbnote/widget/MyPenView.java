/*
 * Draws smart-pen handwriting on an Android view, over an optional background bitmap. Callers feed
 * pen dots one at a time through addDot or as a batch through addDots, and each dot goes into the
 * current AFStroke, which turns its dots into a smoothed Path scaled to the view's size. A dot
 * with state -26 closes the current stroke, moves it into strokes and starts a new one. onDraw
 * paints the bitmap, then every finished stroke in order, then the stroke in progress.
 */
package com.welraria.zbnote.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.tstudy.blepenlib.data.CoordinateInfo;

import java.util.ArrayList;
import java.util.List;

public class MyPenView extends View {
    private static final boolean   DITHER_FLAG              = true;
    private static final boolean     GESTURE_RENDERING_ANTIALIAS = true;
    /**
     * True when the next drawing dot starts a new stroke; addDot clears it on that dot and sets it
     * again when a -26 dot closes the stroke.
     */
    boolean isFirst;
    /**
     * Finished strokes, drawn in list order so later ones paint over earlier ones.
     */
    public  ArrayList<AFStroke> strokes;
    /**
     * Stroke being written now; onDraw draws it after all finished strokes.
     */
    AFStroke                      curStroke;
    CoordinateInfo                lastDot;            // 记录上一个点

    private RectF    bounds;
    private Rect     dirty;
    private Paint mPaint;
    private Path mPath;
    private  float mSignatureWidth = 2;
    /**
     * Optional background image; null means onDraw draws only the strokes.
     */
    private Bitmap  mSignature = null;


    public MyPenView(Context context) {
        super(context);
        init(context);
    }

    public MyPenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyPenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Feeds one live pen dot into the view: state -114 is a drawing dot and state -26 ends the
     * stroke, while any other state only triggers the redraw at the end. Each drawing dot extends
     * the path at once, so the ink shows on the next frame.
     */
    public void addDot(CoordinateInfo dot) {
        if (dot.state == -114) {
            if (this.isFirst) {
                this.isFirst = false;
                this.curStroke.add(dot);
                this.lastDot = dot;
            } else {
                // Distance in pen units from the last kept dot; closer dots are dropped and
                // lastDot stays put. For example, last (100,100) and new (101,102) give about
                // 2.24, so the new dot is skipped.
                double dDist = Math.sqrt(Math.pow((double) (dot.coordX - this.lastDot.coordX), 2.0) + Math.pow((double) (dot.coordY - this.lastDot.coordY), 2.0));
                if (dDist <= 2.5) {
                    return;
                }

                // Two extra dots go in at one third and two thirds of the way from lastDot, using
                // integer division. For last (0,0) and new (30,60), dotL is (10,20) and dotR is
                // (20,40).
                CoordinateInfo dotL = new CoordinateInfo(-114, "0.0.0.0", (this.lastDot.coordX * 2 + dot.coordX) / 3, (this.lastDot.coordY * 2 + dot.coordY) / 3, 100, 1, 1, false,0,0);
                CoordinateInfo dotR = new CoordinateInfo(-114, "0.0.0.0", (this.lastDot.coordX + dot.coordX * 2) / 3, (this.lastDot.coordY + dot.coordY * 2) / 3, 100, 1, 1, false,0,0);
                this.curStroke.add(dotL);
                this.curStroke.add(dotR);
                this.curStroke.add(dot);
                this.lastDot = dot;
            }

            // Only dots added since the last build are converted; if the view still has zero width
            // or height, nothing is built and those dots wait for a later call.
            this.curStroke.buildBezierPath(getWidth(), getHeight());
        } else if (dot.state == -26) {
            // A stroke with more than one dot gets a closing -25 dot at lastDot's position, so the
            // points still waiting in its window are drawn too.
            if (!this.isFirst && this.curStroke.getDots().size() > 1) {
                this.curStroke.add(new CoordinateInfo(-25, "0.0.0.0", this.lastDot.coordX, this.lastDot.coordY, 100, 1, 1, false,0,0));
                this.curStroke.buildBezierPath(getWidth(), getHeight());
            }
            this.isFirst = true;
            // The stroke is stored even with no dots; onDraw skips it because its path stays null.
            this.strokes.add(this.curStroke);
            this.curStroke = new AFStroke();
        }

        invalidate();
    }

    /**
     * Replays a batch of stored dots, appended after the finished strokes, and replaces the
     * in-progress stroke first, so an unfinished live stroke is dropped. There is no distance
     * filter, no inserted dots and no -25 closing dot here, so points still waiting in a stroke's
     * window at a -26 dot are not added to its path.
     */
    public void addDots(List<CoordinateInfo> dots) {
        this.curStroke = new AFStroke();

        for (int i = 0; i < dots.size(); ++i) {
            CoordinateInfo dot = dots.get(i);
            if (dot.state == -114) {
                this.curStroke.add(dot);
                this.curStroke.buildBezierPath(this.getWidth(), this.getHeight());
            } else if (dot.state == -26) {
                this.strokes.add(this.curStroke);
                this.curStroke = new AFStroke();
            }
        }

        invalidate();
    }

    /**
     * Drops all strokes and the one in progress; the background bitmap is kept.
     */
    public void clear() {
        this.strokes = new ArrayList<>();
        this.curStroke = new AFStroke();
        invalidate();
    }

    /**
     * Sets the image drawn behind the strokes; null removes it.
     */
    public void setSignatureBitmap(Bitmap signature){

        mSignature = signature;

        invalidate();
    }

    /**
     * Shared by all three constructors: creates the stroke lists and sets mPaint up as a
     * round-capped black outline.
     */
    private void init(Context context) {
        bounds = new RectF();
        dirty = new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);

        mPaint = new Paint();
        mPath = new Path();

        mSignature = null;

        strokes = new ArrayList<AFStroke>();
        curStroke = new AFStroke();

        // the very first dot starts a stroke, so there is no previous dot yet
        isFirst = true;

        setWillNotDraw(false);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mSignatureWidth);
        mPaint.setDither(DITHER_FLAG);

        mPath.reset();
    }

    @Override
    protected void onDraw(Canvas c) {
        // 绘制图片
        if (mSignature != null) {
            // A null source rect draws the whole bitmap, stretched into the view's current size
            // whatever its aspect ratio.
            c.drawBitmap(mSignature, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }

        // 绘制已完成的路径
        for (int i = 0; i < strokes.size(); ++i) {
            if (strokes.get(i).fullPath != null) {

                Paint pa = ZBHPenPaint.getInstance().getPaint();
                c.drawPath(strokes.get(i).fullPath, pa);
                strokes.get(i).fullPath.computeBounds(bounds, true);
            }
        }
        // 绘制当前路径
        if (curStroke.fullPath != null) {

                Paint pa = ZBHPenPaint.getInstance().getPaint();
                c.drawPath(curStroke.fullPath, pa);
                curStroke.fullPath.computeBounds(bounds, true);

        }


    }

    /**
     * Holds the same dot list, four-slot window and incremental path building as AFStroke; in the
     * shown code only BLEPoint2Point differs, in how it handles coordinates at or past the limit.
     */
    public class AFStroke1 {
        private ArrayList<CoordinateInfo> dots = null;
        public Path fullPath;

        public int lastDrawIdx;
        int counter;
        ArrayList<CGPoint> pts;

        public AFStroke1() {
            dots = new ArrayList();
            pts = new ArrayList();

            for (int i = 0; i < 4; i++) {
                pts.add(new CGPoint(0, 0));
            }
        }

        public boolean add(CoordinateInfo dot) {
            dots.add(dot);
            return true;
        }

        public CoordinateInfo get(int idx) {
            return dots.get(idx);
        }

        private ArrayList<CoordinateInfo> getDots() {
            return dots;
        }

        /**
         * Scales pen coordinates over a 5600 by 7920 pen space into view pixels; an x at or above
         * 5600 or a y at or above 7920 is stored as that limit value, not scaled.
         */
        private CGPoint BLEPoint2Point(int nDotX, int nDotY, int nWidth, int nHeight) {
            CGPoint cgPoint = new CGPoint(0, 0);

            if (nDotX >= 5600) {
                cgPoint.x = 5600;
            } else {
                cgPoint.x = nDotX * (nWidth / 5600f);
            }

            if (nDotY >= 7920) {
                cgPoint.y = 7920;
            } else {
                cgPoint.y = nDotY * (nHeight / 7920f);
            }

            return cgPoint;
        }

        private void buildBezierPath(int nWidth, int nHeight, int nStartIndex, int nNewDotCount) {
            try {
                if (nWidth == 0 || nHeight == 0) {
                    return;
                }
                if (getDots() == null || getDots().size() <= 0) {
                    return;
                }
                if (fullPath == null) {
                    fullPath = new Path();
                    this.counter = 0;
                }
                for (int index = nStartIndex; index < nNewDotCount; index++) {
                    CoordinateInfo blePoint1 = getDots().get(index);

                    CGPoint cgPoint1 = BLEPoint2Point(blePoint1.coordX, blePoint1.coordY, nWidth, nHeight);
                    if (index == 0) {
                        pts.set(0, cgPoint1);
                        Log.d("Constraints", "buildBezierPath: 0");

                    } else {
                        counter++;
                        pts.set(counter, cgPoint1);
                        if (counter == 3) {
                            Log.d("Constraints", "buildBezierPath: " + counter);
                            float x = (float) ((pts.get(1).x + pts.get(3).x) / 2);
                            float y = (float) ((pts.get(1).y + pts.get(3).y) / 2);
                            pts.set(2, new CGPoint(x, y));

                            fullPath.moveTo(pts.get(0).x, pts.get(0).y);
                            fullPath.quadTo(pts.get(1).x, pts.get(1).y, pts.get(2).x, pts.get(2).y);

                            pts.set(0, pts.get(2));
                            pts.set(1, pts.get(3));
                            counter = 1;
                        }

                        if (index == nNewDotCount - 1) {
                            if (getDots().get(index).state == -25) {
                                if (counter > 0 && counter < 3) {
                                    Log.d("Constraints", "buildBezierPath: " + counter);
                                    if (counter == 1) {
                                        fullPath.lineTo(pts.get(counter).x, pts.get(counter).y);
                                    } else {
                                        CGPoint pt0 = pts.get(counter - 1);
                                        fullPath.cubicTo(pt0.x, pt0.y, pt0.x, pt0.y, pts.get(counter).x, pts.get(counter).y);
                                    }
                                }
                            }
                        }
                    }
                }
                lastDrawIdx = nNewDotCount;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        public void buildBezierPath(int nWidth, int nHeight) {
            buildBezierPath(nWidth, nHeight, lastDrawIdx, dots.size());
        }

        public class CGPoint {
            public float x;
            public float y;

            public CGPoint(float x, float y) {
                this.x = x;
                this.y = y;
            }
        }

    }

    /**
     * Holds one stroke's pen dots and the Path built from them. counter counts the filled slots
     * after slot 0 of the four-slot window pts, and lastDrawIdx marks how many dots are already in
     * fullPath.
     */
    public class AFStroke {
        private ArrayList<CoordinateInfo> dots = null;
        public Path fullPath;

        public int lastDrawIdx;
        int counter;
        ArrayList<CGPoint> pts;

        public AFStroke() {
            dots = new ArrayList();
            pts = new ArrayList();

            for (int i = 0; i < 4; i++) {
                pts.add(new CGPoint(0, 0));
            }
        }

        public boolean add(CoordinateInfo dot) {
            dots.add(dot);
            return true;
        }

        public CoordinateInfo get(int idx) {
            return dots.get(idx);
        }

        private ArrayList<CoordinateInfo> getDots() {
            return dots;
        }

        /**
         * Changes pen coordinates, in a 5600 by 7920 space, into view pixels. For example, x=2800
         * with a 1080-wide view gives 540. Values at or above the limit are set to the view size.
         */
        private CGPoint BLEPoint2Point(int nDotX, int nDotY, int nWidth, int nHeight) {
            CGPoint cgPoint = new CGPoint(0, 0);

            if (nDotX >= 5600) {
                cgPoint.x = nWidth;
            } else {
                cgPoint.x = nDotX * (nWidth / 5600f);
            }

            if (nDotY >= 7920) {
                cgPoint.y = nHeight;
            } else {
                cgPoint.y = nDotY * (nHeight / 7920f);
            }

            return cgPoint;
        }

        /**
         * Appends dots from nStartIndex up to nNewDotCount to fullPath. Each time three points
         * follow the start point, one quadratic segment is drawn from slot 0, with slot 1 as
         * control, ending at the midpoint of slots 1 and 3. Any exception is printed and
         * swallowed, leaving lastDrawIdx unchanged.
         */
        private void buildBezierPath(int nWidth, int nHeight, int nStartIndex, int nNewDotCount) {
            try {
                // Returning before lastDrawIdx changes keeps these dots pending until the view has
                // a size.
                if (nWidth == 0 || nHeight == 0) {
                    return;
                }
                if (getDots() == null || getDots().size() <= 0) {
                    return;
                }
                // fullPath stays null until the first build with a size and at least one dot;
                // onDraw relies on this to skip empty strokes.
                if (fullPath == null) {
                    fullPath = new Path();
                    this.counter = 0;
                }
                for (int index = nStartIndex; index < nNewDotCount; index++) {
                    CoordinateInfo blePoint1 = getDots().get(index);

                    CGPoint cgPoint1 = BLEPoint2Point(blePoint1.coordX, blePoint1.coordY, nWidth, nHeight);
                    if (index == 0) {
                        pts.set(0, cgPoint1);
                        Log.d("Constraints", "buildBezierPath: 0");

                    } else {
                        counter++;
                        pts.set(counter, cgPoint1);
                        if (counter == 3) {
                            Log.d("Constraints", "buildBezierPath: " + counter);
                            // Example: start (0,0), slot 1 (10,0), slot 2 (20,5), slot 3 (20,10)
                            // give midpoint (15,5); the curve runs from (0,0) toward (10,0) and
                            // ends at (15,5), and slot 2's point is overwritten without being
                            // drawn.
                            float x = (float) ((pts.get(1).x + pts.get(3).x) / 2);
                            float y = (float) ((pts.get(1).y + pts.get(3).y) / 2);
                            pts.set(2, new CGPoint(x, y));

                            // Each segment starts its own contour with moveTo at the previous
                            // segment's end.
                            fullPath.moveTo(pts.get(0).x, pts.get(0).y);
                            fullPath.quadTo(pts.get(1).x, pts.get(1).y, pts.get(2).x, pts.get(2).y);

                            pts.set(0, pts.get(2));
                            pts.set(1, pts.get(3));
                            // The midpoint and slot 3 become the new start and control, so two
                            // more dots are needed for the next segment.
                            counter = 1;
                        }

                        if (index == nNewDotCount - 1) {
                            // State -25 ends the stroke here. Any points still waiting are drawn
                            // with a line or a cubic, so the tail is not lost. The view adds a
                            // -25 dot when a stroke ends.
                            if (getDots().get(index).state == -25) {
                                if (counter > 0 && counter < 3) {
                                    Log.d("Constraints", "buildBezierPath: " + counter);
                                    // A cubic whose two control points are both the earlier
                                    // waiting point ends at the last one.
                                    if (counter == 1) {
                                        fullPath.lineTo(pts.get(counter).x, pts.get(counter).y);
                                    } else {
                                        CGPoint pt0 = pts.get(counter - 1);
                                        fullPath.cubicTo(pt0.x, pt0.y, pt0.x, pt0.y, pts.get(counter).x, pts.get(counter).y);
                                    }
                                }
                            }
                        }
                    }
                }
                lastDrawIdx = nNewDotCount;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        public void buildBezierPath(int nWidth, int nHeight) {
            buildBezierPath(nWidth, nHeight, lastDrawIdx, dots.size());
        }

        public class CGPoint {
            public float x;
            public float y;

            public CGPoint(float x, float y) {
                this.x = x;
                this.y = y;
            }
        }

    }

}
