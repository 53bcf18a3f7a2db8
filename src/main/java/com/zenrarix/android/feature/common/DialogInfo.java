/*
 * Holds the text for one dialog: a type key plus a title, subtitle and description, which callers
 * fill through the setters and read back through the getters. The public constants are the type
 * keys the class offers.
 */
package com.zenrarix.android.feature.common;

public class DialogInfo {

    /**
     * The constants are plain strings, and setType accepts any value, so nothing ties type to one
     * of them.
     */
    public static final String NONE_LOCATION = "NONE_LOCATION";
    public static final String LOCATION_PERMISSION = "LOCATION_PERMISSION";
    public static final String LOGIN_PLEASE = "LOGIN_PLEASE";
    public static final String NONE_FAVORITES = "NONE_FAVORITES";
    public static final String NONE_REVIEW_TEMP = "NONE_REVIEW_TEMP";
    public static final String NONE_SHOW_REST = "NONE_SHOW_REST";
    public static final String NONE_BUCKET	= "NONE_BUCKET";

    /**
     * Fields start as empty strings and are package-private, so classes in this package can also
     * write them without the setters.
     */
    String type = "";
    String title = "";
    String subTitle = "";
    String desc = "";

    public String getDesc() {
        return desc;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
