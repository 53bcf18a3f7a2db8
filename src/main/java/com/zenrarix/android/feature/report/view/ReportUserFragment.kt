/*
 * Runs a report-a-user screen: it shows a list of reason rows built from string resources, allows
 * one of them to be selected, and fades in a submit control when submitting is enabled. It
 * observes two LiveData on an activity-scoped ReportViewModel. userReport rebuilds the rows when
 * its type is USER, and userEnabled shows or hides the submit text. All taps go through onClick. A
 * reason row's tag gives its index, updateSelection restyles the previous and new rows and passes
 * the chosen text to the view model, and submit sends the report with the session token.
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
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.report.viewmodel.ReportViewModel
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.ReportReasonItemBinding
import app.binding.ReportUserBinding
import app.report.ReportData
import app.report.ReportType

class ReportUserFragment : Fragment(), View.OnClickListener {

    /**
     * Scoped to the host activity, so the report data and the enabled flag come from that shared
     * instance rather than from this fragment.
     */
    private val viewModel: ReportViewModel by activityViewModels()
    private var _binding: ReportUserBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Lazy because getting the strings needs resources; it is first read when the userReport
     * observer calls showReasonList.
     */
    private val reasons by lazy { createReasons() }
    /**
     * Kept in display order, so itemBindings[i] is the row for reasons[i] and updateSelection can
     * index it directly.
     */
    private val itemBindings = mutableListOf<ReportReasonItemBinding>()
    /**
     * -1 means no reason is chosen. renderReasons reads it, so a rebuilt list keeps the checked
     * row.
     */
    private var selectedIndex: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before setObserver and init, because both read binding.
        _binding = ReportUserBinding.inflate(inflater, container, false)

        setObserver()
        init()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding is not held after the view is gone.
        _binding = null
    }

    override fun onResume() {
        ULog.d(TAG + "_onResume", "onResume() is called")
        super.onResume()
    }

    private fun renderReasons(reasons: List<String>) {
        // Clearing the container and itemBindings together keeps the row indices aligned when
        // userReport emits again.
        binding.reasonList.removeAllViews()
        itemBindings.clear()
        val inflater = requireActivity().layoutInflater
        reasons.forEachIndexed { index, string ->
            val itemView = inflater.inflate(R.layout.report_reason_item, null) as ConstraintLayout
            // The row whose index equals selectedIndex gets the checked icon and medium-weight
            // text. For example, selectedIndex 2 styles only the third row.
            val itemBinding = ReportReasonItemBinding.bind(itemView).apply {
                reportReasonIcon.setImageResource(
                    when(selectedIndex) {
                        index -> R.drawable.ic_checked
                        else -> R.drawable.ic_unchecked
                    }
                )
                reportReasonText.text = when(selectedIndex) {
                    index -> TextUtils2.buildStyledText(
                        string,
                        string,
                        requireContext(),
                        TextUtils2.FontType.MEDIUM
                    )
                    else -> string
                }
                // All rows share one listener; onClick recognises them by the report_reason_root
                // id.
                reportReasonRoot.setOnClickListener(this@ReportUserFragment)
                // Position of the reason, read back in onClick
                reportReasonRoot.setTag(R.id.report_reason_index, index)
            }
            itemBindings.add(itemBinding)

            binding.reasonList.addView(itemView)
        }
    }

    private fun startFadeIn(target: View) {
        // The alpha runs from 0 to 1 over 100 ms. updateAlpha writes each frame's value to the
        // view, and the view becomes VISIBLE only when the animation starts.
        val animator = ValueAnimator.ofFloat(0f, 1f)
            .setDuration(100)
            .apply {
                addUpdateListener { updateAlpha(target, it) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        target.visibility = View.VISIBLE
                    }
                })
            }

        // The set exists to apply the ease-in-out interpolator to the single animator.
        AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(animator)
            start()
        }
    }

    private fun updateAlpha(target: View, animatorValue: ValueAnimator) {
        target.alpha = animatorValue.animatedValue as Float
    }

    private fun updateSelection(
        oldIndex: Int,
        newIndex: Int
    ) {
        // Reasons exist only for USER. Any other type gives an empty list, so both index checks
        // fail and nothing is redrawn.
        val reasonList = when(viewModel.userReport.value?.reportType) {
            ReportType.USER -> reasons
            else -> listOf()
        }

        // Skips oldIndex -1 on the first pick. Tapping the selected row again unchecks it here,
        // then re-checks it below and sends the reason again.
        if (oldIndex in reasonList.indices) {
            itemBindings[oldIndex].apply {
                reportReasonIcon.setImageResource(R.drawable.ic_unchecked)
                reportReasonText.text = reasonList[oldIndex]
            }
        }
        if (newIndex in reasonList.indices) {
            itemBindings[newIndex].apply {
                reportReasonIcon.setImageResource(R.drawable.ic_checked)
                reportReasonText.text = TextUtils2.buildStyledText(
                    reasonList[newIndex],
                    reasonList[newIndex],
                    requireContext(),
                    TextUtils2.FontType.MEDIUM
                )
                // Only a newly checked reason reaches the view model; unchecking sends nothing.
                viewModel.setUserReason(reasonList[newIndex])
            }
        }
    }

    private fun onReportTypeChanged(reportData: ReportData) {
        when(reportData.reportType) {
            ReportType.USER -> {
                showReasonList(reportData)
            }
            else -> {
                ULog.e(TAG, "ReportType is not matched, ReportType=${reportData.reportType}")
            }
        }
    }

    private fun onSubmitStateChanged(enabled: Boolean) {
        when(enabled) {
            true -> {
                startFadeIn(binding.submitText)
            }
            else -> {
                // Hides the view at once; there is no fade-out to match the fade-in.
                binding.submitText.visibility = View.GONE
            }
        }
    }

    private fun showReasonList(reportData: ReportData) {
        renderReasons(reasons)
    }

    /**
     * The order of the four entries fixes the indices stored in the row tags.
     */
    private fun createReasons(): List<String> = listOf(
        resources.getString(R.string.user_reason_1),
        resources.getString(R.string.user_reason_2),
        resources.getString(R.string.user_reason_3),
        resources.getString(R.string.user_reason_4)
    )

    private fun init() {
        binding.submitText.setOnClickListener(this)
    }

    private fun setObserver() {
        viewModel.userReport.observe(viewLifecycleOwner) { reportData ->
            onReportTypeChanged(reportData)
        }

        viewModel.userEnabled.observe(viewLifecycleOwner) { enabled ->
            onSubmitStateChanged(enabled)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.report_reason_root -> {
                val oldIndex = selectedIndex
                // Reads back the index that renderReasons set as the row's tag.
                val newIndex = v.getTag(R.id.report_reason_index) as Int
                selectedIndex = newIndex
                updateSelection(oldIndex, newIndex)
            }
            R.id.submit_text -> {
                // The token is read at tap time. No request is made when userReport has no value
                // or its type is not USER.
                val token = DiningSession.getInstance(requireContext()).getTOKEN()
                viewModel.userReport.value?.let { reportData ->
                    when(reportData.reportType) {
                        ReportType.USER -> {
                            viewModel.requestReportUser(token!!)
                        }
                        else -> {
                            ULog.e(TAG, "reportType is not matched, reportType=${reportData.reportType}")
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ReportUserFragment"
    }
}
