// Stand-in for ML Kit face detection (served by no registry): a detected face and where it is in
// the image. The stand-in detector finds none.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public class Face {
    @NonNull
    private final Rect boundingBox;

    public Face(@NonNull Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    @NonNull
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
