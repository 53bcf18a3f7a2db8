package com.zenrarix.android.feature.photopicker.model;

/**
 * 사진 피커 constants
 */
public class PhotoPickerConstants {

    /**
     * These are static but not final, so other code can reassign them at runtime.
     */
    public static int PHOTO_SPAN_COUNT = 3; // 피커 span 개수

    /**
     * When this is 1, the adapter shows the badge without a number.
     */
    public static int ALBUM_PICKER_COUNT = 20; // 한번에 선택가능한 최대 파일수

    public static String INTENT_PATH = "intent_path";

    public static final int PERMISSION_STORAGE = 28;
    public static final int PERMISSION_READ_EXTERNAL = 29;
    public static final int PERMISSION_CAMERA = 30;
    public static final int PERMISSION_PHOTO = 31;

}
