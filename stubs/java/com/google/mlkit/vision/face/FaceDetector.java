// Stand-in for ML Kit face detection (served by no registry): FaceDetector. The on-device model is
// not rebuilt: every image is processed to a completed task with no faces.
package com.google.mlkit.vision.face;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public class FaceDetector {
    @NonNull
    private final FaceDetectorOptions options;

    FaceDetector(@NonNull FaceDetectorOptions options) {
        this.options = options;
    }

    @NonNull
    public Task<List<Face>> process(@NonNull InputImage image) {
        return Tasks.forResult(Collections.<Face>emptyList());
    }

    public void close() {
    }
}
