package com.zenrarix.android.common;

/**
 * Request codes for startActivityForResult. All values stay within 16 bits, which FragmentActivity
 * requires of request codes.
 */
public class ActivityRequestCode {
    public final static int REQUEST_CODE_PHOTO_PICKER = 1; // 하단 선택 팝업 Request Code
    public final static int REQUEST_CODE_REVIEW_PHOTO = 2; // 하단 선택 팝업 Request Code
    public final static int REQUEST_CODE_REVIEW_MENU = 3; // 하단 선택 팝업 Request Code

    public final static int REQUEST_CODE_REVIEW_EDIT = 300;

    public final static int REQUEST_CODE_COMMENT_EDIT = 100;
    public final static int REQUEST_CODE_SETTING_REFRESH = 101;
    public final static int REQUEST_CODE_POPULAR_QUERY = 30001;

    public final static int REQUEST_CODE_GPS_OR_LOCATION_SETTING = 500;

    /**
     * Shares 300 with REQUEST_CODE_REVIEW_EDIT, so a result handler cannot tell these two apart by
     * code alone.
     */
    public final static int REQUEST_CODE_REVIEW_WRITE = 300; //리뷰작성

    public final static int REQUEST_CODE_PICK_CAMERA = 900; //카메라 이미지
    public final static int REQUEST_CODE_PICK_IMAGE = 901; //앨범 이미지
    public final static int REQUEST_CODE_PIC_CROP = 902; //이미지 크롭

    public final static int REQUEST_CODE_DETAILS_SETTINGS = 432;
}
