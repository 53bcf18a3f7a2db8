/*
 * Pairs a report's numeric result code with a message that defaults to empty.
 */
package app.report

/**
 * 신고 결과
 */
data class ReportResult(val resultCode: Int, val resultMsg: String = "") {

    override fun toString(): String = "ReportResult{resultCode=$resultCode, resultMsg=$resultMsg}"
}
