package model

/**
 * The area-tag card of a profile: the user's name, the hint line, the area keywords, and whether
 * the save and share buttons show (own profile).
 */
class UserProfileAreaTagData(
    val areaName: String,
    val subTitle: String,
    val tagList: ArrayList<String>,
    val isVisible: Boolean
) {
    val description: String get() = subTitle
    val tags: ArrayList<String> get() = tagList
}
