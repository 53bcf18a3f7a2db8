/*
 * Immutable value pairing an area name with its area type string.
 */
package recommend.data

data class Area(
    val areaName: String,
    val areaType: String
) {

}
