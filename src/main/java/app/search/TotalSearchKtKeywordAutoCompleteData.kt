/*
 * Holds two strings, sigungu and main_name, as one serializable value.
 */
package app.search

import java.io.Serializable

data class TotalSearchKtKeywordAutoCompleteData(
    val sigungu: String,
    val main_name: String
) : Serializable
