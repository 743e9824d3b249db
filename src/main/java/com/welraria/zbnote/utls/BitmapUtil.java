package com.welraria.zbnote.utls;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the page background images of the note screens and lists.
 */
public class BitmapUtil {

    /**
     * Downloads the image at url off the main thread and shows it as a bitmap in imageView. Glide
     * ties the request to the view, so a recycled list row drops the load it no longer shows.
     */
    public static void SetBitmapToImageView(String url, ImageView imageView) {
        Glide.with(imageView).asBitmap().load(url).into(imageView);
    }
}
