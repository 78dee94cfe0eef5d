/*
 * Glide transformation that redraws a loaded bitmap with only its two left corners rounded by a
 * fixed radius. transform gets a same-sized ARGB_8888 bitmap from the pool, or creates one. It
 * paints the source through a clamped BitmapShader, so shapes drawn at given coordinates show the
 * source pixels found there. The disk cache key is built from the radius.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * @des 实现左侧圆角加载
 */

public class RoundCornerTransformation extends BitmapTransformation {

    /**
     * Corner radius in canvas pixels of the source bitmap; the rounded strip drawn on the left is
     * twice this wide.
     */
    private int mRadius;
    private RoundCornerType roundCornerType = RoundCornerType.LEFT;

    public RoundCornerTransformation(Context context, int radius, RoundCornerType type) {
        super();
        mRadius = radius;
        roundCornerType = type;
    }

    /**
     * The output keeps the source's own width and height; outWidth and outHeight are not used.
     * setHasAlpha keeps pixels outside the drawn shapes transparent, which is what leaves the
     * corners see-through.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int bitmapWidth = toTransform.getWidth();
        int bitmapHeight = toTransform.getHeight();
        //这是一个没有被渲染和设置任何信息的空bitmap,可以用画笔或者画布进行绘制自己想要的图片
        Bitmap bitmap = pool.get(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        }
        bitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        drawRoundCornerRect(canvas, paint, bitmapWidth, bitmapHeight);
        return bitmap;
    }


    /**
     * Only LEFT is handled; any other type would leave the output bitmap undrawn.
     */
    private void drawRoundCornerRect(Canvas canvas, Paint paint, int width, int height) {
        switch (roundCornerType) {
            case LEFT:
                drawLeftRoundCorner(canvas, paint, width, height);
                break;
        }
    }

    /**
     * With radius 10, width 100 and height 50, a rounded rect spans x 0–20 and a plain rect spans
     * x 10–100. The overlap from 10 to 20 leaves no gap, the plain rect squares off the right edge
     * of the rounded one, and only the left corners stay round.
     */
    private void drawLeftRoundCorner(Canvas canvas, Paint paint, int width, int height) {
        RectF rectF = new RectF(0, 0, mRadius * 2, height);
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        rectF = new RectF(mRadius, 0, width, height);
        canvas.drawRect(rectF, paint);
    }

    public enum RoundCornerType {
        LEFT
    }

    /**
     * The key carries only the radius, so two instances with the same radius share cached results
     * whatever their type.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(Charset.forName("UTF-8")));
    }

    public String getId() {
        return "RoundCornerTransformation(radius=" + mRadius + ")";
    }
}
