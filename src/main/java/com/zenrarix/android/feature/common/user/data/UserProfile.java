/*
 * Holds a user's profile as plain fields and serves it to BaseUserInfo callers through getUserName
 * and getProfileImageUrl. Several getters are extra names for one field: name, photo, level and
 * memo each have more than one reader, so changing one field changes all its readers at once. The
 * fields start as empty strings, zero counts, false, an empty level and an empty message map, so a
 * fresh profile holds no null values.
 */
package com.zenrarix.android.feature.common.user.data;

import com.zenrarix.android.feature.common.DialogInfo;
import com.zenrarix.android.feature.common.base.data.BaseUserInfo;

import java.util.HashMap;

/**
 * A user's profile as the profile and my page screens show it: name, photo, level, introduction,
 * memo, the counts, the points, whether the viewer follows the user, and the messages shown when a
 * list of the user's is empty.
 */
public class UserProfile implements BaseUserInfo {
    private String id = "";
    private String name = "";
    private String photo = "";
    /**
     * Starts as an empty UserLevelInfo so getLevel and getBadge don't return null unless setLevel
     * is given null.
     */
    private UserLevelInfo level = new UserLevelInfo();
    private String intro = "";
    private String memo = "";
    private int followerCount;
    private int followingCount;
    private int giveFavoriteCount;
    private int favoriteCount;
    private int reviewCount;
    private int checkInCount;
    private int photoCount;
    private int point;
    private boolean following;
    /**
     * Starts empty so lookups on a fresh profile find nothing instead of failing.
     */
    private HashMap<String, DialogInfo> messages = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The BaseUserInfo name is the same name field that getName returns.
     */
    @Override
    public String getUserName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * getUserPhoto, getProfileImage and getProfileImageUrl all return photo, the field setPhoto
     * writes.
     */
    public String getUserPhoto() {
        return photo;
    }

    public String getProfileImage() {
        return photo;
    }

    @Override
    public String getProfileImageUrl() {
        return photo;
    }

    public UserLevelInfo getLevel() {
        return level;
    }

    /**
     * Second name for getLevel: both return the same object, so a change made through one shows
     * through the other.
     */
    public UserLevelInfo getBadge() {
        return level;
    }

    public void setLevel(UserLevelInfo level) {
        this.level = level;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Same memo value as getMemo.
     */
    public String getUserMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public int getGiveFavoriteCount() {
        return giveFavoriteCount;
    }

    public void setGiveFavoriteCount(int giveFavoriteCount) {
        this.giveFavoriteCount = giveFavoriteCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getCheckInCount() {
        return checkInCount;
    }

    public void setCheckInCount(int checkInCount) {
        this.checkInCount = checkInCount;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    /**
     * Returns the map itself, not a copy, so a caller's put or remove changes this profile.
     */
    public HashMap<String, DialogInfo> getMessages() {
        return messages;
    }

    /**
     * Keeps the given map as is; later changes to it by the caller show here, and null replaces
     * the empty default.
     */
    public void setMessages(HashMap<String, DialogInfo> messages) {
        this.messages = messages;
    }
}
