package model

/**
 * One Naver Pay exchange amount: point is the amount in won, text its label. enabled says the
 * balance covers it, selected that it is the chosen one. position is the amount too: the adapter
 * hands it back as the selected amount.
 */
data class PointItem(
    val point: Int,
    val text: String,
    val enabled: Boolean = false,
    val selected: Boolean = false
) {
    val position: Int get() = point
}
