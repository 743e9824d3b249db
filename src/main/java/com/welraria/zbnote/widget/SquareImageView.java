/*
 * Image view measured with its width constraint for both dimensions, so a fixed width gives a
 * square.
 */
package com.welraria.zbnote.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // An exact 120px width spec thus yields 120 by 120.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
