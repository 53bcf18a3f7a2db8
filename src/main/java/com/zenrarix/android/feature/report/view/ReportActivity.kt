/*
 * Runs a report screen: it reads the report target and ids from saved state or the launching
 * intent, maps the target to a ReportType, shows a matching fragment and asks ReportViewModel to
 * start the report. After that, LiveData from the view model drives the screen: the progress flag
 * shows or hides a loading dialog, failures show toasts, a user-report flag stacks a user-report
 * fragment and restarts the report as USER, and the final result either finishes with RESULT_OK or
 * shows the returned message. Back navigation follows the fragment back stack. In onCreate,
 * setObserver runs before setupReportType.
 */
package com.zenrarix.android.feature.report.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenrarix.android.R
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.CustomToast
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.report.viewmodel.ReportViewModel
import app.binding.ReportBinding
import app.report.ReportType

class ReportActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Created on first use through the factory; ViewModelProvider keeps the same instance for this
     * activity across configuration changes.
     */
    private val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.ViewModelFactory(this.application))
            .get(ReportViewModel::class.java)
    }

    /**
     * Inflated once and passed to setContentView, so every later view access goes through this
     * same binding.
     */
    private val binding: ReportBinding by lazy { ReportBinding.inflate(layoutInflater) }

    private var reportType: ReportType = ReportType.UNKNOWN
    private var reportTarget = ""
    private var vUid = ""
    private var userNm = ""
    private var vRvid = ""
    private var vCiid = ""
    private var restName = ""
    /**
     * Screen height in dp, set in setupReportType and used to choose between the fixed and
     * scrolling review fragments.
     */
    private var heightDp = 0

    /**
     * Created lazily by showProgress, so every other use first checks isInitialized.
     */
    private lateinit var progressDialog: LoadingDialog

    companion object {
        private const val TAG = "ReportActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        when {
            // Saved state wins over the intent after recreation; a missing key falls back to an
            // empty string or the field's current value, which is still empty here.
            savedInstanceState != null -> {
                savedInstanceState.also {
                    reportTarget = it.getString("report_target", "")
                    userNm = it.getString("user_nm", "")
                    vUid = it.getString("v_uid", "")
                    vRvid = it.getString("v_rvid", vRvid)
                    vCiid = it.getString("v_ciid", vCiid)
                    restName = it.getString("restName",restName)
                }
            }
            else -> {
                // Absent extras become empty strings, so the fields are never null.
                reportTarget = intent.getStringExtra("report_target") ?: ""
                userNm = intent.getStringExtra("user_nm") ?: ""
                vUid = intent.getStringExtra("v_uid") ?: ""
                vRvid = intent.getStringExtra("v_rvid") ?: ""
                vCiid = intent.getStringExtra("v_ciid") ?: ""
                restName = intent.getStringExtra("restName") ?: ""
            }
        }
        // An unrecognized target, including an empty one, calls finish() and leaves reportType as
        // UNKNOWN.
        when (reportTarget) {
            "review" -> reportType = ReportType.REVIEW
            "cherrypicker_review" -> reportType = ReportType.CHERRY_PICKER_REVIEW
            "user" -> reportType = ReportType.USER
            "check_in" -> reportType = ReportType.CHECK_IN
            else -> finish()
        }

        ULog.d(TAG, "reportType=$reportType, vUid=$vUid, userNm=$userNm, vRVid=$vRvid, vCIid=$vCiid, restName = $restName")
        setObserver()
        setupReportType()
    }


    /**
     * The first fragment is put on the back stack, so a count of 1 means only it remains and the
     * activity closes as cancelled. With a user fragment stacked on top the count is 2 and only
     * that fragment is popped. A count of 0 does nothing.
     */
    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        when {
            count == 1 -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            count>1 -> {
                popCurrentFragment()
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.also {
            // Strings are Serializable, so onCreate can read these keys back with getString.
            it.putSerializable("report_target", reportTarget)
            it.putSerializable("user_nm", userNm)
            it.putSerializable("v_uid",vUid)
            it.putSerializable("v_rvid", vRvid)
            it.putSerializable("v_ciid", vCiid)
            it.putSerializable("restName", restName)
        }
    }

    /**
     * Adds on top of the current fragment with a slide-in enter animation, keeping the previous
     * fragment underneath and adding a back stack entry.
     */
    private fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in_right_left, 0, 0, 0)
            addToBackStack(null)
            add(R.id.flReport, fragment, null)
            commit()
        }
    }

    /**
     * Used for the first fragment; the back stack entry makes that fragment count as entry 1 in
     * onBackPressed.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(R.id.flReport, fragment)
            commit()
        }
    }

    /**
     * Acts only when the top fragment in flReport is a ReportUserFragment; other fragment types
     * stay put.
     */
    private fun popCurrentFragment() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.findFragmentById(R.id.flReport)?.let {
                when(it) {
                    is ReportUserFragment -> {
                        supportFragmentManager.beginTransaction().apply {
                            remove(it)
                            commit()
                        }
                        supportFragmentManager.popBackStackImmediate()
                    }
                }
            }
        }
    }

    /**
     * Reuses one dialog; if it is already showing, the new message is not applied.
     */
    fun showProgress(pMessage: String) {
        if (!::progressDialog.isInitialized) {
            progressDialog = LoadingDialog(this, pMessage)
        }
        if (progressDialog.isShowing) return
        progressDialog.setMessage(pMessage)
        progressDialog.show()
    }

    override fun onDestroy() {
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        super.onDestroy()
    }

    fun dismissProgress() {
        // onDestroy already dismisses the dialog, so late progress updates after destruction are
        // ignored.
        if(isDestroyed) return
        if (::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    fun showErrorToastMessage() {
        val defMessage = resources.getString(R.string.error_unknown)
        CustomToast.show(this, this, defMessage, 0)
    }

    private fun setupReportType() {
        // Only heights strictly above 640 dp pick ReportReviewFragment, so exactly 640 gets the
        // scrolling variant.
        heightDp = ConvertUtil.PixelToDp(this, resources.displayMetrics.heightPixels)
        ULog.d(TAG, "heightDp=$heightDp")
        when (reportType) {
            ReportType.REVIEW -> {
                replaceFragment(if (heightDp > 640) ReportReviewFragment() else ReportReviewScrollFragment())
                binding.reportTitle.text = "홍보성 리뷰 신고"
            }
            ReportType.CHECK_IN -> {
                replaceFragment(if (heightDp > 640) ReportReviewFragment() else ReportReviewScrollFragment())
                binding.reportTitle.text = "신고하기"
            }
            ReportType.USER -> replaceFragment(ReportUserFragment())
            ReportType.CHERRY_PICKER_REVIEW -> {
                replaceFragment(if (heightDp > 640) ReportReviewFragment() else ReportReviewScrollFragment())
                binding.reportTitle.text = "포인트 획득 목적 리뷰 신고"
            }
            ReportType.UNKNOWN -> {
            }
        }
        // The listener is attached only after a type has been set up.
        binding.reportBack.setOnClickListener(this)
        viewModel.startReport(reportType, vUid, userNm, vRvid, vCiid, restName)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ivReportBack -> onBackPressed()
        }
    }

    private fun setObserver() {
        with(viewModel) {
            progressFlag.observe(this@ReportActivity) { flag ->
                when (flag) {
                    true -> {
                        showProgress("")
                    }
                    else -> {
                        dismissProgress()
                    }
                }
            }

            // Clearing the progress flag hides the dialog through the progressFlag observer before
            // the toast appears.
            apiFailMsg.observe(this@ReportActivity) { message ->
                viewModel.setProgressFlag(false)
                Toast.makeText(this@ReportActivity, message, Toast.LENGTH_SHORT).show()
            }

            // When the flag is true and reviewReport holds data, this pushes a user-report
            // fragment and restarts the report as USER with that data's ids, without restName. The
            // flag is reset to false even when the data is null.
            userReportFlag.observe(this@ReportActivity) { syncFlag ->
                when (syncFlag) {
                    true -> {
                        val data = viewModel.reviewReport.value
                        data?.let {
                            addFragment(ReportUserFragment())
                            viewModel.startReport(ReportType.USER, it.vUid, it.userNm, it.vRVid, it.vCIid)
                        }
                        viewModel.updateUserReportFlag(false)
                    }
                    else -> {}
                }
            }

            resultState.observe(this@ReportActivity) { result->
                viewModel.setProgressFlag(false)
                ULog.d(TAG, "reportResult=$result")
                when {
                    // A resultCode of 100 or more counts as success: the toast is shown, RESULT_OK
                    // is set and the activity finishes. For example, 99 only shows resultMsg and
                    // the screen stays open. A font scale below 1.1 picks one success string and
                    // any larger scale picks the other.
                    result.resultCode >= 100 -> {
                        val messageId = when {
                            resources.configuration.fontScale < 1.1f -> R.string.message_review_report_success_fontscale_a20
                            else -> R.string.message_review_report_success_fontscale_under_a20
                        }
                        CustomToast.show(this@ReportActivity, this@ReportActivity, resources.getString(messageId), 0)
                        val resultIntent = Intent()
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    } else -> {
                        CustomToast.show(this@ReportActivity, this@ReportActivity, result.resultMsg, 0)
                    }
                }
            }
        }
    }
}
