// Stand-in for ML Kit vision (com.google.mlkit:face-detection, served by no registry): InputImage,
// a bitmap with its rotation, handed to a detector.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class InputImage {
    @NonNull
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(@NonNull Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    @NonNull
    public static InputImage fromBitmap(@NonNull Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, rotationDegrees);
    }
}
