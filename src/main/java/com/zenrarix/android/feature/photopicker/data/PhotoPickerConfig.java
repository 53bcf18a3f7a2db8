/*
 * Static photo-picker settings: changeable selection and column limits, fixed request codes for
 * camera, gallery, crop and preview, and an intent extra key.
 */
package com.zenrarix.android.feature.photopicker.data;

public class PhotoPickerConfig {
    public static int maxSelection = 20;
    public static int columnCount = 3;

    public static final int requestCamera = 28;
    public static final int requestGallery = 29;
    public static final int requestCrop = 30;
    public static final int requestPreview = 31;

    public static String intentPathKey = "intent_path";
}
