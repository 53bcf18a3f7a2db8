package com.zenrarix.android.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Unit, date and password conversions used across the screens.
 */
public class ConvertUtil {

    /** dp to pixels, cut to a whole pixel. */
    public static int DpToPixel(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int DpToPixelRounded(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** pixels to dp, cut to a whole dp. */
    public static int PixelToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    /** The current time in the given SimpleDateFormat pattern. */
    public static String todayFormat(String format) {
        return new SimpleDateFormat(format).format(Calendar.getInstance().getTime());
    }

    /** The password as it is sent: its SHA-256 digest in lower-case hex. */
    public static String encrypt(String plain) {
        StringBuilder sb = new StringBuilder();
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-256").digest(plain.getBytes("UTF-8"));
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }

    /**
     * Shrinks the image file at path in place so that its long side is at most maxSize, saved as
     * JPEG. A smaller image or a file that can't be decoded stays as it is; the result is the
     * bitmap written, or null when nothing was written.
     */
    public static Bitmap createResizeBitmap(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int longSide = Math.max(width, height);
        if (longSide <= maxSize) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        float ratio = (float) longSide / maxSize;
        Bitmap resized = Bitmap.createScaledBitmap(decoded,
                (int) (width / ratio), (int) (height / ratio), true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            resized.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return null;
        }
        return resized;
    }
}
