/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then draws it
 * onto a bitmap with rounded corners. The corner radius is fixed at construction in pixels,
 * converted from dp with the system display density. The cropped image is then painted through a
 * shader into a pool-reused or newly allocated ARGB_8888 bitmap.
 */
package com.valrovex.topten.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedBitmapTransformation extends BitmapTransformation {

    private float radius = 0f;

    /**
     * 自定义圆角弧度
     *
     * @param context The context.
     * @param dp      dp
     */
    public RoundedBitmapTransformation(Context context, int dp) {
        // Converts dp to pixels with the system display density. For density 2 and dp 4, the
        // radius is 8 pixels.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /**
     * 使用默认圆角弧度
     *
     * @param context The context.
     */
    public RoundedBitmapTransformation(Context context) {
        // Delegates with a default of 4 dp.
        this(context, 4);
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The result of TransformationUtils.centerCrop is then rounded, and a null from it is returned as null.
        return toRoundedBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    /**
     * 绘制圆角图片,优先复用池中的Bitmap
     */
    private Bitmap toRoundedBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // Asks Glide's pool for a same-size ARGB_8888 bitmap to reuse, and allocates a new one
        // only when the pool returns null.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        // The shader paints the source image. The rect below matches its size exactly, so the
        // source maps one-to-one and CLAMP only governs edge pixels.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rect spans the whole bitmap, so only the corner areas outside the rounded shape are
        // left undrawn by this call.
        canvas.drawRoundRect(new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public String getCacheId() {
        // Combines the class name with the rounded radius. A radius of 8.0 gives the class name
        // followed by 8.
        return getClass().getName() + Math.round(radius);
    }
}
