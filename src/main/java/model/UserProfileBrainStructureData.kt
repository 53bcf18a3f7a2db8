package model

/**
 * The brain-structure card of a profile: the user's name, the hint line under it, the display
 * type of the chart, the keywords, and whether the save and share buttons show (own profile).
 */
class UserProfileBrainStructureData(
    val name: String,
    val subTitle: String,
    val valueList: String,
    val tagList: ArrayList<String>,
    val isVisible: Boolean
) {
    val title: String get() = name
    val description: String get() = subTitle
    val structure: String get() = valueList
    val tags: ArrayList<String> get() = tagList
}
