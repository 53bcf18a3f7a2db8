/*
 * Shows a list of selectable report reasons for a review, a check-in or a cherry-picker review,
 * and sends the choices to an activity-scoped ReportViewModel. Each reviewReport emission chooses
 * the title and reason rows for the report type and rebuilds them in reasonLayout, tagging each
 * row with its position. Row taps go through onClick to onOptionSelected, which redraws the tapped
 * rows and records the choice in the ViewModel. Check-in keeps one choice in lastSelectedIndex,
 * the other types keep several in selectedIndices, and itemViews must list the row bindings in the
 * same order as their tags. reviewEnabled shows or hides the submit button, and submit sends the
 * request that matches the report type.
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
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zenrarix.android.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.report.viewmodel.ReportViewModel
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.ReportReasonItemBinding
import app.binding.ReportReviewBinding2 as ReportReviewBinding
import app.report.CherryPickerCategory
import app.report.ReportData
import app.report.ReportTarget
import app.report.ReportType

/**
 * One OnClickListener handles three kinds of click: reason rows, the user-report text and image,
 * and submit. onClick tells them apart by view id.
 */
class ReportReviewScrollFragment : Fragment(), View.OnClickListener {

    // Dependencies: ViewModel
    private val reportViewModel: ReportViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    // View state
    private var _binding: ReportReviewBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView. The observers use
     * viewLifecycleOwner, so they stop before the binding is cleared.
     */
    private val binding get() = _binding!!
    /**
     * The screen height in dp, set in onCreateView. The reviewEnabled observer compares it with
     * 581 to decide whether to show blankArea.
     */
    private var screenHeightDp: Int = 0
    // CHECK_IN에서 현재 선택된 항목의 인덱스 (-1이면 미선택)
    private var lastSelectedIndex: Int = -1
    // REVIEW/CHERRY_PICKER_REVIEW에서 선택된 항목 인덱스 목록
    private val selectedIndices = mutableListOf<Int>()

    companion object {
        private const val TAG = "ReportReviewScrollFragment"

        // The cast to Float holds because fadeInView builds its animator with
        // ValueAnimator.ofFloat.
        private fun updateFadeAlpha(view: View, animation: ValueAnimator) {
            view.alpha = animation.animatedValue as Float
        }
    }

    // Resources 기반 문자열 목록
    private val firstOptionList: List<String> by lazy {
        // Lazy because resources need an attached fragment. The list position of each check-in
        // reason is the index stored in the row tag and in lastSelectedIndex.
        listOf(
            resources.getString(R.string.report_check_in_reason_multiple),
            resources.getString(R.string.report_check_in_reason_photo),
            resources.getString(R.string.report_check_in_reason_visit)
        )
    }
    /**
     * Used for CHERRY_PICKER_REVIEW. toReportReason turns a position in this list into a
     * CherryPickerCategory, so the order here and the order there must match.
     */
    private val secondOptionList: List<String> by lazy {
        listOf(
            resources.getString(R.string.report_restaurant_reason_ad),
            resources.getString(R.string.report_restaurant_reason_ai),
            resources.getString(R.string.report_restaurant_reason_spam)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = ReportReviewBinding.inflate(inflater, container, false)

        // Stores the height in dp for the small-screen check in setObserver.
        screenHeightDp = ConvertUtil.PixelToDp(requireContext(), resources.displayMetrics.heightPixels)
        // The observers are registered with the view lifecycle owner, so a value already in
        // reviewReport arrives only once that lifecycle is started, which is after init has run.
        setObserver()
        init()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun init() {
        binding.submitText.setOnClickListener(this)
    }

    private fun setObserver() {
        // Every emission rebuilds the rows. lastSelectedIndex and selectedIndices are not reset
        // here, so rebuilt rows take their checked state from the earlier selection.
        val observer: (ReportData) -> Unit = { reportBottomSheetFragment ->
            val reportType = reportBottomSheetFragment.reportType
            when (reportType) {
                ReportType.REVIEW -> showReviewOptions(reportBottomSheetFragment)
                ReportType.CHECK_IN -> {
                    // 목록 생성 후 사용자 확인 영역 표시
                    showCheckInOptions(reportBottomSheetFragment)
                    // Runs after the list is built, and reveals the ask-user area that only
                    // check-in uses.
                    showCheckInSection(reportBottomSheetFragment)
                }
                ReportType.CHERRY_PICKER_REVIEW -> showReviewOptions(reportBottomSheetFragment)
                else -> ULog.e(TAG, "ReportType is not matched, ReportType=$reportType")
            }
        }

        getViewModel().reviewReport.observe(viewLifecycleOwner, observer)
        // When true, the submit button fades in, and on screens of 581dp or less blankArea is
        // shown as extra space. When false, the button is hidden with no animation. Nothing in
        // this observer hides blankArea again.
        getViewModel().reviewEnabled.observe(viewLifecycleOwner) { value ->
            if(value){
                fadeInView(binding.submitText)
                if(screenHeightDp <= 581 ){
                    binding.blankArea.isVisible = true
                }
            } else {
                binding.submitText.isVisible = false
            }
        }
    }

    /**
     * Sets the title, then builds the rows. CHERRY_PICKER_REVIEW uses secondOptionList. Any other
     * type that reaches here (REVIEW) gets three labels, the third with the restaurant name filled
     * in. onOptionSelected builds the same REVIEW list again to resolve labels, so the two lists
     * must keep the same order.
     */
    private fun showReviewOptions(reportBottomSheetFragment: ReportData) {
        // ===== 레이아웃 재구성 및 타이틀 설정 =====
        binding.titleText.text = resources.getString(R.string.report_restaurant_title)

        when (reportBottomSheetFragment.reportType) {
            ReportType.CHERRY_PICKER_REVIEW -> {
                addSecondOptionViews(getSecondOptions())
            }
            else -> {
                val restaurant = reportBottomSheetFragment.restNm
                addSecondOptionViews(
                    listOf(
                        resources.getString(R.string.report_review_reason_opinion),
                        resources.getString(R.string.report_review_reason_not_visit),
                        resources.getString(R.string.report_review_reason_identity, restaurant)
                    )
                )
            }
        }
    }

    // ==== 항목 뷰 생성: CheckIn / Review·CherryPicker ====
    private fun addFirstOptionViews(options: List<String>) {
        // Clearing the views and itemViews together keeps itemViews[i] matched to the i-th row and
        // to tag i.
        binding.reasonLayout.removeAllViews()
        itemViews.clear()
        val inflater = requireActivity().getLayoutInflater()
        for (i in options.indices) {
            val item = options[i]
            // Inflating with a null parent means the item root's own layout_ attributes are not
            // applied. The row takes reasonLayout's default params when addView is called.
            val view = inflater.inflate(R.layout.report_reason_item, null) as ConstraintLayout
            val reportReasonItemBinding = ReportReasonItemBinding.bind(view)
            // A row rebuilt while it is still lastSelectedIndex comes up already checked.
            val isSelected = i == lastSelectedIndex
            reportReasonItemBinding.reportReasonIcon.setImageResource(if (isSelected) R.drawable.ic_check_on else R.drawable.ic_check_off)
            val label: CharSequence =
                if (isSelected) TextUtils2.buildTitleSpan(
                    item,
                    item,
                    requireContext(),
                    TextUtils2.FontType.MEDIUM
                ) else item
            reportReasonItemBinding.reportReasonText.text = label
            reportReasonItemBinding.reportReasonRoot.setOnClickListener(this)
            // onClick reads this tag back and casts it to Int to find the row's position.
            reportReasonItemBinding.reportReasonRoot.setTag(R.id.tag_index, i)
            itemViews.add(reportReasonItemBinding)
            binding.reasonLayout.addView(view)
        }
    }

    private fun addSecondOptionViews(options: List<String>) {
        binding.reasonLayout.removeAllViews()
        itemViews.clear()
        val inflater = requireActivity().getLayoutInflater()
        for (i in options.indices) {
            val item = options[i]
            val view = inflater.inflate(R.layout.report_reason_item, null) as ConstraintLayout
            val reportReasonItemBinding = ReportReasonItemBinding.bind(view)
            // A row is drawn as checked, with the medium-weight span, when its position is already
            // in selectedIndices.
            val isSelected = selectedIndices.contains(i)
            reportReasonItemBinding.reportReasonIcon.setImageResource(if (isSelected) R.drawable.ic_rectangle_300_on else R.drawable.ic_rectangle_300)
            val label: CharSequence =
                if (isSelected) TextUtils2.buildTitleSpan(
                    item,
                    item,
                    requireContext(),
                    TextUtils2.FontType.MEDIUM
                ) else item
            reportReasonItemBinding.reportReasonText.text = label
            reportReasonItemBinding.reportReasonRoot.setOnClickListener(this)
            reportReasonItemBinding.reportReasonRoot.setTag(R.id.tag_index, i)
            itemViews.add(reportReasonItemBinding)
            binding.reasonLayout.addView(view)
        }
    }

    /**
     * Fades the view from alpha 0 to 1 over 100ms with an accelerate-decelerate curve. The view is
     * made visible only when the animation starts, so it does not appear at full opacity before
     * the fade begins.
     */
    private fun fadeInView(view: View){
        // fade 애니메이션 값 제공
        val animator = ValueAnimator.ofFloat(0f, 1f)
            .setDuration(100)

        animator.addUpdateListener { anim ->
            updateFadeAlpha(view, anim)
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }
        })

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(animator)
        animatorSet.start()
    }

    /**
     * Sets the check-in title and builds the rows from firstOptionList. The row position is what
     * onOptionSelected later uses to index that same list.
     */
    private fun showCheckInOptions(reportBottomSheetFragment: ReportData){
        // ===== 레이아웃 재구성 및 타이틀 설정 =====
        binding.titleText.text = resources.getString(R.string.title_checkin_report)
        val options = getFirstOptions()
        addFirstOptionViews(options)
    }

    /**
     * Shows the ask-user area with the user's name in the formatted prompt. Both the text and the
     * image lead to onClick, which sets the user report flag.
     */
    private fun showCheckInSection(reportBottomSheetFragment: ReportData) {
        binding.askUserLayout.visibility = View.VISIBLE
        val nickname = reportBottomSheetFragment.userNm
        binding.askUserText.text = resources.getString(R.string.followup_prompt_format, nickname)

        binding.reportUserText.setOnClickListener(this)
        binding.reportUserImage.setOnClickListener(this)
    }

    // 마지막 자식 뷰의 하단까지 스크롤
    private fun scrollToBottom(view: ScrollView, smooth: Boolean = true) {
        // Targets the bottom of the last child plus the bottom padding. The ScrollView needs at
        // least one child, or getChildAt returns null here.
        val bottom = view.getChildAt(view.childCount - 1).bottom + view.paddingBottom
        if (smooth) {
            view.smoothScrollTo(0, bottom)
            return
        }
        view.scrollTo(0, bottom)
    }

    // ===== Child item state and helpers =====
    private val itemViews: MutableList<ReportReasonItemBinding> = mutableListOf()

    private fun getFirstOptions(): List<String> = firstOptionList

    private fun getSecondOptions(): List<String> = secondOptionList

    // 리뷰 신고 옵션 위치 → 신고 대상
    private fun toReportTarget(position: Int): ReportTarget? = when (position) {
        // Converts a REVIEW row position into a report target. A position outside 0..2 gives null,
        // and then the ViewModel is not updated.
        0 -> ReportTarget.REVIEW
        1 -> ReportTarget.USER
        2 -> ReportTarget.RESTAURANT
        else -> null
    }

    // 체리피커 리뷰 옵션 위치 → 신고 사유
    private fun toReportReason(position: Int): CherryPickerCategory? = when (position) {
        // Converts a cherry-picker row position into a category. A position outside 0..2 gives
        // null.
        0 -> CherryPickerCategory.DUPLICATE
        1 -> CherryPickerCategory.AI
        2 -> CherryPickerCategory.NO_VISIT
        else -> null
    }

    /**
     * Rebuilds the option list for the report type so the tapped position can be turned into a
     * label. Types other than the three listed get an empty list, so getOrNull returns null and
     * the method stops. This means the final else branch is reached only by CHERRY_PICKER_REVIEW.
     */
    private fun onOptionSelected(optionNum: Int) {
        val report = getViewModel().reviewReport.value ?: return
        val options = when (report.reportType) {
            ReportType.CHECK_IN -> getFirstOptions()
            ReportType.CHERRY_PICKER_REVIEW -> getSecondOptions()
            ReportType.REVIEW -> {
                val restaurant = report.restNm
                listOf(
                    resources.getString(R.string.report_review_reason_opinion),
                    resources.getString(R.string.report_review_reason_not_visit),
                    resources.getString(R.string.report_review_reason_identity, restaurant)
                )
            }
            else -> emptyList()
        }
        // This stops the method for positions outside the list, before itemViews is indexed.
        val reason = options.getOrNull(optionNum) ?: return

        when (report.reportType) {
            ReportType.CHECK_IN -> {
                // 단일 선택 로직: 새 선택 시 새 항목 선택, 이전 항목 OFF
                if (optionNum >= 0 && optionNum < options.size) {
                    // 이전 선택 항목 OFF 처리
                    if (lastSelectedIndex >= 0 && lastSelectedIndex < options.size && lastSelectedIndex != optionNum) {
                        // Assumes itemViews still holds the rows built from this same list.
                        // Example: with lastSelectedIndex at 0, a tap on row 2 resets row 0 to
                        // check_off and a plain label, then checks row 2. Tapping the row that is
                        // already selected keeps it selected.
                        val prevView = itemViews[lastSelectedIndex]
                        prevView.reportReasonIcon.setImageResource(R.drawable.ic_check_off)
                        prevView.reportReasonText.text = options[lastSelectedIndex]
                    }
                    // 선택 상태 갱신
                    lastSelectedIndex = optionNum
                    // 새 항목 ON 처리
                    val newView = itemViews[optionNum]
                    newView.reportReasonIcon.setImageResource(R.drawable.ic_check_on)
                    // MEDIUM 폰트 스팬 적용
                    val label = TextUtils2.buildTitleSpan(
                        options[optionNum],
                        options[optionNum],
                        requireContext(),
                        TextUtils2.FontType.MEDIUM
                    )
                    newView.reportReasonText.text = label
                    // ViewModel에는 새 선택 항목만 반영
                    val addedData = options[optionNum]
                    // Replaces the ViewModel's reasons with a one-item list, so check-in never
                    // sends more than one reason.
                    getViewModel().setReviewReasons(listOf(addedData))
                }
                return
            }
            // A tap switches a row on or off. Example: with rows {0,1} selected, a tap on 1 leaves
            // {0} and calls removeReviewReason(USER). A tap on 2 adds RESTAURANT together with its
            // label.
            ReportType.REVIEW -> {
                // 기존 로직: 중복 선택 허용
                if (selectedIndices.contains(optionNum)) {
                    selectedIndices.remove(optionNum)
                    val deSelectedView = itemViews[optionNum]
                    deSelectedView.reportReasonIcon.setImageResource(R.drawable.ic_rectangle_300)
                    deSelectedView.reportReasonText.text = options[optionNum]
                    // The row is redrawn before the key lookup, so a null target changes only the
                    // screen and not the ViewModel.
                    val key = toReportTarget(optionNum) ?: return
                    getViewModel().removeReviewReason(key)
                    return
                }
                selectedIndices.add(optionNum)

                val selectedView = itemViews[optionNum]
                selectedView.reportReasonIcon.setImageResource(R.drawable.ic_rectangle_300_on)
                val label = TextUtils2.buildTitleSpan(
                    options[optionNum],
                    options[optionNum],
                    requireContext(),
                    TextUtils2.FontType.MEDIUM
                )
                selectedView.reportReasonText.text = label

                val key = toReportTarget(optionNum) ?: return
                // Passes the row label along with the target, and that label can include the
                // restaurant name.
                getViewModel().addReviewReason(key, reason)
            }
            else -> {
                // 기존 로직: 중복 선택 허용
                if (selectedIndices.contains(optionNum)) {
                    // Turns a cherry-picker row on or off in the same way as the REVIEW branch,
                    // but records categories and not targets.
                    selectedIndices.remove(optionNum)
                    val deSelectedView = itemViews[optionNum]
                    deSelectedView.reportReasonIcon.setImageResource(R.drawable.ic_rectangle_300)
                    deSelectedView.reportReasonText.text = options[optionNum]
                    val key = toReportReason(optionNum) ?: return
                    getViewModel().removeCherryPickerCategory(key)
                    return
                }
                selectedIndices.add(optionNum)

                val selectedView = itemViews[optionNum]
                selectedView.reportReasonIcon.setImageResource(R.drawable.ic_rectangle_300_on)
                val label = TextUtils2.buildTitleSpan(
                    options[optionNum],
                    options[optionNum],
                    requireContext(),
                    TextUtils2.FontType.MEDIUM
                )
                selectedView.reportReasonText.text = label

                val key = toReportReason(optionNum) ?: return
                // Only the category goes to the ViewModel here; the row label is not passed.
                getViewModel().addCherryPickerCategory(key)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.report_reason_root -> {
                // Every reason row gets an Int tag when it is built, so this cast holds for rows
                // made by either builder.
                val optionNum = v?.getTag(R.id.tag_index) as Int
                onOptionSelected(optionNum)
            }

            R.id.report_user_text, R.id.report_user_image -> {
                // Only sets the flag to true; no click in this class sets it back to false.
                getViewModel().updateUserReportFlag(true)
            }
            R.id.tv_report_review_submit -> {
                // The session token is read again on every submit click.
                val token = DiningSession.getInstance(requireContext()).getTOKEN()
                val report = getViewModel().reviewReport.value

                // If no report has been emitted, a submit click does nothing. Otherwise the type
                // chooses which request the ViewModel sends.
                if (report != null) {
                    when (report.reportType) {
                        ReportType.CHECK_IN -> getViewModel().requestReportCheckIn(token)
                        ReportType.CHERRY_PICKER_REVIEW -> getViewModel().requestReportCherryPickerReview(token)
                        ReportType.REVIEW -> getViewModel().requestReportReview(token)
                        else -> ULog.e(
                            "ReportReviewScrollFragment",
                            "reportType is not matched, reportType=${report.reportType}"
                        )
                    }
                }
            }
        }
    }

    private fun getViewModel(): ReportViewModel = reportViewModel

    override fun onResume() {
        // Logs each resume before calling the superclass.
        ULog.d("ReportReviewScrollFragment_onResume", "onResume() is called")
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }
}
