package com.zenrarix.android.feature.common.user.data;

import com.zenrarix.android.feature.common.review.data.ReviewUserData;

import java.util.ArrayList;

/**
 * One page of a user list (followers, followings, likers): the users, the number of pages, the
 * number of users on this page and the total.
 */
public class UserReviewList {
    private ArrayList<ReviewUserData> reviews = new ArrayList<>();
    private int page;
    private int reviewCount;
    private int photoCount;

    public ArrayList<ReviewUserData> getReviews() {
        return reviews;
    }

    public void setReviews(ArrayList<ReviewUserData> reviews) {
        this.reviews = reviews;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }
}
