package app.main

/**
 * One row of a review list: its type ("score", "search", "sort", "review") and the data that the
 * row of that type shows.
 */
data class MainDataItem(val type: String, val data: Any?)
