/* Stand-in for MVPArms (com.jess.arms, not served by any registry): the image loader, backed by
 * Glide as MVPArms' Glide strategy is. Provided by AppComponent.imageLoader(). */
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class ImageLoader {

    /**
     * Loads config's url into its ImageView with Glide; the Glide options (center crop, circle)
     * come from an ImageConfigImpl.
     */
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        RequestOptions options = new RequestOptions();
        if (config instanceof ImageConfigImpl) {
            ImageConfigImpl impl = (ImageConfigImpl) config;
            if (impl.isCenterCrop()) {
                options = options.centerCrop();
            }
            if (impl.isCircle()) {
                options = options.circleCrop();
            }
        }
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
    }
}
