package profiledata

/**
 * One row of a profile: its type ("user_profile", "brain_produce", "area_tag_produce", "menu",
 * "user_ban", "user_report") and the data that the row of that type shows.
 */
data class UserProfileItem(val type: String, val data: Any)
