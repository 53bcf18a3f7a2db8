/*
 * Glide bitmap transformation that crops the centre square of the source and draws it into a
 * pooled bitmap with rounded corners. The square side is the shorter source dimension, and the
 * shader is shifted so the centred region lands at the origin. The radius is stored at
 * construction and also feeds the disk cache key.
 */
package com.zenrarix.android.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class SmartBoardCircleTransform extends BitmapTransformation {

    private final int radius;

    public SmartBoardCircleTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 200x100 source gives size 100, x 50 and y 0, so the translate of -50 draws
        // source columns 50 to 149.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());

        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;

        // Reuses a pooled bitmap of the square size when one is available, otherwise allocates a
        // new one.
        Bitmap bitmap = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // round rect with corners of half the given radius
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        // Integer division halves the radius, so a radius of 15 gives corners of 7 pixels.
        canvas.drawRoundRect(rectF, radius / 2, radius / 2, paint);

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Class name plus radius keeps cached results for different radii apart.
        messageDigest.update((getClass().getName() + radius).getBytes(Key.CHARSET));
    }
}
