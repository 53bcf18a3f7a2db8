package model

/**
 * The menu rows of a profile with the user's review, check-in and liked-restaurant counts.
 */
class UserProfileMenuData(
    val reviewCount: Int,
    val checkInCount: Int,
    val favoriteCount: Int,
    val isMyProfile: Boolean
) {
    val checkinCount: Int get() = checkInCount
}
