package app.report

/**
 * The parts of a review that can be reported, in the order the reasons are listed. code is the
 * key of the part's text in the "reports" object sent with mode "abuse_review".
 */
enum class ReportTarget(val code: String) {
    REVIEW("review"), USER("user"), RESTAURANT("restaurant")
}
