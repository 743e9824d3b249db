/*
 * Keeps one shared stroke Paint for pen drawing, plus a saved color and thickness. The private
 * constructor saves Black and TWO as defaults and sets the Paint up as a round-capped,
 * anti-aliased stroke; getInstance creates it lazily with double-checked locking. The Paint handed
 * out is the inner field, not this object. getPaint copies the saved color and thickness onto it
 * on every call, while setPaintStyleInfo changes the Paint directly and leaves the saved values
 * alone, so the next getPaint overwrites it. The two enums hold the palette and thickness choices
 * that the list methods return.
 */
package com.welraria.zbnote.widget;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ZBHPenPaint extends Paint{

    private static final String PAINT_COLOR="paintcolor";
    private static final String PAINT_THICKNESS="paintthickness";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ZBHPenPaint mZBHPenPaint;
    /**
     * Hex string that getPaint passes to Color.parseColor, so it must be a format that method
     * accepts.
     */
    private String mPaintColor;
    private int mPaintThickness;
    private Paint paint;

    //单例模式
    private ZBHPenPaint(){
        mPaintColor= ZBHPenPaint.StrokeColor.Black.getColor();
        mPaintThickness= ZBHPenPaint.StrokeThickness.TWO.getThicknessvalue();
        paint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.DITHER_FLAG);
        initPaint();
    }

    public static ZBHPenPaint getInstance(){
        if (mZBHPenPaint==null){
            synchronized (ZBHPenPaint.class){
                if (mZBHPenPaint==null){
                    mZBHPenPaint=new ZBHPenPaint();
                }
            }
        }
        return mZBHPenPaint;
    }

    private void initPaint(){
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // setFlags replaces every flag, so dither, anti-alias and bitmap filtering are all
        // passed here to keep them set.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    }

    public void setPaintStyleInfo(String color,String thickness){
        // If either value is null or empty, both fall back to Black and width 100 (TWO).
        if(TextUtils.isEmpty(color)||TextUtils.isEmpty(thickness)){
            //如果传的颜色和画笔的值为空 ，那么默认画笔是Black和TWO
            paint.setColor(Color.parseColor(StrokeColor.Black.getColor()));
            paint.setStrokeWidth(Float.valueOf(StrokeThickness.TWO.getThicknessvalue()));
        }else{
            //判断传递过来的颜色格式是否正确 eg: #000000 #fffff
            if(color.startsWith("#")){
                paint.setStrokeWidth(Float.valueOf(thickness));
                paint.setColor(Color.parseColor(color));
            }
        }
    }

    public Paint getPaint(){
        // These calls run on every getPaint, so the returned Paint reflects the saved values; the
        // same instance goes to every caller, so a change one caller makes is seen by the rest.
        paint.setStrokeWidth(getPaintThickness());
        paint.setColor(Color.parseColor(getPaintColor()));
        return paint;
    }

    /**
     * Codes run 1 to 11; getStrokeColorList returns the first ten in declaration order and leaves
     * out ZISE.
     */
    public enum StrokeColor {

        Black(1, "#000000"),
        Red(2, "#FE0000"),
        Blue(3, "#0000FE"),
        Green(4, "#00AF50"),
        Purple(5, "#7030A0"),
        Brown(6, "#C3D119"),
        Yellow(7, "#FFFF01"),
        Gray(8, "#BFBFBF"),
        Skyblue(9, "#01B0F1"),
        Lightgrey(10, "#F2F2F2"),
        ZISE(11, "#7a219d");

        private int code;
        private String color;

        StrokeColor(int code, String color) {
            this.code=code;
            this.color=color;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getColor() {
            return color;
        }

        /**
         * Enum constants are shared, so this setter changes the color for every user of the
         * constant in the process.
         */
        public void setColor(String color) {
            this.color = color;
        }
    }

    public enum StrokeThickness{

        /**
         * These values are passed straight to Paint.setStrokeWidth, which takes pixels.
         */
        ONE(50),
        TWO(100),
        THREE(200),
        FOUR(400),
        FIVE(400);

        private int thicknessvalue;

        StrokeThickness(int value){
            this.thicknessvalue=value;
        }

        public int getThicknessvalue() {
            return thicknessvalue;
        }

        /**
         * Like StrokeColor.setColor, this changes the shared constant for the whole process.
         */
        public void setThicknessvalue(int thicknessvalue) {
            this.thicknessvalue = thicknessvalue;
        }
    }

    public void savePaintColor(String paintColor){
        // A null or empty color keeps the previous saved color.
        if(!TextUtils.isEmpty(paintColor)){
            this.mPaintColor=paintColor;
        }
    }

    public void savePaintThickness(int paintThickness){
        // Zero or a negative thickness keeps the previous saved thickness.
        if(paintThickness>0){
            this.mPaintThickness=paintThickness;
        }
    }

    public String getPaintColor() {
        return mPaintColor;
    }

    public int getPaintThickness() {
        return mPaintThickness;
    }

    /**
     * Returns the five enum values in order ONE to FIVE: 50, 100, 200, 400, 400.
     */
    public List<Integer> getStrokeThicknessList(){

        List<Integer> list=new ArrayList<>();
        list.add(StrokeThickness.ONE.getThicknessvalue());
        list.add(StrokeThickness.TWO.getThicknessvalue());
        list.add(StrokeThickness.THREE.getThicknessvalue());
        list.add(StrokeThickness.FOUR.getThicknessvalue());
        list.add(StrokeThickness.FIVE.getThicknessvalue());
        return list;
    }

    public List<String> getStrokeColorList(){
        List<String> list=new ArrayList<>();
        list.add(StrokeColor.Black.getColor());
        list.add(StrokeColor.Red.getColor());
        list.add(StrokeColor.Blue.getColor());
        list.add(StrokeColor.Green.getColor());
        list.add(StrokeColor.Purple.getColor());

        list.add(StrokeColor.Brown.getColor());
        list.add(StrokeColor.Yellow.getColor());
        list.add(StrokeColor.Gray.getColor());
        list.add(StrokeColor.Skyblue.getColor());
        list.add(StrokeColor.Lightgrey.getColor());
        return list;
    }
}
