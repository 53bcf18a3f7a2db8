package com.zenrarix.android.feature.common.today.data;

import com.zenrarix.android.feature.common.user.data.UserProfile;

/**
 * One row of my page: its type (USER_PROFILE, MYDACO, SMALL, BUCKET_FOLDER, BRAIN, AREA, ...), the
 * data that the row of that type shows, the user's profile for the profile row, and the number of
 * pages the row holds.
 */
public class TodayPage {
    private String type = "";
    private Object data;
    private UserProfile profile;
    private int pageCount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
