/*
 * Holds a search entry with display text, query, type and section, and treats the query as its
 * identity: equality, hashing and ordering all use only the query, so entries that differ in
 * display text, type or section still match.
 */
package app.search

import java.io.Serializable

data class BaseData(
    val display: String,
    val query: String,
    val type: Int,
    val section: Int = TYPE_100,
) : Comparable<BaseData>, Serializable {

    /**
     * The constants are private, so other code reads them through these getters; a section left
     * unset defaults to 100.
     */
    companion object {
        private const val TYPE_0 = 0
        private const val TYPE_1 = 1
        private const val TYPE_2 = 2
        private const val TYPE_100 = 100
        private const val TYPE_101 = 101
        private const val TYPE_102 = 102
        private const val TYPE_103 = 103

        fun getType0(): Int { return TYPE_0 }
        fun getType1(): Int { return TYPE_1 }
        fun getType2(): Int { return TYPE_2 }

        fun getType100(): Int { return TYPE_100 }
        fun getType101(): Int { return TYPE_101 }
        fun getType102(): Int { return TYPE_102 }
        fun getType103(): Int { return TYPE_103 }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (BaseData::class.java != other.javaClass) return false
        return if (this.query != (other as BaseData).query) false else true
    }

    override fun hashCode(): Int {
        return this.query.hashCode()
    }

    override operator fun compareTo(other: BaseData): Int =
        compareValues(this.query, other.query)

    /**
     * Section is left out of this text.
     */
    override fun toString(): String =
        "BaseData{display=${display}, query=${query}, type=${type}}"
}
