/*
 * Pairs a value with its type string; printing shows both.
 */
package app.search

data class FilterLogData(
    val value: String,
    val type: String,
) {

    override fun toString(): String =
        "FilterLogData(value=$value, type=$type)"
}
