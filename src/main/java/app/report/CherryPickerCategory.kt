package app.report

/**
 * Reasons for reporting a review written only for points, in the order they are listed. code
 * goes into the "reason_code" array sent with mode "cherrypicker_review".
 */
enum class CherryPickerCategory(val code: String) {
    DUPLICATE("duplicate"), AI("ai"), NO_VISIT("no_visit")
}
