package net.my.lib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view into a bitmap of its current size (null when the view has no size yet).
 */
public class BitmapUtil {

    public static Bitmap viewToBitmap(View view) {
        // A view not yet laid out has zero size, and createBitmap throws on a zero width or
        // height, hence the null.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
