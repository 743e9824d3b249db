package com.welraria.zbnote.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Cover carousel of the home tab (FirstFragment): with the pager's negative page margin the side
 * pages overlap the current one, so they are shrunk and kept behind it.
 */
public class LoopTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // The page nearest the centre is drawn on top of the ones it overlaps.
        page.setTranslationZ(-Math.abs(position));
    }
}
