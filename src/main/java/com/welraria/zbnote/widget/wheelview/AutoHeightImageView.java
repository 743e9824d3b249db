/*
 * Sizes the image view's height from its measured width and the drawable's height-to-width ratio,
 * fixing the height exactly.
 */
package com.welraria.zbnote.widget.wheelview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public  class AutoHeightImageView extends ImageView {
    public AutoHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = this.getDrawable();

        if (d != null && d.getMinimumWidth() > 0) {
            // 按图片宽高比计算高度
            int width = d.getMinimumWidth();
            // Height over width of the drawable, e.g. 200/100 gives 2.0; a zero minimum width
            // is left to the default measurement.
            float picsizeScale = (float) d.getMinimumHeight() / width;

            // A width spec of 300 with a ratio of 2.0 yields an exact height of 600.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec
                    .getSize(widthMeasureSpec) * picsizeScale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
