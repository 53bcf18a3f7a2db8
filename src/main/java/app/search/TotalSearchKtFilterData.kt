/*
 * One filter option made of a display label, a mutable query string and an isRadio flag that
 * defaults to 0. equals, hashCode and compareTo all look only at query. Two options with the same
 * query and different labels are therefore equal and sort side by side.
 */
package app.search

import java.io.Serializable

data class TotalSearchKtFilterData(
    val display: String,
    var query: String,
    val isRadio: Int = 0
) : Comparable<TotalSearchKtFilterData>, Serializable, Cloneable {
    companion object {
        const val KIND_1 = 1
        const val KIND_2 = 2
        const val KIND_3 = 3
        const val KIND_4 = 4
        const val KIND_5 = 5
        const val KIND_6 = 6
        const val KIND_7 = 7
        const val KIND_8 = 8
        const val KIND_9 = 9
        const val KIND_10 = 10
        const val KIND_11 = 11
        const val KIND_12 = 12
        const val KIND_13 = 13
        const val KIND_14 = 14
        /**
         * KIND_15A and KIND_15B hold the same value, 15, so their values can't tell them apart.
         */
        const val KIND_15A = 15
        const val KIND_15B = 15
        const val KIND_0 = 0
    }

    /**
     * The field-by-field copy shares the query string, but reassigning query on the clone does not
     * change the original.
     */
    public override fun clone(): TotalSearchKtFilterData {
        return super.clone() as TotalSearchKtFilterData
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as TotalSearchKtFilterData
        // Because hashCode follows query, leave query unchanged while the object is a key in a
        // hash set or map.
        return query == that.query
    }

    override fun compareTo(other: TotalSearchKtFilterData): Int {
        // compareValues uses String order, so an option with query "a" sorts before one with query
        // "b".
        return compareValues(query, other.query)
    }

    override fun hashCode(): Int {
        return query.hashCode()
    }

    override fun toString(): String {
        return "TotalSearchKtFilterData{display=$display, query=$query, isRadio=$isRadio}"
    }
}
