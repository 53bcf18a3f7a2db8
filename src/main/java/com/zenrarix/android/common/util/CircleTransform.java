/*
 * Crops a bitmap to its centred square and paints that square as an anti-aliased circle. It is a
 * Glide transformation: the output bitmap comes from the shared bitmap pool when possible and is
 * handed back wrapped in a resource tied to that pool. The disk cache key is built from the class
 * name alone, so every instance produces the same key.
 */
package com.zenrarix.android.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class CircleTransform implements Transformation<Bitmap> {
    /**
     * Supplies the output bitmap and receives it back when the returned resource is released.
     */
    private BitmapPool bitmapPool;

    /**
     * Falls back to the bitmap pool of the app-wide Glide instance.
     */
    public CircleTransform(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CircleTransform(BitmapPool pool) {
        bitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outputWidth, int outputHeight) {

        Bitmap source = resource.get();
        // The square side is the shorter edge, and x and y centre it. For example, 300x200 gives
        // size 200, x = 50 and y = 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        // When the pool has no bitmap of this size and config, a new one is allocated.
        Bitmap squared = bitmapPool.get(size, size,  Bitmap.Config.ARGB_8888);
        if (squared == null) {
            squared = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(squared);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Shifting the shader by (-x, -y) lines the centre square up with the canvas origin; with
        // no offset the matrix is skipped.
        if (x != 0 || y != 0) {

            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        // Only pixels inside the circle are painted from the shader.
        canvas.drawCircle(r, r, r, paint);

        return BitmapResource.obtain(squared, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(Key.CHARSET));
    }
}
