package model

/**
 * The block row of another user's profile: whether the viewer has blocked the user.
 */
class UserProfileBanData(var isBanned: Boolean)
