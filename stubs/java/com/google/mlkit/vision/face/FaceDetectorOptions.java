// Stand-in for ML Kit face detection (served by no registry): the options a face detector is made
// with.
package com.google.mlkit.vision.face;

import androidx.annotation.NonNull;

public class FaceDetectorOptions {
    private final int performanceMode;
    private final int landmarkMode;
    private final int classificationMode;
    private final float minFaceSize;
    private final boolean trackingEnabled;

    private FaceDetectorOptions(Builder b) {
        performanceMode = b.performanceMode;
        landmarkMode = b.landmarkMode;
        classificationMode = b.classificationMode;
        minFaceSize = b.minFaceSize;
        trackingEnabled = b.trackingEnabled;
    }

    public static class Builder {
        private int performanceMode = 1;
        private int landmarkMode = 1;
        private int classificationMode = 1;
        private float minFaceSize = 0.1f;
        private boolean trackingEnabled;

        @NonNull
        public Builder setPerformanceMode(int mode) {
            performanceMode = mode;
            return this;
        }

        @NonNull
        public Builder setLandmarkMode(int mode) {
            landmarkMode = mode;
            return this;
        }

        @NonNull
        public Builder setClassificationMode(int mode) {
            classificationMode = mode;
            return this;
        }

        /** The smallest face to find, as a share of the image width (0 to 1). */
        @NonNull
        public Builder setMinFaceSize(float size) {
            minFaceSize = size;
            return this;
        }

        @NonNull
        public Builder enableTracking() {
            trackingEnabled = true;
            return this;
        }

        @NonNull
        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
