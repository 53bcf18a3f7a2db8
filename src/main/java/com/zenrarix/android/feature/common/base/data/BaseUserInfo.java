package com.zenrarix.android.feature.common.base.data;

/**
 * What any user entry shows: the name and the profile photo.
 */
public interface BaseUserInfo {
    String getUserName();

    String getProfileImageUrl();
}
