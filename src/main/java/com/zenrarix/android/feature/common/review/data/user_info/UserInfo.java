/*
 * Extends the UserProfile parent with the writer's counts and follow flag, and maps the names the
 * review data uses onto the parent's id and photo accessors.
 */
package com.zenrarix.android.feature.common.review.data.user_info;

import com.zenrarix.android.feature.common.base.data.UserProfile;

/**
 * The writer of a review or check-in: the profile with its id, photo and counts.
 */
public class UserInfo extends UserProfile {
    private int followerCount;
    private int visitCount;
    private int scrapCount;
    private int reviewCount;
    private boolean following;

    /**
     * vuid is stored as the parent's id, so getUserId returns it.
     */
    public void setVuid(String vuid) {
        setId(vuid);
    }

    public String getUserId() {
        return getId();
    }

    /**
     * Reads the same photo value as the parent's getPhoto.
     */
    public String getProfileImage() {
        return getPhoto();
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public void setScrapCount(int scrapCount) {
        this.scrapCount = scrapCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
