/*
 * One shared instance loads an address into an image view through Glide, tied to the view's
 * context, optionally with a picture shown when the load fails.
 */
package net.my.lib.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into image views (through Glide).
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, String url) {
        // A null address returns at once, leaving the view's current picture in place.
        if (url == null) return;
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public void loadImage(ImageView imageView, String url, Drawable errorDrawable) {
        if (url == null) return;
        Glide.with(imageView.getContext()).load(url).apply(new RequestOptions().error(errorDrawable)).into(imageView);
    }
}
