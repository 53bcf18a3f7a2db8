/*
 * Holds one recently viewed restaurant as plain fields with getters and setters. Several setters
 * are second names for the same field, so data read under either key lands in one place and
 * whichever setter runs last wins. Every String field starts empty rather than null, and the
 * numbers and favorite flag start at 0 and false.
 */
package com.zenrarix.android.feature.common.today.data;

/**
 * A restaurant the user viewed, as the recently viewed list keeps it in the view_profile table.
 */
public class TodayItem {
    /**
     * String fields start as "" so a getter returns null only after a setter was given null.
     */
    private String restaurantId = "";
    private String name = "";
    private String category = "";
    private String theme = "";
    private String imageUrl = "";
    private String area = "";
    private String address = "";
    private String roadAddress = "";
    private String tag = "";
    private String myReviewScore = "";
    private String updateTime = "";
    private boolean favorite;
    private int favoriteCount;
    private int reviewCount;
    private int visitCount;
    private int score;

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    /**
     * Writes restaurantId, the same field as setRestaurantId.
     */
    public void setVRid(String vRid) {
        this.restaurantId = vRid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes name, the same field as setName; the later call wins.
     */
    public void setRestaurantName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Writes imageUrl, so a thumbnail set after the full image URL replaces it, and the other way
     * round.
     */
    public void setThumbUrl(String thumbUrl) {
        this.imageUrl = thumbUrl;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRoadAddress(String roadAddress) {
        this.roadAddress = roadAddress;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMyReviewScore(String myReviewScore) {
        this.myReviewScore = myReviewScore;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
