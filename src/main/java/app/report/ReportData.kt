/*
 * Carries one report's identifiers plus its content, which lives in reviewReports,
 * cherryPickerReports or reportReason depending on reportType.
 */
package app.report

/**
 * 신고에 필요한 데이터를 담는 클래스
 */
data class ReportData(
    var reportType: ReportType,
    val vUid: String,
    val userNm: String,
    val vRVid: String,
    val vCIid: String,
    val restNm: String = "",
    var reportReason: String = "",
    /** 리뷰 항목별 신고 (REVIEW 타입만) */
    var reviewReports: MutableMap<ReportTarget, String> = mutableMapOf(),
    /** 체리피커 카테고리별 신고 (CHERRY_PICKER_REVIEW 타입만) */
    var cherryPickerReports: MutableSet<CherryPickerCategory> = mutableSetOf()
) {

    /**
     * REVIEW and CHERRY_PICKER_REVIEW need a non-empty collection; every other type needs
     * reportReason with non-whitespace text, so an all-space reason fails.
     */
    fun hasReportContent(): Boolean = when (reportType) {
        ReportType.REVIEW -> reviewReports.isNotEmpty()
        ReportType.CHERRY_PICKER_REVIEW -> cherryPickerReports.isNotEmpty()
        else -> reportReason.isNotBlank()
    }

    /**
     * Leaves out reportReason and both report collections.
     */
    override fun toString(): String =
        "ReportData{reportType=$reportType, vUid=$vUid, userNm=$userNm, vRVid=$vRVid, vCIid=$vCIid, restNm=$restNm}"

    companion object {
        private const val TYPE_NAME = "ReportData"
    }
}
