/*
 * Describes one restaurant entry: identity, names, category and theme, location given as text,
 * contact details, counters, a favourite flag and an optional badge. It extends the link holder,
 * so each entry also carries a scheme and query alongside its own fields. A group of constant key
 * strings sits beside the data as plain values.
 */
package com.zenrarix.android.feature.common.base.data;

import com.zenrarix.android.feature.common.badge.data.BadgeData;

public class RestaurantInfo extends UriInfo {
    /**
     * These keys are final instance fields rather than static constants, so each object holds its
     * own reference to them and code must go through an instance to read them.
     */
    public final String ridKey = "v_rid";
    public final String rnKey = "rn";
    public final String categoryKey = "category";
    public final String themeKey = "theme";
    public final String restImageKey = "r_image";
    public final String areaKey = "area";
    public final String favoritesKey = "favorites";
    public final String distanceKey = "distance";
    public final String latKey = "lat";
    public final String lngKey = "lng";
    public final String scoreKey = "r_score";
    public final String addressKey = "address";
    public final String phoneKey = "phone";
    public final String imageKey = "image";
    public final String latitudeKey = "latitude";
    public final String longitudeKey = "longitute";

    /**
     * Every text field starts empty rather than null, so getters return "" for anything never set;
     * coordinates and distance are kept as text and must be parsed before any arithmetic.
     */
    String restaurantId = "", name = "", category = "", theme = "", area = "", distance = "", imageUrl = "", lat = "", lng = "", address = "", roadAddress = "", phone = "", reviewId = "",
            displayName = "";
    /**
     * Score and counters start at zero, so zero cannot be told apart from a value that was never
     * filled in.
     */
    int score = 0, reviewCount = 0, visitCount = 0;
    boolean favorite = false;
    /**
     * Unlike the string fields this stays null until setBadge runs, so readers must check before
     * using it.
     */
    BadgeData badge = null;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public BadgeData getBadge() {
        return badge;
    }

    public String getCategory() {
        return category;
    }

    public String getDistance() {
        return distance;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public String getRoadAddress() {
        return roadAddress;
    }

    public int getScore() {
        return score;
    }

    public String getTheme() {
        return theme;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBadge(BadgeData badge) {
        this.badge = badge;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Stores the count as given; nothing here keeps it non-negative or ties it to any other field.
     */
    public void setReviewCount(int count) {
        this.reviewCount = count;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public void setRoadAddress(String roadAddress) {
        this.roadAddress = roadAddress;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }
}
