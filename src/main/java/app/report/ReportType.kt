package app.report

/**
 * What is being reported; ReportActivity picks it from the "report_target" extra.
 */
enum class ReportType {
    REVIEW, CHERRY_PICKER_REVIEW, CHECK_IN, USER, UNKNOWN
}
