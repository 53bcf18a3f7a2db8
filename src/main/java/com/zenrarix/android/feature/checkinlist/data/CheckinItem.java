/*
 * Pairs a check-in with the user who made it. The view holder reads the check-in for content and
 * reads the user info as a UserProfile for name and photo.
 */
package com.zenrarix.android.feature.checkinlist.data;

import com.zenrarix.android.feature.common.review.data.user_info.UserInfo;

public class CheckinItem {
    UserInfo userInfo;
    CheckinInfo checkinInfo;

    public CheckinInfo getCheckinInfo() {
        return checkinInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCheckinInfo(CheckinInfo checkinInfoData) {
        this.checkinInfo = checkinInfoData;
    }

    public void setUserInfo(UserInfo userData) {
        this.userInfo=userData;
    }
}
