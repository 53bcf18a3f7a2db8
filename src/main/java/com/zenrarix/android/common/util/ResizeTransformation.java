/*
 * Glide bitmap transformation that shrinks any image with a side of 2048 pixels or more until its
 * longer side is 2048, keeping the aspect ratio, and returns smaller images unchanged. All
 * instances compare equal, share one hash and write the same disk cache key bytes, so Glide treats
 * them as one transformation.
 */
package com.zenrarix.android.common.util;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ResizeTransformation extends BitmapTransformation {
    public static final Companion Companion = new Companion(null);

    private static final int MAX_PIXEL = 2048;
    private static final String ID = "com.zenrarix.android.common.util.ResizeTransformation";
    /**
     * Bytes of ID, hashed into Glide's disk cache key so cached results are keyed to this
     * transformation.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charsets.UTF_8);
    private static final String TAG = "ResizeTransformation";

    @Override // com.bumptech.glide.load.resource.bitmap.BitmapTransformation
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        // Only the source size decides the result; outWidth and outHeight are not used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Example: 4000x3000 takes the first branch, giving 2048 by 3000*(2048/4000) = 1536. A
        // square image takes the second branch, since width is not greater than height.
        if (width >= MAX_PIXEL || height >= MAX_PIXEL) {
            Bitmap bitmap = width > height
                    ? Bitmap.createScaledBitmap(toTransform, (int) MAX_PIXEL, (int) (height * ((float) MAX_PIXEL / width)), true)
                    : Bitmap.createScaledBitmap(toTransform, (int) (width * ((float) MAX_PIXEL / height)), (int) MAX_PIXEL, true);
            Intrinsics.checkNotNullExpressionValue(bitmap, "{\n            // width 기…)\n            }\n        }");
            return bitmap;
        }
        return toTransform;
    }

    @Override // com.bumptech.glide.load.resource.bitmap.BitmapTransformation
    public boolean equals(Object obj) {
        return obj instanceof ResizeTransformation;
    }

    @Override // com.bumptech.glide.load.resource.bitmap.BitmapTransformation
    public int hashCode() {
        // Constant hash to match equals, which treats every instance as equal.
        return 638870944;
    }

    @Override // com.bumptech.glide.load.resource.bitmap.BitmapTransformation, com.bumptech.glide.load.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        messageDigest.update(ID_BYTES);
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
