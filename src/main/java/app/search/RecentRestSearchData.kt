/*
 * Records a searched restaurant (name, branch, address, date, vRid) and sorts records by date,
 * then name.
 */
package app.search

data class RecentRestSearchData(
    private val restNm: String,
    private val branch: String,
    private val addr: String,
    private val date: String,
    private val vRid: String
) : Comparable<RecentRestSearchData> {

    fun getRestNm() = restNm
    fun getBranch() = branch
    fun getAddr() = addr
    fun getDate() = date
    fun getVRid() = vRid

    /**
     * Keys are strings, so dates sort lexically; same date and name compare as 0 even when branch
     * or vRid differ, though data-class equality still tells them apart.
     */
    override fun compareTo(other: RecentRestSearchData): Int {
        return compareBy(RecentRestSearchData::date, RecentRestSearchData::restNm)
            .compare(this, other)
    }

    override fun toString(): String {
        return (
                "TotalSearchKtRecentRestSearchData{" +
                        "restNm=" + restNm +
                        ", branch=" + branch +
                        ", addr=" + addr +
                        ", date=" + date +
                        ", vRid=" + vRid +
                        '}'
                )
    }
}
