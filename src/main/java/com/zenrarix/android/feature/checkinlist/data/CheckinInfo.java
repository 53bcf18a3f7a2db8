/*
 * Holds one check-in as parsed data: the restaurant fields it inherits, plus the memo, image list,
 * author, date, count and the flags that drive the row view. Strings default to empty and
 * imageList to null. CheckinViewHolder depends on these defaults: it compares memo with "" and
 * treats a null or empty image list as no images. The review id that RestaurantInfo exposes is
 * stored here in itemId through the overridden accessors.
 */
package com.zenrarix.android.feature.checkinlist.data;

import com.zenrarix.android.feature.common.base.data.RestaurantInfo;

import java.util.ArrayList;

import app.image.ImageInfoData;

public class CheckinInfo extends RestaurantInfo {
    String itemId = "";
    String memo = "";
    boolean anonymous = false;
    String date = "";
    boolean blind = false;
    /**
     * Null means no images; the view holder treats null and an empty list alike.
     */
    ArrayList<ImageInfoData> imageList = null;
    String restId = "";
    boolean reported = false;
    boolean flagged = false;

    String userName =  "";
    String userVuid = "";
    /**
     * Number of users behind this check-in. The view holder shows count minus one as the others
     * figure and hides the name line when count is zero or less.
     */
    int count = 0;

    /**
     * Drives the footer favorite icon; true shows the selected icon.
     */
    boolean favorite2 = false;

    String vRid = "";
    String restNm = "";
    String restImg = "";
    String restArea = "";

    /**
     * Sends the inherited review id into itemId, which getReviewId below reads back.
     */
    @Override
    public void setReviewId(String reviewId) {
        this.itemId=reviewId;
    }

    public String getDate() {
        return date;
    }

    public String getRestId() {
        return restId;
    }

    public int getCount() {
        return count;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserVuid() {
        return userVuid;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public ArrayList<ImageInfoData> getImageList() {
        return imageList;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isBlind() {
        return blind;
    }

    public boolean isFavorite2() {
        return favorite2;
    }

    public String getMemo() {
        return memo;
    }

    public boolean isReported() {
        return reported;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRestId(String restId) {
        this.restId = restId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserVuid(String userVuid) {
        this.userVuid = userVuid;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setImageList(ArrayList<ImageInfoData> imageList) {
        this.imageList = imageList;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setBlind(boolean blind) {
        this.blind = blind;
    }

    public void setFavorite2(boolean favorite) {
        this.favorite2 = favorite;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    @Override
    public String getReviewId() {
        return itemId;
    }

    public String getVRid() {
        return vRid;
    }

    public void setVRid(String vRid) {
        this.vRid = vRid;
    }

    public String getRestNm() {
        return restNm;
    }

    public void setRestNm(String restNm) {
        this.restNm = restNm;
    }

    public String getRestImg() {
        return restImg;
    }

    public void setRestImg(String restImg) {
        this.restImg = restImg;
    }

    public void setRestArea(String restArea) {
        this.restArea = restArea;
    }
}
