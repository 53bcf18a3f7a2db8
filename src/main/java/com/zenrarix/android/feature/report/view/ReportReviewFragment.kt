/*
 * Shows the reason-picking step of a report flow for a review, a cherry-picker review or a
 * check-in, and is driven by a ReportViewModel shared with the host activity. Each emission of
 * reviewReport sets the title and rebuilds one row per reason inside reasonLayout, while
 * reviewEnabled fades the submit button in or hides it. Row clicks reach onClick carrying their
 * index as a view tag, and onItemSelected handles them: it toggles rows for the two review types
 * (multi-select), or moves a single check for check-in. It then restyles the row and passes the
 * mapped target, category or reason text to the view model. Selection state in selectedIndices and
 * checkedPosition outlives the view, but itemBindings is only valid after a populate call. Submit
 * reads the session token and calls the request method that matches the current report type.
 */
package com.zenrarix.android.feature.report.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zenrarix.android.R
import app.binding.ReportReasonItemBinding
import app.binding.ReportReviewBinding
import app.report.CherryPickerCategory
import app.report.ReportData
import app.report.ReportTarget
import app.report.ReportType
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.report.viewmodel.ReportViewModel
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2

/**
 * Serves as the click listener for reason rows, the user icon and text, and the submit button, so
 * one onClick dispatches on view id.
 */
class ReportReviewFragment : Fragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: ReportReviewBinding? = null
    /**
     * Scoped to the activity, so report data and selections set here are seen by other fragments
     * of the same activity.
     */
    private val viewModelLazy: ReportViewModel by activityViewModels()
    /**
     * Lazy, so resources are first read on use (after attach) and the list is then reused for the
     * fragment's life.
     */
    private val checkInReasonList: List<String> by lazy { createCheckInReasons() }
    private val cherryPickerReasonList: List<String> by lazy { createCherryPickerReasons() }

    /**
     * Position in this list equals the reason index and the row's tag, so onItemSelected can
     * restyle a row by its clicked index.
     */
    private val itemBindings = ArrayList<ReportReasonItemBinding>()
    /**
     * Chosen rows for REVIEW and CHERRY_PICKER_REVIEW; tapping rows 0 and 2 leaves [0, 2], and a
     * rebuild keeps those rows highlighted.
     */
    private val selectedIndices = ArrayList<Int>()
    /**
     * Single chosen check-in row; -1 means none, and it never matches an index while building
     * rows.
     */
    private var checkedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReportReviewBinding.inflate(inflater, container, false)

        // Runs after inflation because the observer callbacks call getBinding; LiveData delivers
        // the current values once the view lifecycle is started.
        setObserver()
        init()

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference while the selection fields stay, so a recreated view restores
        // highlights from them.
        binding = null
    }

    override fun onResume() {
        ULog.d("ReportReviewFragment_onResume", "onResume() is called")
        super.onResume()
    }

    /**
     * Observes the report data and the submit button state
     */
    private fun setObserver() {
        // A new reviewReport value rebuilds every row and clears itemBindings.
        getViewModel().reviewReport.observe(viewLifecycleOwner) { report -> handleReportType(report!!) }
        getViewModel().reviewEnabled.observe(viewLifecycleOwner) { enabled -> handleSubmitState(enabled!!) }
    }

    private fun handleReportType(reportData: ReportData) {
        // CHECK_IN also shows the ask-user panel; any other type is only logged and leaves the
        // reason list empty.
        when (reportData.reportType) {
            ReportType.REVIEW,
            ReportType.CHERRY_PICKER_REVIEW -> showReviewStep(reportData)

            ReportType.CHECK_IN -> {
                showCheckInStep(reportData)
                showTargetInfo(reportData)
            }

            else -> ULog.e(TAG, "ReportType is not matched, ReportType=${reportData.reportType}")
        }
    }

    private fun showTargetInfo(reportData: ReportData) {
        val binding = getBinding()
        binding.askUserLayout.visibility = View.VISIBLE
        binding.askUserText.text = resources.getString(R.string.report_restaurant_ask, reportData.userNm)
        binding.reportUserText.setOnClickListener(this)
        binding.reportUserImage.setOnClickListener(this)
    }

    private fun showCheckInStep(reportData: ReportData) {
        val binding = getBinding()
        binding.titleText.text = resources.getString(R.string.report_review_check_in_title)

        populateCheckInOptions(getCheckInReasons())
    }

    private fun showReviewStep(reportData: ReportData) {
        val binding = getBinding()
        binding.titleText.text = resources.getString(R.string.report_review_title)

        // The review list is rebuilt each time because its third text embeds the restaurant name,
        // while the cherry-picker list is cached.
        if (reportData.reportType === ReportType.CHERRY_PICKER_REVIEW) {
            populateReviewOptions(getCherryPickerReasons())
        } else {
            populateReviewOptions(createReviewReasons(reportData.restNm))
        }
    }

    /**
     * Enabling fades in over 100 ms; disabling hides with GONE at once, collapsing its space.
     */
    private fun handleSubmitState(enabled: Boolean) {
        if (enabled) {
            val binding = getBinding()
            fadeInView(binding.submitText)
        } else {
            getBinding().submitText.visibility = View.GONE
        }
    }

    /**
     * initialize
     */
    private fun init() {
        val binding = getBinding()
        binding.submitText.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            // Click reason item
            R.id.report_reason_root -> {
                // The tag is the Int index stored when the row was built.
                onItemSelected(view.getTag(R.id.report_reason_index) as Int)
            }

            // Click user icon
            R.id.report_user_image,
            R.id.report_user_text -> {
                // Any click on the user icon or text sets the user-report flag to true.
                getViewModel().updateUserReportFlag(true)
            }

            // submit
            R.id.submit_text -> {
                // The token is read at click time and passed to whichever request runs.
                val token = DiningSession.getInstance(requireContext()).getTOKEN()
                val reportData = getViewModel().reviewReport.value

                // With no report data yet, submit does nothing.
                reportData?.let {
                    when (reportData.reportType) {
                        ReportType.REVIEW -> getViewModel().requestReportReview(token)
                        ReportType.CHERRY_PICKER_REVIEW -> getViewModel().requestReportCherryPickerReview(token)
                        ReportType.CHECK_IN -> getViewModel().requestReportCheckIn(token)
                        else -> ULog.e(TAG, "reportType is not matched, reportType=${reportData.reportType}")
                    }
                }
            }
        }
    }

    /**
     * Single-select rows: the one at checkedPosition gets the on icon and bold text.
     */
    private fun populateCheckInOptions(reasons: List<String>) {
        val binding = getBinding()
        binding.reasonLayout.removeAllViews()
        itemBindings.clear()

        val inflater = requireActivity().layoutInflater
        for (index in reasons.indices) {
            val reason = reasons[index]
            // Inflated without a parent and then added through addView, so the root gets default
            // layout params from reasonLayout.
            val layout = inflater.inflate(R.layout.report_reason_item, null) as ConstraintLayout
            val bindingItem = ReportReasonItemBinding.bind(layout)

            // checkedPosition is not reset here, so rows rebuilt by a new emission or a
            // recreated view come back with their earlier checked state.
            val checked = index == checkedPosition
            bindingItem.reportReasonIcon.setImageResource(if (checked) R.drawable.report_reason_icon_on else R.drawable.report_reason_icon_off)
            bindingItem.reportReasonText.text =
                if (checked) TextUtils2.buildHighlightedTitle(reason, reason, requireContext(), TextUtils2.FontType.MEDIUM)
                else reason
            bindingItem.reportReasonRoot.setOnClickListener(this)
            bindingItem.reportReasonRoot.setTag(R.id.report_reason_index, index)

            itemBindings.add(bindingItem)
            binding.reasonLayout.addView(layout)
        }
    }

    /**
     * Multi-select rows: any index in selectedIndices is shown checked, using the review icons
     * rather than the check-in ones.
     */
    private fun populateReviewOptions(reasons: List<String>) {
        val binding = getBinding()
        binding.reasonLayout.removeAllViews()
        itemBindings.clear()

        val inflater = requireActivity().layoutInflater
        for (index in reasons.indices) {
            val reason = reasons[index]
            val layout = inflater.inflate(R.layout.report_reason_item, null) as ConstraintLayout
            val bindingItem = ReportReasonItemBinding.bind(layout)

            val checked = selectedIndices.contains(index)
            bindingItem.reportReasonIcon.setImageResource(if (checked) R.drawable.report_review_icon_on else R.drawable.report_review_icon_off)
            bindingItem.reportReasonText.text =
                if (checked) TextUtils2.buildHighlightedTitle(reason, reason, requireContext(), TextUtils2.FontType.MEDIUM)
                else reason
            bindingItem.reportReasonRoot.setOnClickListener(this)
            bindingItem.reportReasonRoot.setTag(R.id.report_reason_index, index)

            itemBindings.add(bindingItem)
            binding.reasonLayout.addView(layout)
        }
    }

    /**
     * Visibility turns VISIBLE as the animation starts, so the view appears at alpha 0 and the
     * update listener raises it to 1.
     */
    private fun fadeInView(view: View) {
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(100L)
        animator.addUpdateListener { animation -> setAnimatedAlpha(view, animation) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }
        })

        // The set exists to apply the accelerate-decelerate interpolator to the single animator.
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(animator)
        animatorSet.start()
    }

    private fun getBinding(): ReportReviewBinding {
        return binding!!
    }

    private fun getCheckInReasons(): List<String> {
        return checkInReasonList
    }

    private fun getCherryPickerReasons(): List<String> {
        return cherryPickerReasonList
    }

    /**
     * List order is significant: index 0, 1 and 2 map to categories in toDetailType.
     */
    private fun createCherryPickerReasons(): List<String> {
        return listOf<String>(
            resources.getString(R.string.report_review_reason_cherry_picker_1),
            resources.getString(R.string.report_review_reason_cherry_picker_2),
            resources.getString(R.string.report_review_reason_cherry_picker_3)
        )
    }

    private fun createCheckInReasons(): List<String> {
        return listOf<String>(
            resources.getString(R.string.report_review_reason_restaurant_1),
            resources.getString(R.string.report_review_reason_restaurant_2),
            resources.getString(R.string.report_review_reason_restaurant_3)
        )
    }

    /**
     * List order is significant: index 0, 1 and 2 map to targets in toReportTargetType.
     */
    private fun createReviewReasons(restaurant: String): List<String> {
        return listOf<String>(
            resources.getString(R.string.report_review_reason_review_1),
            resources.getString(R.string.report_review_reason_review_2),
            resources.getString(R.string.report_review_reason_review_3, restaurant)
        )
    }

    private fun getViewModel(): ReportViewModel {
        return viewModelLazy
    }

    /**
     * Rebuilds the reason list for the current type to get the clicked text and bounds; an unknown
     * type yields an empty list, so every click returns early.
     */
    private fun onItemSelected(clickedPosition: Int) {
        val reportData = getViewModel().reviewReport.value ?: return
        val reasons: List<String> = when (reportData.reportType) {
            ReportType.REVIEW -> createReviewReasons(reportData.restNm)
            ReportType.CHERRY_PICKER_REVIEW -> getCherryPickerReasons()
            ReportType.CHECK_IN -> getCheckInReasons()
            else -> emptyList()
        }

        if (clickedPosition !in reasons.indices) return

        val reason = reasons[clickedPosition]
        when (reportData.reportType) {
            ReportType.REVIEW -> {
                // Toggle: tapping row 1 once adds 1 and sends addReviewReason(USER, text); tapping
                // it again removes 1 and sends removeReviewReason(USER).
                if (selectedIndices.contains(clickedPosition)) {
                    selectedIndices.remove(clickedPosition)
                    itemBindings[clickedPosition].reportReasonIcon.setImageResource(R.drawable.report_review_icon_off)
                    itemBindings[clickedPosition].reportReasonText.text = reason
                    toReportTargetType(clickedPosition)?.let { getViewModel().removeReviewReason(it) }
                } else {
                    selectedIndices.add(clickedPosition)
                    itemBindings[clickedPosition].reportReasonIcon.setImageResource(R.drawable.report_review_icon_on)
                    itemBindings[clickedPosition].reportReasonText.text = TextUtils2.buildHighlightedTitle(reason, reason, requireContext(), TextUtils2.FontType.MEDIUM)
                    toReportTargetType(clickedPosition)?.let { getViewModel().addReviewReason(it, reason) }
                }
            }

            ReportType.CHERRY_PICKER_REVIEW -> {
                if (selectedIndices.contains(clickedPosition)) {
                    selectedIndices.remove(clickedPosition)
                    itemBindings[clickedPosition].reportReasonIcon.setImageResource(R.drawable.report_review_icon_off)
                    itemBindings[clickedPosition].reportReasonText.text = reason
                    toDetailType(clickedPosition)?.let { getViewModel().removeCherryPickerCategory(it) }
                } else {
                    selectedIndices.add(clickedPosition)
                    itemBindings[clickedPosition].reportReasonIcon.setImageResource(R.drawable.report_review_icon_on)
                    itemBindings[clickedPosition].reportReasonText.text = TextUtils2.buildHighlightedTitle(reason, reason, requireContext(), TextUtils2.FontType.MEDIUM)
                    toDetailType(clickedPosition)?.let { getViewModel().addCherryPickerCategory(it) }
                }
            }

            // Example: checkedPosition 0, tap row 2; row 0 is restored, row 2 highlighted, and the
            // view model gets listOf(row 2 text). Re-tapping row 2 keeps it checked and resends
            // the same list.
            ReportType.CHECK_IN -> {
                val previous = checkedPosition
                // The range check skips the -1 starting value.
                if (previous in reasons.indices && previous != clickedPosition) {
                    itemBindings[previous].reportReasonIcon.setImageResource(R.drawable.report_reason_icon_off)
                    itemBindings[previous].reportReasonText.text = reasons[previous]
                }
                checkedPosition = clickedPosition
                itemBindings[clickedPosition].reportReasonIcon.setImageResource(R.drawable.report_reason_icon_on)
                itemBindings[clickedPosition].reportReasonText.text = TextUtils2.buildHighlightedTitle(reason, reason, requireContext(), TextUtils2.FontType.MEDIUM)
                getViewModel().setReviewReasons(listOf(reason))
            }

            else -> {}
        }
    }

    /**
     * Only positions 0 to 2 map; any other gives null, and the add or remove call is skipped.
     */
    private fun toDetailType(position: Int): CherryPickerCategory? {
        if (position == 0) return CherryPickerCategory.DUPLICATE
        if (position == 1) return CherryPickerCategory.AI
        if (position == 2) return CherryPickerCategory.NO_VISIT
        return null
    }

    private fun toReportTargetType(position: Int): ReportTarget? {
        if (position == 0) return ReportTarget.REVIEW
        if (position == 1) return ReportTarget.USER
        if (position == 2) return ReportTarget.RESTAURANT
        return null
    }

    companion object {
        private const val TAG = "ReportReviewFragment"

        /**
         * The value is cast to Float because the animator was built with ofFloat.
         */
        private fun setAnimatedAlpha(view: View, animation: ValueAnimator) {
            val value = animation.animatedValue
            view.alpha = value as Float
        }
    }
}
