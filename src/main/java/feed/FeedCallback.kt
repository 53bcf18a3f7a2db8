package feed

/**
 * Handed by a list adapter to its review and check-in holders, so that the expanded state of a
 * row's photos lives in the adapter and survives holder recycling.
 */
interface FeedCallback {
    fun isExpanded(position: Int): Boolean

    fun onPhotoExpandClick(position: Int)
}
