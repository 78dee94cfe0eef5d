// Stand-in for youth Banner 1.x's com.youth.banner.loader.ImageLoader: what the app extends to put
// one banner image (path: a URL, a resource id, ...) into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
