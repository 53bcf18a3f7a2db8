/*
 * Carries the header data of a shop profile: name, location, tag, score, counts and per-user
 * states for favorites, bucket, reviews, check-ins and user photos, a review rating, and a list of
 * image records with a separate total. Counts are kept as strings, while the image total is an int
 * and the rating a float, so callers convert as needed. Fields start empty, zero or null rather
 * than unset, and three of the state flags start at "N".
 */
package com.zenrarix.android.feature.shopprofile.data;

import java.util.ArrayList;

import app.image.ImageInfoData;

public class ShopProfileInfoData {
    private String strShopName = "";
    private String strLocation = "";
    private String strTag = "";
    private String strScore = "";
    private String strFavoriteCount = "";
    /**
     * The favorite, bucket and check-in states default to "N", while the review and user-photo
     * states default to an empty string.
     */
    private String strFavoriteState = "N";
    private String strBucketState = "N";
    private String strReviewCount = "";
    private String strReviewState = "";
    private String strCheckinCount = "";
    private String strCheckinState = "N";
    /**
     * The rating is a float that starts at 0 until set.
     */
    private float floatReviewRating = 0;
    private String strUserPhotoCount = "";
    private String strUserPhotoState = "";
    /**
     * Set independently of arrImageUrl, so it can differ from that list's size, for example a
     * total of 20 with 5 records loaded.
     */
    private int intImageTotalCount = 0;
    /**
     * Null until set; callers must check before iterating.
     */
    private ArrayList<ImageInfoData> arrImageUrl = null;


    public ArrayList<ImageInfoData> getArrImageUrl() {
        return arrImageUrl;
    }

    public String getBucketState() {
        return strBucketState;
    }

    /**
     * The getter is spelled getCheckInState and the setter setCheckinState; both use
     * strCheckinState.
     */
    public String getCheckInState() {
        return strCheckinState;
    }

    public String getCheckinCount() {
        return strCheckinCount;
    }

    public String getFavoriteCount() {
        return strFavoriteCount;
    }

    public String getFavoriteState() {
        return strFavoriteState;
    }

    public int getImageTotalCount() {
        return intImageTotalCount;
    }

    public String getLocation() {
        return strLocation;
    }

    public String getReviewCount() {
        return strReviewCount;
    }

    public float getReviewRating() {
        return floatReviewRating;
    }

    public String getReviewState() {
        return strReviewState;
    }

    public String getShopName() {
        return strShopName;
    }

    public String getTag() {
        return strTag;
    }

    /**
     * Exposed as the total score although the field is strScore; setTotalScore writes the same
     * field.
     */
    public String getTotalScore() {
        return strScore;
    }

    public String getUserPhotoCount() {
        return strUserPhotoCount;
    }

    public String getUserPhotoState() {
        return strUserPhotoState;
    }

    public void setArrImageUrl(ArrayList<ImageInfoData> arrImageUrl) {
        this.arrImageUrl = arrImageUrl;
    }

    public void setBucketState(String strBucketState) {
        this.strBucketState = strBucketState;
    }

    public void setCheckinCount(String strCheckinCount) {
        this.strCheckinCount = strCheckinCount;
    }

    public void setCheckinState(String strCheckinState) {
        this.strCheckinState = strCheckinState;
    }

    public void setFavoriteCount(String strFavoriteCount) {
        this.strFavoriteCount = strFavoriteCount;
    }

    public void setFavoriteState(String strFavoriteState) {
        this.strFavoriteState = strFavoriteState;
    }

    public void setImageTotalCount(int intImageTotalCount) {
        this.intImageTotalCount = intImageTotalCount;
    }

    public void setLocation(String strLocation) {
        this.strLocation = strLocation;
    }

    public void setReviewCount(String strReviewCount) {
        this.strReviewCount = strReviewCount;
    }

    public void setReviewRating(float floatReviewRating) {
        this.floatReviewRating = floatReviewRating;
    }

    public void setReviewState(String strReviewState) {
        this.strReviewState = strReviewState;
    }

    public void setShopName(String strShopName) {
        this.strShopName = strShopName;
    }

    public void setTag(String strTag) {
        this.strTag = strTag;
    }

    public void setTotalScore(String strTotalScore) {
        this.strScore = strTotalScore;
    }

    public void setUserPhotoCount(String strUserPhotoCount) {
        this.strUserPhotoCount = strUserPhotoCount;
    }

    public void setUserPhotoState(String strUserPhotoState) {
        this.strUserPhotoState = strUserPhotoState;
    }
}
