/*
 * A named node with child nodes; ordering uses only the name, while equality stays the data-class
 * default over all three fields.
 */
package app.search

import java.io.Serializable

data class DistrictData(
    val name: String,
    val child: ArrayList<DistrictData>,
    val isSuperKeyword: Boolean,
) : Comparable<DistrictData>, Serializable {

    override operator fun compareTo(other: DistrictData): Int = compareValues(this.name, other.name)

    override fun toString(): String =
        "DistrictData{name=${name}, child=${child} ,isSuperKeyword=${isSuperKeyword}}"
}
