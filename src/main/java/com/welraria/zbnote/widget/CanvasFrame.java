/*
 * Shows one page of pen strokes inside a frame that can be dragged and pinch-zoomed. SignatureView
 * takes pen dots one at a time through addDot, or saved strokes as JSON point lists through
 * addDots. It keeps the dots in pen coordinates and builds smoothed quadratic-curve paths in view
 * pixels, scaled by the paper size from setFormInfo. TouchListener turns drag and pinch gestures
 * into a Matrix, clamps its offset and scale, and passes it to setMatrix, so the frame and the
 * listener then share one Matrix object, which the frame's onDraw applies before its child draws.
 * setPageAddress must be called before the first addDot, and setLayout records the frame's
 * measured size at the moment it runs.
 */
package com.welraria.zbnote.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tstudy.blepenlib.data.CoordinateInfo;
import com.welraria.zbnote.bean.ZBHPenPoint;
import com.welraria.zbnote.db.FormMessageInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CanvasFrame extends LinearLayout{

    /**
     * The only child view; it draws every stroke and is moved and scaled by the frame's matrix.
     */
    public  SignatureView bDrawl;
    /**
     * Extent of the pen's coordinate space, set by setFormInfo; BLEPoint2Point divides by these,
     * and while they are 0 every non-negative coordinate maps to the view's right or bottom edge.
     */
    private float paperWidth;
    private float paperHeight;
    public static String TAG = "CanvasFrame_tag";
    private Context context;
    /**
     * Pan and zoom transform. After the first touch event, setMatrix makes this field the same
     * Matrix object that TouchListener edits, so each change is seen by both.
     */
    Matrix matrix = new Matrix();
    /**
     * Only dots whose pageAddress equals this value are drawn; addDot calls equals on it, so it
     * must be set through setPageAddress before the first dot.
     */
    String pageAddress;
    /**
     * Frame size in pixels from the sizing constructor; addDot's strokes also get their width as
     * pen thickness times pagerWidth / pagerHeight.
     */
    int pagerWidth;
    int pagerHeight;

    /**
     * The fields are assigned before addWordView because SignatureView's init reads pagerWidth and
     * pagerHeight. setWillNotDraw(false) is needed so that onDraw, which applies the matrix, is
     * called at all, because a ViewGroup skips onDraw by default.
     */
    public CanvasFrame(Context context, int pagerWidth, int pagerHeight) {
        super(context);
        this.pagerWidth = pagerWidth;
        this.pagerHeight = pagerHeight;
        this.context = context;
        addWordView();
        setLayoutParams(new LinearLayout.LayoutParams(pagerWidth, pagerHeight));
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_NONE,null);
    }

    /**
     * Only the sizing constructor creates the SignatureView, so with this and the next constructor
     * bDrawl stays null and the pager sizes stay 0.
     */
    public CanvasFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setWillNotDraw(false);
    }

    public CanvasFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setWillNotDraw(false);
    }

    private void addWordView() {
        bDrawl = new SignatureView(context);
        addView(bDrawl);
    }

    /**
     * Stores the pen's paper extent in pen units and returns this, so it can be chained with
     * setPageAddress.
     */
    public CanvasFrame setFormInfo(int width, int height) {
        paperWidth = width;
        paperHeight = height;
        return this;
    }

    public CanvasFrame setPageAddress(String pageAddress) {
        this.pageAddress = pageAddress;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // View.draw calls dispatchDraw on the same canvas right after onDraw, so this concat also
        // transforms the child SignatureView and the strokes pan and zoom with the matrix.
        canvas.concat(getMatrix());
        canvas.save();
    }

    /**
     * Overrides View.getMatrix to return the pan and zoom matrix instead of the view's own
     * transform; calls to getMatrix() inside TouchListener resolve here.
     */
    @Override
    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Keeps the reference rather than a copy, so later edits by the caller appear on the next
     * draw. The redraw is posted through a new Handler on the calling thread's Looper, which must
     * exist or the Handler constructor throws.
     */
    public void setMatrix(Matrix matrix){
        this.matrix = matrix;
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                postInvalidate();
            }
        });
    }
    /**
     * Created by setLayout; this class never registers it, so it acts only after it is set as some
     * view's OnTouchListener.
     */
    public TouchListener mTouchListener;

    /**
     * width and height are the viewport that the content is clamped to and centered in; the
     * listener also takes the frame's measured size at this moment as the unscaled content size.
     */
    public void setLayout(int width,int height){
        mTouchListener = new TouchListener(width,height);
    }



    /**
     * Turns one-finger drags and two-finger pinches into translate and scale steps on its own
     * Matrix, which it pushes to the frame after every event. Each move starts again from
     * currentMatrix, a copy taken when a finger went down, so it applies the total offset or ratio
     * since then instead of stacking per-event deltas.
     */
    public class TouchListener implements OnTouchListener{
        private Matrix matrix = new Matrix();
        private Matrix currentMatrix = new Matrix();
        /**
         * mode is 0 when idle, MODE_DRAG after the first finger goes down and MODE_ZOOM after a
         * second one; ACTION_MOVE acts only in the last two.
         */
        private static final int MODE_DRAG = 1;

        private static final int MODE_ZOOM = 2;
        private int mode = 0;
        private PointF startPoint = new PointF();
        private PointF midPoint;
        private float startDis;
        /**
         * mMinScale and mMaxScale are overwritten on the first ACTION_DOWN: the scale at that
         * moment becomes the minimum, and mMaxScaleRank times it the maximum, so 0.2 gives a range
         * of 0.2 to 30.
         */
        private float mMaxScaleRank = 150f;
        private float mMaxScale = 1.0f;//最大缩放系数
        private float mMinScale = 0.21774194f;//最小缩放系数
        /**
         * isMinScale is set when checkFitScale clamps to the minimum, isMinScale2 when the scale
         * lands on 1.0 after truncation, and isMinScale3 while the current pinch is shrinking;
         * when all three hold, a pinch move re-centers the content.
         */
        private boolean isGetmMinScale = false;
        private boolean isMinScale = false;
        private boolean isMinScale2 = false;
        private boolean isMinScale3 = false;
        /**
         * Compared with the scale entries after they are truncated to six decimals.
         */
        double minScaleX = 1.0;
        double minScaleY = 1.0;
        private int imgWidth;
        private int imgHeight;
        /**
         * Unscaled content size, read from the frame's measured size when the listener is built
         * and never refreshed; if the frame had not been measured yet, both are 0 and the bound
         * checks then block every drag.
         */
        private int intrinsicWidth;
        private int intrinsicHeight;

        public TouchListener(int width,int height) {
            this.imgWidth = width;
            this.imgHeight = height;
            intrinsicWidth = getMeasuredWidth();
            intrinsicHeight = getMeasuredHeight();
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Masking strips the pointer index, so pointer-down and pointer-up events for any
            // extra finger match their cases.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    // Ending a gesture always clears isMinScale and isMinScale3; isMinScale2 is
                    // cleared only when all three flags were set.
                    if(isMinScale&&isMinScale2&&isMinScale3){
                        isMinScale2 = false;
                    }
                    isMinScale = false;
                    isMinScale3 = false;
                    // A release within 10 pixels of the down point on both axes counts as a tap.
                    // Because onTouch returns true, the view's own click handling never runs, so
                    // the registered OnClickListener is read from View's private fields by
                    // reflection and called directly; any exception is caught and the tap then
                    // does nothing.
                    if(Math.abs(event.getX()-startPoint.x)<10f&&Math.abs(event.getY()-startPoint.y)<10){
                        try{
                            //找到ListenerInfo对象
                            Class viewClazz = Class.forName("android.view.View");
                            Field mListenerInfoField =viewClazz.getDeclaredField("mListenerInfo");
                            mListenerInfoField.setAccessible(true);
                            Object mListenerInfo = mListenerInfoField.get(view);

                            //找到OnClickListener对象
                            Field mOnClickListenerField = mListenerInfo.getClass().getDeclaredField("mOnClickListener");
                            mOnClickListenerField.setAccessible(true);
                            Object mOnClickListenerVar = mOnClickListenerField.get(mListenerInfo);

                            //转OnClickListener为具体对象
                            if(mOnClickListenerVar != null && mOnClickListenerVar instanceof View.OnClickListener){
                                View.OnClickListener mOnClickListener = (View.OnClickListener)mOnClickListenerVar;

                                mOnClickListener.onClick(view);
                            }
                        }catch(Exception e){

                        }
                    }
                // ACTION_UP falls through into this case, so a full release and the lifting of one
                // of two fingers both reset mode to 0 and re-center or clamp the content. A finger
                // left down does not drag again until all fingers lift and a new ACTION_DOWN
                // arrives.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = 0;
                    float[] f = new float[9];
                    matrix.getValues(f);
                    makeImgCenter(f);
                    break;
                // Snapshot of the frame's matrix as the base for this gesture; once setMatrix has
                // received this listener's matrix, the two are the same object and this is a copy
                // of itself.
                case MotionEvent.ACTION_DOWN:
                    mode = MODE_DRAG;
                    currentMatrix.set(getMatrix());
                    // startPoint is both the drag origin and the reference point for the tap test
                    // on release.
                    startPoint.set(event.getX(), event.getY());
                    matrix.set(currentMatrix);
                    // Runs once per listener, so the scale at the very first touch becomes the
                    // minimum zoom.
                    if(!isGetmMinScale){
                        float[] f1 = new float[9];
                        matrix.getValues(f1);
                        mMinScale = f1[0];
                        mMaxScale = mMaxScaleRank * mMinScale;
                        isGetmMinScale = true;
                    }
                    break;
                // The pinch base is taken only when the fingers start more than 10 pixels apart.
                // Otherwise midPoint and currentMatrix keep their earlier values, and midPoint
                // stays null until the first such pinch, which makes the move step skip.
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = MODE_ZOOM;
                    startDis = distance(event);
                    if (startDis>10f){
                        midPoint = mid(event);
                        currentMatrix.set(getMatrix());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(mode==MODE_DRAG){

                        // Offsets are measured from the down point and applied to a fresh copy of
                        // currentMatrix, then clamped by checkDxBound and checkDyBound against
                        // that copy's values.
                        float dx1 = event.getX() - startPoint.x;
                        float dy = event.getY() - startPoint.y;
                        matrix.set(currentMatrix);
                        f = new float[9];
                        matrix.getValues(f);
                        dx1 = checkDxBound(f,dx1);
                        dy = checkDyBound(f,dy);
                        matrix.postTranslate(dx1, dy);
                    }else if(mode==MODE_ZOOM){
                        float endDis = distance(event);// 结束距离
                        if (endDis > 10f && midPoint != null) { // 两个手指并拢在一起的时候像素大于10
                            // Ratio of the current finger distance to the starting one, e.g. 300
                            // over 200 gives 1.5, applied around the midpoint recorded at
                            // pointer-down.
                            float scale = endDis / startDis;// 得到缩放倍数
                            matrix.set(currentMatrix);
                            if(scale>=1){
                                isMinScale3 = false;
                            }else {
                                isMinScale3 = true;
                            }
                            f = new float[9];
                            matrix.getValues(f);
                            scale = checkFitScale(scale,f);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            matrix.getValues(f);
                            // Truncation lets a float result just above 1.0, such as 1.0000004,
                            // match minScaleX, while 0.9999999 becomes 0.999999 and does not.
                            double x = Math.floor(f[0]*1000000)/1000000;
                            double y = Math.floor(f[4]*1000000)/1000000;

                            if(x==minScaleX&&y==minScaleY){
                                isMinScale2 = true;
                            }
                            // While a shrinking pinch is held at the clamped minimum at scale 1.0,
                            // the content is re-centered during the move instead of only on
                            // release.
                            if(isMinScale&&isMinScale2&&isMinScale3){
                                matrix.getValues(f);
                                makeImgCenter(f);
                            }
                        }
                    }
                    break;
            }
            // Every event, including those the switch ignores, hands the matrix to the frame and
            // schedules a redraw; returning true consumes the whole event stream.
            setMatrix(matrix);
            return true;
        }


        /**
         * Distance between pointers 0 and 1; it is only meaningful for events with at least two
         * pointers, because getX(1) needs a second one.
         */
        private float distance(MotionEvent event) {
            float dx = event.getX(1) - event.getX(0);
            float dy = event.getY(1) - event.getY(0);
            return (float)Math.sqrt(dx * dx + dy * dy);
        }

        /**
         * Midpoint of the two pointers, used as the fixed point of the pinch scale.
         */
        private PointF mid(MotionEvent event) {
            float midX = (event.getX(1) + event.getX(0)) / 2;
            float midY = (event.getY(1) + event.getY(0)) / 2;
            return new PointF(midX, midY);
        }

        /**
         * No vertical movement while the scaled content is shorter than imgHeight; otherwise the
         * top edge is kept at or above 0 and the bottom edge at or below imgHeight. With
         * intrinsicHeight 1000, scale 0.5 and imgHeight 400, translation must stay in -100 to 0:
         * from -50, dy 80 becomes 50 and dy -80 becomes -50.
         */
        private float checkDyBound(float[] f,float dy){
            float height = imgHeight;
            if(intrinsicHeight * f[Matrix.MSCALE_Y]<height){
                return 0;
            }
            if((f[Matrix.MTRANS_Y] + dy)>0){
                dy = -f[Matrix.MTRANS_Y];
            }else if((f[Matrix.MTRANS_Y] + dy)<-(intrinsicHeight * f[Matrix.MSCALE_Y]-height)){
                dy = -(intrinsicHeight * f[Matrix.MSCALE_Y]-height)-f[Matrix.MTRANS_Y];
            }
            return dy;
        }

        /**
         * Horizontal counterpart of checkDyBound: no movement while the scaled width is under
         * imgWidth, otherwise the left edge stays at or left of 0 and the right edge at or right
         * of imgWidth.
         */
        private float checkDxBound(float[] f,float dx){
            float width = imgWidth;
            if(intrinsicWidth * f[Matrix.MSCALE_X]<width){
                return 0;
            }
            if((f[Matrix.MTRANS_X] +dx)>0){
                dx = -f[Matrix.MTRANS_X];
            }else if((f[Matrix.MTRANS_X] +dx)<-(intrinsicWidth * f[Matrix.MSCALE_X]-width)){
                dx = -(intrinsicWidth * f[Matrix.MSCALE_X]-width)-f[Matrix.MTRANS_X];
            }
            return dx;
        }

        /**
         * Limits the resulting scale, current scale times factor, to mMinScale..mMaxScale. E.g.
         * current 0.5, minimum 0.5 and factor 0.8 would give 0.4, so the factor becomes 1.0 and
         * isMinScale is set.
         */
        private float checkFitScale(float scale,float[] f){
            if(f[Matrix.MSCALE_X]*scale>mMaxScale){
                scale = mMaxScale/f[Matrix.MSCALE_X];
            }
            if(f[Matrix.MSCALE_X]*scale<mMinScale){
                scale = mMinScale/f[Matrix.MSCALE_X];
                isMinScale = true;
            }

            return scale;
        }

        /**
         * All edges are computed from f before any translate, and each postTranslate adds to the
         * shared matrix. A dimension smaller than the viewport is centered, e.g. imgHeight 400 and
         * content 300 high at top 20 move by 200 - 150 - 20... more exactly (400-300)/2-20 = 30,
         * so the top sits at 50; a larger dimension is shifted to close a gap at either edge, and
         * only one of the two gaps can occur.
         */
        private void makeImgCenter(float[] f){
            float height = imgHeight;
            float width = imgWidth;
            float imgH = intrinsicHeight * f[Matrix.MSCALE_Y];
            float imgW = intrinsicWidth* f[Matrix.MSCALE_X];
            float topSpace = f[Matrix.MTRANS_Y];
            float leftSpace = f[Matrix.MTRANS_X];
            float bottomSpace = topSpace + imgH;
            float rightSpace = leftSpace +imgW;
            if(imgH<height){
                matrix.postTranslate(0,(height-imgH)/2-topSpace);
            }
            if(imgW<width){
                matrix.postTranslate((width-imgW)/2-leftSpace,0);
            }
            if(imgH>=height){
                if (topSpace>0) {
                    matrix.postTranslate(0,-topSpace);
                }
                if(bottomSpace<height){
                    matrix.postTranslate(0,height-bottomSpace);
                }

            }
            if(imgW>=width){
                if(leftSpace>0){
                    matrix.postTranslate(-leftSpace,0);
                }
                if (rightSpace<width){
                    matrix.postTranslate(width-rightSpace,0);
                }
            }
        }
    }

    /**
     * Draws three layers in order: an optional bitmap stretched to the view, the strokes built
     * from addDot and the strokes loaded by addDots. Dots stay in pen coordinates and are mapped
     * to view pixels when a stroke's path is built.
     */
    public class SignatureView extends View {
        private static final boolean DITHER_FLAG = true;
        private Bitmap mSignature = null;
        private Paint mPaint = new Paint();
        private Path mPath = new Path();
        private static final boolean GESTURE_RENDERING_ANTIALIAS = true;

        /**
         * Strokes from addDot; the last entry supplies the color and width for drawing curStroke,
         * and addDot keeps curStroke as that entry while its dots arrive.
         */
        public ArrayList<AFStroke> strokes = new ArrayList<>();
        AFStroke curStroke = new AFStroke();
        /**
         * isFirst means the next -114 dot starts a stroke; lastDot is the last dot kept, from
         * which spacing and the inserted points are computed.
         */
        boolean isFirst;
        CoordinateInfo lastDot;
        AFStroke1 curStroke1 = new AFStroke1();
        Gson gson = new Gson();
        public ArrayList<AFStroke1> strokes1 = new ArrayList<>();

        /**
         * Seeds each list with its current stroke so both lists start non-empty; the width uses
         * pagerWidth and pagerHeight, which the sizing constructor has set by the time this runs.
         */
        private void init(Context context) {
            setWillNotDraw(false);
            mPaint.setAntiAlias(GESTURE_RENDERING_ANTIALIAS);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setDither(DITHER_FLAG);
            curStroke = new AFStroke();
            isFirst = true;
            curStroke.setColor(ZBHPenPaint.getInstance().getPaintColor());
            curStroke.setStrokeWidth(ZBHPenPaint.getInstance().getPaintThickness() * pagerWidth / pagerHeight);
            strokes.add(curStroke);
            curStroke1 = new AFStroke1();
            strokes1.add(curStroke1);
        }

        public SignatureView(Context context) {
            super(context);
            init(context);
        }

        public SignatureView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public SignatureView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init(context);
        }


        /**
         * Dots for other pages are ignored. A -114 dot extends the current stroke and builds only
         * its unbuilt dots; a -26 dot closes the stroke with flushTail and starts the next one.
         */
        public void addDot(CoordinateInfo dot) {
            if (pageAddress.equals(dot.pageAddress)) {
                if (dot.state == -114) {
                    if (isFirst) {
                        isFirst = false;
                        curStroke.add(dot);
                        lastDot = dot;
                    } else {
                        if (lastDot == null) {
                            return;
                        }
                        double distance = Math.sqrt(Math.pow(dot.coordX - lastDot.coordX, 2) + Math.pow(dot.coordY - lastDot.coordY, 2));
                        // A dot within 2.5 pen units of the last kept dot is dropped and lastDot
                        // does not move, so slow movement is measured from the last drawn point.
                        if (distance <= 2.5) {
                            //距离太近，不画了
                            return;
                        }

                        // Two points at one third and two thirds of the way from lastDot go in
                        // before the new dot, giving the curve builder more points; integer
                        // division truncates, so from (0,0) to (10,5) they are (3,1) and (6,3).
                        CoordinateInfo dot1 = new CoordinateInfo(-114, "0.0.0.0", (lastDot.coordX * 2 + dot.coordX) / 3, (lastDot.coordY * 2 + dot.coordY) / 3, 100, 1, 1L, false, 0, 0);
                        CoordinateInfo dot2 = new CoordinateInfo(-114, "0.0.0.0", (lastDot.coordX + dot.coordX * 2) / 3, (lastDot.coordY + dot.coordY * 2) / 3, 100, 1, 1L, false, 0, 0);
                        curStroke.add(dot1);
                        curStroke.add(dot2);
                        curStroke.add(dot);
                        lastDot = dot;
                    }
                    // Color and width are read again from ZBHPenPaint on each dot, so a change
                    // made mid-stroke applies to the whole stroke.
                    curStroke.setColor(ZBHPenPaint.getInstance().getPaintColor());
                    curStroke.setStrokeWidth(ZBHPenPaint.getInstance().getPaintThickness() * pagerWidth / pagerHeight);
                    // Only dots from lastDrawIdx on are processed, so each call extends the
                    // existing path.
                    curStroke.buildBezierPath(getWidth(), getHeight());
                    strokes.add(curStroke);
                } else if (dot.state == -26) {
                    // Draws the one or two points still buffered in the finished stroke. The empty
                    // stroke appended next becomes the list's last entry, and curStroke becomes
                    // another new stroke, which joins the list with its first -114 dot.
                    curStroke.flushTail();
                    curStroke = new AFStroke();
                    isFirst = true;
                    curStroke.setColor(ZBHPenPaint.getInstance().getPaintColor());
                    curStroke.setStrokeWidth(ZBHPenPaint.getInstance().getPaintThickness() * pagerWidth / pagerHeight);
                    strokes.add(curStroke);
                    curStroke = new AFStroke();
                }
                invalidate();
            }
        }

        /**
         * Replaces all strokes loaded before while leaving the addDot strokes untouched; each
         * FormMessageInfo holds one stroke as a JSON list of points, drawn with its own color and
         * thickness.
         */
        public void addDots(List<FormMessageInfo> infoList) {
            strokes1.clear();
            curStroke1 = new AFStroke1();
            for (FormMessageInfo info : infoList) {
                String str = info.getStrokePoint();
                List<ZBHPenPoint> penPoints = gson.fromJson(str, new TypeToken<List<ZBHPenPoint>>() {
                }.getType());
                int size = penPoints.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        // The entry at index 0 only opens a stroke: a styled AFStroke1 is listed,
                        // then curStroke1 is replaced by a fresh one that receives the points from
                        // index 1 on, so point 0 is not added as a dot.
                        if (i == 0) {
                            curStroke1 = new AFStroke1();
                            curStroke1.setColor(info.getC());
                            curStroke1.setStrokeWidth(info.getTn() * pagerWidth / paperHeight);
                            strokes1.add(curStroke1);
                            curStroke1 = new AFStroke1();
                        } else {
                            CoordinateInfo dot = new CoordinateInfo(-114, "0.0.0.0", penPoints.get(i).getX(), penPoints.get(i).getY(), 100, 1, 1L, false, 0, 0);
                            curStroke1.add(dot);

                            // The path grows after each point against the view's current size;
                            // while the view is 0 wide or high nothing is built.
                            curStroke1.buildBezierPath(getWidth(), getHeight());
                            curStroke1.setColor(info.getC());
                            curStroke1.setStrokeWidth(info.getTn() * pagerWidth / paperHeight);
                            strokes1.add(curStroke1);
                        }
                    }
                    // Draws the one or two points left in the buffer after the last full segment.
                    curStroke1.flushTail();
                }
            }
            invalidate();
        }

        /**
         * The bitmap is drawn stretched over the whole view beneath all strokes; null removes it.
         */
        public void setSignatureBitmap(Bitmap signature) {
            mSignature = signature;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mSignature != null) {
                canvas.drawBitmap(mSignature, null, new Rect(0, 0, getWidth(), getHeight()), null);
            }
            // Each entry but the last is drawn with a new Paint styled like mPaint but with its
            // own width and color; entries with no built path, such as the empty ones added at
            // stroke ends, are skipped.
            for (int i = 0; i < strokes.size() - 1; i++) {
                if (strokes.get(i).fullPath != null) {
                    Paint paint = new Paint();
                    paint.setAntiAlias(GESTURE_RENDERING_ANTIALIAS);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeWidth(strokes.get(i).getStrokeWidth());
                    paint.setDither(DITHER_FLAG);
                    paint.setColor(Color.parseColor(strokes.get(i).getColor()));
                    canvas.drawPath(strokes.get(i).fullPath, paint);
                }
            }
            // The stroke in progress is drawn with the color and width of the list's last entry,
            // which is curStroke itself while dots arrive.
            if (curStroke.fullPath != null) {
                Paint paint = new Paint();
                paint.setAntiAlias(GESTURE_RENDERING_ANTIALIAS);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setDither(DITHER_FLAG);
                if (strokes.size() > 0) {
                    if (strokes.get(strokes.size() - 1) != null) {
                        paint.setColor(Color.parseColor(strokes.get(strokes.size() - 1).getColor()));
                        paint.setStrokeWidth(strokes.get(strokes.size() - 1).getStrokeWidth());
                    } else {
                        paint.setColor(Color.parseColor(ZBHPenPaint.getInstance().getPaintColor()));
                        paint.setStrokeWidth(strokes.get(strokes.size() - 1).getStrokeWidth());
                    }
                } else {
                    paint.setColor(Color.parseColor(ZBHPenPaint.getInstance().getPaintColor()));
                    paint.setStrokeWidth(strokes.get(strokes.size() - 1).getStrokeWidth());
                }
                canvas.drawPath(curStroke.fullPath, paint);
            }

            for (int i = 0; i < strokes1.size() - 1; i++) {
                if (strokes1.get(i).fullPath != null) {
                    Paint paint = new Paint();
                    paint.setAntiAlias(GESTURE_RENDERING_ANTIALIAS);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeWidth(strokes1.get(i).getStrokeWidth());
                    paint.setDither(DITHER_FLAG);
                    // Loaded strokes with no color are drawn black; Color.parseColor throws
                    // IllegalArgumentException for a color string it cannot parse.
                    if (strokes1 == null || strokes1.get(i).getColor() == null) {
                        paint.setColor(Color.BLACK);
                    } else {
                        paint.setColor(Color.parseColor(strokes1.get(i).getColor()));
                    }
                    canvas.drawPath(strokes1.get(i).fullPath, paint);
                }
            }
            if (curStroke1.fullPath != null) {
                Paint paint = new Paint();
                paint.setAntiAlias(GESTURE_RENDERING_ANTIALIAS);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setDither(DITHER_FLAG);
                if (strokes1.size() > 0) {
                    if (strokes1.get(strokes1.size() - 1) != null) {
                        paint.setColor(strokes1.get(strokes1.size() - 1).getColor() == null ? Color.BLACK : Color.parseColor(strokes1.get(strokes1.size() - 1).getColor()));
                        paint.setStrokeWidth(strokes1.get(strokes1.size() - 1).getStrokeWidth());
                    } else {
                        paint.setColor(Color.parseColor(ZBHPenPaint.getInstance().getPaintColor()));
                        paint.setStrokeWidth(strokes1.get(strokes1.size() - 1).getStrokeWidth());
                    }
                } else {
                    paint.setColor(Color.parseColor(ZBHPenPaint.getInstance().getPaintColor()));
                    paint.setStrokeWidth(strokes1.get(strokes1.size() - 1).getStrokeWidth());
                }
                canvas.drawPath(curStroke1.fullPath, paint);
            }
        }


        /**
         * Holds one stroke's dots in pen coordinates and grows its Path step by step: lastDrawIdx
         * counts the dots already consumed, and pts with ctr carry the unfinished curve between
         * calls.
         */
        public class AFStroke {
            public Path fullPath;
            private float StrokeWidth;

            public float getStrokeWidth() {
                return StrokeWidth;
            }

            public void setStrokeWidth(float strokeWidth) {
                StrokeWidth = strokeWidth;
            }

            private String color;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            private ArrayList<CoordinateInfo> dots = null;

            public boolean add(CoordinateInfo dot) {
                dots.add(dot);
                return true;
            }

            public CoordinateInfo get(int i) {
                return dots.get(i);
            }

            private ArrayList<CoordinateInfo> getDots() {
                return dots;
            }

            /**
             * Number of points buffered in pts after pts[0]; between calls it is 0, 1 or 2,
             * because reaching 3 emits a segment and drops it back to 1.
             */
            int ctr;
            ArrayList<CGPoint> pts; // 曲线计算用的点缓存，共4个

            public int lastDrawIdx; // 还没来得及画的点的idx

            public class CGPoint {
                public float x;
                public float y;

                public CGPoint(float x0, float y0) {
                    x = x0;
                    y = y0;
                }
            }

            private CGPoint BLEPoint2Point(int x, int y, int width, int height) {
                float targetX;
                float targetY;
                // Input at or beyond the paper edge is set to the view edge, width. Inside the
                // paper the value is scaled by width/paperWidth. With
                // paperWidth 1000 and width 500, x 400 maps to 200.
                if (x >= paperWidth) {
                    targetX = width;
                } else {
                    targetX = (float) x * ((float) width / paperWidth);
                }

                if (y >= paperHeight) {
                    targetY = height;
                } else {
                    targetY = (float) y * ((float) height / paperHeight);
                }
                return new CGPoint(targetX, targetY);
            }

            /**
             * pts starts with four zero points so buildBezierPath can set any slot from 0 to 3.
             */
            public AFStroke() {
                dots = new ArrayList<CoordinateInfo>();

                pts = new ArrayList<CGPoint>();
                for (int i = 0; i < 4; i++) {
                    pts.add(new CGPoint(0, 0));
                }
            }

            /**
             * Returns early without advancing lastDrawIdx while the view has no size or the stroke
             * has no dots, so those dots are handled by a later call; an exception is printed and
             * also leaves lastDrawIdx unchanged.
             */
            private void buildBezierPath(int width, int height, int startIdx, int stopIdx) {
                try {
                    if (width == 0 || height == 0 || (getDots() == null || getDots().size() <= 0)) {
                        return;
                    }

                    if (fullPath == null) {
                        fullPath = new Path();
                        ctr = 0;
                    }
                    for (int idx = startIdx; idx < stopIdx; idx++) {
                        CoordinateInfo Dot = getDots().get(idx);
                        CGPoint pt = BLEPoint2Point(Dot.coordX, Dot.coordY, width, height);

                        // Only the stroke's very first dot seeds pts[0]; later batches go on from
                        // the points left in pts.
                        if (idx == 0) {
                            pts.set(0, pt); // 第一个点开始的时候，只记录，什么都不做
                            Log.d(TAG, "buildBezierPath: " + 0);
                            continue;
                        }
                        ctr++;
                        pts.set(ctr, pt); // 画完曲线后此点保留，不需要被清理。后续曲线的头

                        // Every second point after the first completes a segment: slot 2 is
                        // replaced by the midpoint of slots 1 and 3, so the point stored there
                        // does not shape the curve. E.g. start (0,0), control (10,0) and slot 3
                        // (20,10) draw to (15,5), and the next segment starts at (15,5) with
                        // control (20,10), so joins stay smooth; each segment begins with its own
                        // moveTo.
                        if (ctr == 3) {
                            Log.d(TAG, "buildBezierPath: " + ctr);
                            pts.set(2, new CGPoint((pts.get(1).x + pts.get(3).x) / 2, (pts.get(1).y + pts.get(3).y) / 2)); // 切割控制点
                            fullPath.moveTo(pts.get(0).x, pts.get(0).y);
                            fullPath.quadTo(pts.get(1).x, pts.get(1).y, pts.get(2).x, pts.get(2).y); // 画出曲线
                            pts.set(0, pts.get(2)); // 使用点2的原始值替代，将它移动到点1这个位置，实现顺序前移
                            pts.set(1, pts.get(3)); // 使用点3的原始值替代，将它移动到点2的位置，同上

                            ctr = 1; // 有2个点，但最新的点作为控制点，仅保留在那里，并未被处理
                        }
                        // 如果刚好笔画只有2个点，直接画出来。另外需要满足是笔画的最后一个点
                        if (idx == stopIdx - 1) // 最后一个点的坐标（或者说索引）
                        {
                            // Within a build the tail is flushed only when the last dot in this
                            // batch has state -25. Otherwise one or two buffered points stay in
                            // pts until more dots arrive or flushTail runs at the stroke's end.
                            if (Dot.state == -25) {
                                // ctr 1 draws a straight line to slot 1, and ctr 2 draws a cubic
                                // with both control points at slot 1 ending at slot 2.
                                if (ctr > 0 && ctr < 3) {
                                    Log.d(TAG, "buildBezierPath: " + ctr);
                                    if (ctr == 1) {
                                        fullPath.lineTo(pts.get(ctr).x,
                                                pts.get(ctr).y);
                                    } else {
                                        CGPoint ctl = pts.get(ctr - 1);
                                        fullPath.cubicTo(ctl.x, ctl.y, ctl.x, ctl.y, pts.get(ctr).x, pts.get(ctr).y);
                                    }

                                }
                            }
                        }
                    }
                    // Marks every dot before stopIdx as consumed, so the next call starts after
                    // them.
                    lastDrawIdx = stopIdx;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Builds only the dots added since the last completed build, in view pixels for the
             * given size; dots built earlier keep the size used then, so a later size change does
             * not rescale them.
             */
            public void buildBezierPath(int width, int height) {
                buildBezierPath(width, height, lastDrawIdx, dots.size());
            }

            /**
             * Finishes the stroke with the one or two buffered points. An empty path first moves
             * to slot 0, so a stroke too short for any segment still starts at its first point;
             * ctr is not reset, so each call appends the tail again.
             */
            private void flushTail() {
                if (fullPath != null && ctr > 0 && ctr < 3) {
                    if (fullPath.isEmpty()) {
                        fullPath.moveTo(pts.get(0).x, pts.get(0).y);
                    }
                    if (ctr == 1) {
                        fullPath.lineTo(pts.get(ctr).x, pts.get(ctr).y);
                    } else {
                        CGPoint ctl = pts.get(ctr - 1);
                        fullPath.cubicTo(ctl.x, ctl.y, ctl.x, ctl.y, pts.get(ctr).x, pts.get(ctr).y);
                    }
                }
            }
        }

        /**
         * Same dot buffering, coordinate mapping and curve building as AFStroke, used for the
         * strokes loaded by addDots; it also carries a Paint field with accessors.
         */
        public class AFStroke1 {
            public Path fullPath;
            private float StrokeWidth;
            Paint paint;

            public float getStrokeWidth() {
                return StrokeWidth;
            }

            public void setStrokeWidth(float strokeWidth) {
                StrokeWidth = strokeWidth;
            }

            private String color;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public Paint getPaint() {
                return paint;
            }

            public void setPaint(Paint paint) {
                this.paint = paint;
            }

            private ArrayList<CoordinateInfo> dots = null;

            public boolean add(CoordinateInfo dot) {
                dots.add(dot);
                return true;
            }

            public CoordinateInfo get(int i) {
                return dots.get(i);
            }

            private ArrayList<CoordinateInfo> getDots() {
                return dots;
            }

            int ctr;
            ArrayList<CGPoint> pts; // 曲线计算用的点缓存，共4个

            public int lastDrawIdx; // 还没来得及画的点的idx

            public class CGPoint {
                public float x;
                public float y;

                public CGPoint(float x0, float y0) {
                    x = x0;
                    y = y0;
                }
            }

            /**
             * Maps each axis as AFStroke does: with paperHeight 800 and a view 400 high, y 200
             * becomes 100 and any y of 800 or more becomes 400.
             */
            private CGPoint BLEPoint2Point(int x, int y, int width, int height) {
                float targetX;
                float targetY;
                if (x >= paperWidth) {
                    targetX = width;
                } else {
                    targetX = (float) x * ((float) width / paperWidth);
                }

                if (y >= paperHeight) {
                    targetY = height;
                } else {
                    targetY = (float) y * ((float) height / paperHeight);
                }
                return new CGPoint(targetX, targetY);
            }

            public AFStroke1() {
                dots = new ArrayList<CoordinateInfo>();

                pts = new ArrayList<CGPoint>();
                for (int i = 0; i < 4; i++) {
                    pts.add(new CGPoint(0, 0));
                }
            }

            /**
             * Same early return and consumption rules as AFStroke's builder: lastDrawIdx advances
             * only when a build completes.
             */
            private void buildBezierPath(int width, int height, int startIdx, int stopIdx) {
                try {
                    if (width == 0 || height == 0 || (getDots() == null || getDots().size() <= 0)) {
                        return;
                    }

                    if (fullPath == null) {
                        fullPath = new Path();
                        ctr = 0;
                    }
                    for (int idx = startIdx; idx < stopIdx; idx++) {
                        CoordinateInfo Dot = getDots().get(idx);
                        CGPoint pt = BLEPoint2Point(Dot.coordX, Dot.coordY, width, height);

                        if (idx == 0) {
                            pts.set(0, pt); // 第一个点开始的时候，只记录，什么都不做
                            continue;
                        }
                        ctr++;
                        pts.set(ctr, pt); // 画完曲线后此点保留，不需要被清理。后续曲线的头

                        if (ctr == 3) {
                            pts.set(2, new CGPoint((pts.get(1).x + pts.get(3).x) / 2, (pts.get(1).y + pts.get(3).y) / 2)); // 切割控制点
                            fullPath.moveTo(pts.get(0).x, pts.get(0).y);
                            fullPath.quadTo(pts.get(1).x, pts.get(1).y, pts.get(2).x, pts.get(2).y); // 画出曲线
                            pts.set(0, pts.get(2)); // 使用点2的原始值替代，将它移动到点1这个位置，实现顺序前移
                            pts.set(1, pts.get(3)); // 使用点3的原始值替代，将它移动到点2的位置，同上

                            ctr = 1; // 有2个点，但最新的点作为控制点，仅保留在那里，并未被处理
                        }
                        // 如果刚好笔画只有2个点，直接画出来。另外需要满足是笔画的最后一个点
                        if (idx == stopIdx - 1) // 最后一个点的坐标（或者说索引）
                        {
                            // As in AFStroke, the tail is drawn here only when the batch's last
                            // dot has state -25; otherwise flushTail draws it.
                            if (Dot.state == -25) {
                                if (ctr > 0 && ctr < 3) {
                                    Log.d(TAG, "buildBezierPath: " + ctr);
                                    if (ctr == 1) {
                                        fullPath.lineTo(pts.get(ctr).x,
                                                pts.get(ctr).y);
                                    } else {
                                        CGPoint ctl = pts.get(ctr - 1);
                                        fullPath.cubicTo(ctl.x, ctl.y, ctl.x, ctl.y, pts.get(ctr).x, pts.get(ctr).y);
                                    }

                                }
                            }
                        }
                    }
                    lastDrawIdx = stopIdx;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Incremental entry point that addDots calls after each added point.
             */
            public void buildBezierPath(int width, int height) {
                buildBezierPath(width, height, lastDrawIdx, dots.size());
            }

            /**
             * addDots calls this once per loaded stroke after its last point; it draws the
             * buffered tail the same way as AFStroke's flushTail.
             */
            private void flushTail() {
                if (fullPath != null && ctr > 0 && ctr < 3) {
                    if (fullPath.isEmpty()) {
                        fullPath.moveTo(pts.get(0).x, pts.get(0).y);
                    }
                    if (ctr == 1) {
                        fullPath.lineTo(pts.get(ctr).x, pts.get(ctr).y);
                    } else {
                        CGPoint ctl = pts.get(ctr - 1);
                        fullPath.cubicTo(ctl.x, ctl.y, ctl.x, ctl.y, pts.get(ctr).x, pts.get(ctr).y);
                    }
                }
            }
        }

    }

}
