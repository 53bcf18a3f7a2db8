package cache

/**
 * The home tab's last region (its main keyword) and that region's area type, kept on
 * MainFragment so a later home answer for the same region reuses the area type.
 */
data class AreaCache(
    val regionName: String = "",
    val areaType: String = ""
)
