/*
 * Holds two report drafts and turns them into repository requests. Review, check-in and
 * cherry-picker-review reports share reviewReport, while user reports use userReport. startReport
 * must run first: until then each draft is null, so every edit and request method quietly does
 * nothing. The edit methods change the ReportData in place and then recompute the matching enabled
 * flag from hasReportContent(). Because of that, observers of reviewReport or userReport are not
 * notified of edits, only of the enabled flags. Each request method sends the current draft from a
 * coroutine and posts the returned ReportResult to resultState.
 */
package com.zenrarix.android.feature.report.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.report.CherryPickerCategory
import app.report.ReportData
import app.report.ReportResult
import app.report.ReportTarget
import app.report.ReportType
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.report.repository.ReportRepository
import kotlinx.coroutines.launch

class ReportViewModel(private val reportRepository: ReportRepository) : BaseViewModel() {
    companion object {
        private const val TAG = "ReportViewModel"
    }

    private val _reviewReport: MutableLiveData<ReportData> = MutableLiveData()
    val reviewReport: LiveData<ReportData>
        get() = _reviewReport

    private val _reviewEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val reviewEnabled: LiveData<Boolean>
        get() = _reviewEnabled

    /**
     * Writes only when the value changes, so observers of reviewEnabled see no repeated emissions
     * of the same flag.
     */
    private fun updateReviewEnabled(flag: Boolean) {
        if (reviewEnabled.value != flag) {
            _reviewEnabled.value = flag
        }
    }

    /**
     * Blank reasons are dropped, and put replaces any reason already stored for the same category.
     * The draft changes only when it is of type REVIEW.
     */
    fun addReviewReason(category: ReportTarget, reason: String) {
        if (reason.isNotBlank())
            reviewReport.value?.let {
                if (it.reportType == ReportType.REVIEW) {
                    it.reviewReports.put(category, reason)
                    updateReviewEnabled(it.hasReportContent())
                }
            }
    }

    fun addCherryPickerCategory(category: CherryPickerCategory) {
        reviewReport.value?.let {
            if (it.reportType == ReportType.CHERRY_PICKER_REVIEW) {
                it.cherryPickerReports.add(category)
                updateReviewEnabled(it.hasReportContent())
            }
        }
    }

    /**
     * The enabled flag is recomputed even when the draft is not of type REVIEW and the map is left
     * untouched.
     */
    fun removeReviewReason(category: ReportTarget) {
        reviewReport.value?.let {
            if (it.reportType == ReportType.REVIEW) {
                it.reviewReports.remove(category)
            }
            updateReviewEnabled(it.hasReportContent())
        }
    }

    fun removeCherryPickerCategory(category: CherryPickerCategory) {
        reviewReport.value?.let {
            if (it.reportType == ReportType.CHERRY_PICKER_REVIEW) {
                it.cherryPickerReports.remove(category)
                updateReviewEnabled(it.hasReportContent())
            }
        }
    }

    private val _userReport: MutableLiveData<ReportData> = MutableLiveData()
    val userReport: LiveData<ReportData>
        get() = _userReport

    private val _userEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val userEnabled: LiveData<Boolean>
        get() = _userEnabled

    private fun updateUserEnabled(flag: Boolean) {
        if (userEnabled.value != flag) {
            _userEnabled.value = flag
        }
    }

    private val _userReportFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val userReportFlag: LiveData<Boolean>
        get() = _userReportFlag

    /**
     * Public, unlike the two enabled updaters, and it skips the write when the flag already holds
     * the value.
     */
    fun updateUserReportFlag(flag: Boolean) {
        if (userReportFlag.value != flag) {
            _userReportFlag.value = flag
        }
    }

    /**
     * All four request methods post to this one LiveData, so an observer sees only the latest
     * result, whichever request produced it.
     */
    private val _resultState: MutableLiveData<ReportResult> = MutableLiveData()
    val resultState: LiveData<ReportResult>
        get() = _resultState

    /**
     * Each call replaces the whole draft for its group, and the other draft is left alone. The
     * USER branch passes no restaurant name. For example, startReport(ReportType.USER, pVUid =
     * "u1") resets userReport only. Any other type just logs an error.
     */
    fun startReport(
        pReportType: ReportType,
        pVUid: String = "",
        pUserNm: String = "",
        pVRVid: String = "",
        pVCIid: String = "",
        pRestNm: String = ""
    ) {
        when (pReportType) {
            ReportType.REVIEW, ReportType.CHECK_IN, ReportType.CHERRY_PICKER_REVIEW -> {
                _reviewReport.value = ReportData(
                    pReportType,
                    pVUid,
                    pUserNm,
                    pVRVid,
                    pVCIid,
                    pRestNm
                )
            }
            ReportType.USER -> {
                _userReport.value = ReportData(
                    pReportType,
                    pVUid,
                    pUserNm,
                    pVRVid,
                    pVCIid
                )
            }
            else -> ULog.e(
                TAG, "reportType=$pReportType is not matched"
            )
        }
    }

    /**
     * For REVIEW, the old reason and map are cleared first, so the list fully replaces earlier
     * choices. Reasons beyond the number of ReportTarget values are ignored. With ["", "spam"],
     * only the second target is stored.
     */
    fun setReviewReasons(pReasons: List<String>) {
        reviewReport.value?.let {
            if (it.reportType == ReportType.REVIEW) {
                it.reportReason = ""
                it.reviewReports.clear()
                // Reasons are matched to report targets by position
                pReasons.forEachIndexed { index, reason ->
                    val reportTarget = ReportTarget.values().getOrNull(index)
                    if (reason.isNotBlank() && reportTarget != null) {
                        it.reviewReports[reportTarget] = reason
                    }
                }
            } else {
                // Other draft types keep a single free-text reason, so both collections are
                // emptied before it is set.
                it.reviewReports.clear()
                it.cherryPickerReports.clear()
                // Only the first string is used. An empty list or a whitespace-only first entry
                // such as " " becomes "".
                it.reportReason = pReasons.firstOrNull()?.ifBlank { "" } ?: ""
            }
            updateReviewEnabled(it.hasReportContent())
        }
    }

    /**
     * The reason is stored as given, even if blank, and hasReportContent() decides whether
     * submitting is enabled.
     */
    fun setUserReason(pReason: String) {
        userReport.value?.let {
            it.reportReason = pReason
            updateUserEnabled(it.hasReportContent())
        }
    }

    fun requestReportCheckIn(pToken: String) {
        viewModelScope.launch {
            reviewReport.value?.let {
                // The progress flag is raised before the repository call so the UI can show it
                // while the request runs.
                setProgressFlag(true)
                val reportReason = it.reportReason
                ULog.d(
                    "ReportViewModel_requestReportReview",
                    "{vCIid=${it.vCIid}, reportReason=$reportReason}"
                )
                // The request runs inside the launched coroutine, and its result is assigned on
                // completion. It is skipped when no draft exists.
                _resultState.value =
                    reportRepository.makeReportCheckInRequest(pToken, it.vCIid, reportReason)
            }
        }
    }

    fun requestReportReview(pToken: String) {
        viewModelScope.launch {
            reviewReport.value?.let {
                setProgressFlag(true)
                ULog.d(
                    "ReportViewModel_requestReportReview",
                    "{vRVid=${it.vRVid}, reviewReports=${it.reviewReports}}"
                )
                // This is the draft's own map, passed straight to the repository without copying
                // it.
                val reviewReports = it.reviewReports
                _resultState.value = reportRepository.makeReportReviewRequest(pToken, it.vRVid, reviewReports)
            }
        }
    }

    fun requestReportCherryPickerReview(pToken: String) {
        viewModelScope.launch {
            reviewReport.value?.let {
                setProgressFlag(true)
                ULog.d(
                    "ReportViewModel_requestReportCherryPickerReview",
                    "{vRVid=${it.vRVid}, cherryPickerReports=${it.cherryPickerReports}}"
                )
                // The cherry-picker categories collection held by the draft is passed as is.
                _resultState.value = reportRepository.makeReportCherryPickerReviewRequest(
                    pToken, it.vRVid, it.cherryPickerReports
                )
            }
        }
    }

    /**
     * This reads the separate userReport draft and identifies the target by vUid, not by review or
     * check-in ids.
     */
    fun requestReportUser(pToken: String) {
        viewModelScope.launch {
            userReport.value?.let {
                setProgressFlag(true)
                val reportReason = it.reportReason
                ULog.d(
                    "ReportViewModel_requestReportReview",
                    "{vUid=${it.vUid}, reportReason=$reportReason}"
                )
                _resultState.value =
                    reportRepository.makeReportUserRequest(pToken, it.vUid, reportReason)
            }
        }
    }
}
