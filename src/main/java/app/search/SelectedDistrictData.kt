/*
 * Immutable, serializable selection of one district: a name, three integer positions defaulting to
 * 0, and an optional super keyword with its flag.
 */
package app.search

import java.io.Serializable

data class SelectedDistrictData(
    val name: String, val pos1: Int = 0, val pos2: Int = 0,
    val pos3: Int = 0, val superKeyword: String = "",
    val isSuperKeyword: Boolean = false
) : Cloneable, Serializable {
    public override fun clone(): SelectedDistrictData {
        // copy() is enough for a full clone because every field is an immutable val.
        return copy()
    }

    override fun toString(): String {
        return "SelectedDistrictData{name=$name, pos1=$pos1, pos2=$pos2, pos3=$pos3, superKeyword=$superKeyword, isSuperKeyword=$isSuperKeyword}"
    }
}
