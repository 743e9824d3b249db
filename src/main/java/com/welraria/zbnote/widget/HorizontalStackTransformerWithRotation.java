package com.welraria.zbnote.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Card stack for the archived pages (FillingRecordDetailActivity): the coming pages wait stacked
 * under the current one, each a little smaller and lower, and the current page tilts away as it is
 * swiped off to the left. Only as many cards show as the pager keeps alive beside the current one.
 */
public class HorizontalStackTransformerWithRotation implements ViewPager.PageTransformer {

    private static final float SCALE_STEP = 0.05f;
    private static final float OFFSET_STEP_DP = 10f;
    private static final float MAX_ROTATION = 15f;

    private final ViewPager viewPager;

    public HorizontalStackTransformerWithRotation(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= 0) {
            // The current page (0) or one leaving to the left: it slides normally and turns about
            // its bottom centre.
            page.setTranslationX(0f);
            page.setTranslationY(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setPivotX(page.getWidth() / 2f);
            page.setPivotY(page.getHeight());
            page.setRotation(MAX_ROTATION * position);
            page.setAlpha(position < -1 ? 0f : 1f);
            page.setTranslationZ(0f);
        } else {
            // A coming page: held in place under the current one instead of sliding in.
            float scale = 1f - SCALE_STEP * position;
            page.setRotation(0f);
            page.setPivotX(page.getWidth() / 2f);
            page.setPivotY(page.getHeight() / 2f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationX(-page.getWidth() * position);
            page.setTranslationY(OFFSET_STEP_DP * page.getResources().getDisplayMetrics().density * position);
            page.setAlpha(position > viewPager.getOffscreenPageLimit() ? 0f : 1f);
            page.setTranslationZ(-position);
        }
    }
}
