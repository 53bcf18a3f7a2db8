/*
 * Holds one serializable restaurant suggestion with name, branch, addresses, main food, vRid and
 * an optional distance, and sorts suggestions by that distance.
 */
package app.search

import java.io.Serializable

data class RestAutoCompleteData(
    private val restNm: String,
    private val branch: String,
    private val addr: String,
    private val roadAddr: String,
    private val mainFood: String,
    private val vRid: String,
    private val distance: String = ""
) : Comparable<RestAutoCompleteData>, Serializable {

    /**
     * Distance is a String, so order is lexical, not numeric: "10" sorts before "9"; equal
     * distances compare as 0 regardless of other fields.
     */
    override fun compareTo(other: RestAutoCompleteData): Int {
        return compareValues(this.distance, other.distance)
    }

    fun getRestNm() = restNm
    fun getBranch() = branch
    fun getAddr() = addr
    fun getRoadAddr() = roadAddr
    fun getMainFood() = mainFood
    fun getVRid() = vRid
    fun getDistance() = distance

    /**
     * distance is left out of the printed text.
     */
    override fun toString(): String {
        return (
                "TotalSearchKtRestAutoCompleteData{" +
                        "restNm=" + restNm +
                        ", branch=" + branch +
                        ", addr=" + addr +
                        ", roadAddr=" + roadAddr +
                        ", mainFood=" + mainFood +
                        ", vRid=" + vRid +
                        '}'
                )
    }
}
