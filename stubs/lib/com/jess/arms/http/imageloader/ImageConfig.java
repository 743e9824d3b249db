/* Stand-in for MVPArms (com.jess.arms, not served by any registry): the base of image load requests. */
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

/**
 * What to load (url), where to show it (imageView) and what to show meanwhile (placeholder).
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int placeholder;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }
}
