/*
 * Mutable holder for a user's point record: name, review text, point, point id and user id, all
 * strings that start empty. The fields are package-private, so code in the same package can read
 * or write them directly without the accessors.
 */
package com.zenrarix.android.feature.userpoint.data;

public class UserPointInfo {
    String name = "";
    String review = "";
    String point = "";
    String pointId = "";
    String userId = "";

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPointId() {
        return pointId;
    }

    public String getPoint() {
        return point;
    }

    public String getReview() {
        return review;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setReview(String review) {
        this.review = review;
    }
}
