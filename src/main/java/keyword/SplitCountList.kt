package keyword

import java.io.Serializable

/**
 * One keyword of a review keyword group and how many reviews chose it.
 */
class SplitCountList(val keywordValue: String, val countValue: Int) : Serializable
