/*
 * Runs the screen for writing or editing one review. The screen reads its ids from the launch
 * intent or from saved state, asks the view model for the form data, and rebuilds every section
 * each time reviewData emits: submit buttons, ratings, menus, photo lists, keywords, comment and
 * point summary. User edits go back into the view model through the listener objects at the end of
 * the class. Photo adds follow one chain: bottom sheet, then the imageAction LiveData, then
 * permission checks, then the camera or picker launcher, then view model processing. That
 * processing reports back as SUCCESS_* actions, which refresh the adapters. Saving shows a
 * progress dialog that the progressbar, reviewUploadImageCount and remainingTime observers update,
 * and isUploading together with the save buttons' clickability blocks a second submit until
 * enableClicks runs.
 */
package com.zenrarix.android.feature.reviewwrite.view

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewWriteBinding
import app.binding.ReviewWritePointInfoNotiBinding
import app.binding.SelectPhotoBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog
import com.zenrarix.android.common.customview.Dialogs.MessageDialog
import com.zenrarix.android.common.customview.DiningRatingBar
import com.zenrarix.android.common.customview.DiningScoreSeekBarWithText
import com.zenrarix.android.common.customview.ReviewWriteAddKeywordView
import com.zenrarix.android.common.customview.ReviewWriteKeywordLayout
import com.zenrarix.android.common.customview.ReviewWriteMenuListView
import com.zenrarix.android.common.http.AndroidEnv
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.upload.UploadUtil
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.DialogUtil
import com.zenrarix.android.common.util.DiningVibrator
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.dialog.ReviewNotiDialog
import com.zenrarix.android.feature.imagemodify.view.ImageModifyDialogFragment
import com.zenrarix.android.feature.imagepicker.view.ImagePickerActivity
import com.zenrarix.android.feature.recommend.listener.CustomItemTouchListener
import com.zenrarix.android.feature.reviewwrite.adapter.ReviewWriteImageAdapter
import com.zenrarix.android.feature.reviewwrite.viewmodel.ReviewWriteViewModel
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.CustomTypefaceSpan
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.zenrarix.android.feature.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import decoration2.HorizontalSpacingDecoration
import app.image.ImageActionType
import app.image.UploadImageData
import java.io.IOException
import app.review.data.ImageDataWrapper
import app.review.data.ImageInfoData
import app.review.data.KeywordData
import app.review.data.KeywordInfoData
import app.review.data.KeywordInfoData.KeywordType
import app.review.data.MenuData
import app.review.data.MenuInfoData
import app.review.data.PointInfoData
import app.review.data.ReviewWriteCommentInfoData
import app.review.data.ScoreInfoData

/**
 * Serves as its own View.OnClickListener, so a single onClick handles most buttons. The listeners
 * are attached inside the bind* and setup* methods that the reviewData observer calls, so these
 * buttons do nothing until form data has arrived.
 */
class ReviewWriteActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * The view model is obtained through ViewModelProvider with the app's factory, so it is scoped
     * to this activity and outlives configuration changes. This is why onSaveInstanceState stores
     * only ids and flags, not the form contents.
     */
    private val viewModel: ReviewWriteViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.ViewModelFactory(application))[ReviewWriteViewModel::class.java]
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate. Every later binding
     * access reuses the same instance.
     */
    private val binding: ReviewWriteBinding by lazy { ReviewWriteBinding.inflate(layoutInflater) }

    /**
     * colorPrimary marks a point as received and colorInactive marks it as only expected, in the
     * three point observers.
     */
    private val colorPrimary: Int by lazy { ContextCompat.getColor(this, R.color.point_earned_text) }
    private val colorInactive: Int by lazy { ContextCompat.getColor(this, R.color.point_inactive_text) }
    /**
     * validateReviewInput paints a required section title with colorGray when that section is
     * missing, and puts colorHint back once it is filled.
     */
    private val colorHint: Int by lazy { ContextCompat.getColor(this, R.color.review_title_text) }
    private val colorGray: Int by lazy { ContextCompat.getColor(this, R.color.review_required_text) }

    /**
     * Default to 999.0 when the intent or saved state has no value. They are used only as extras
     * for ImagePickerActivity and are carried across recreation through the saved-state bundle.
     */
    private var restLat: Double = 999.0
    private var restLng: Double = 999.0

    /**
     * An empty vRid makes onCreate finish at once. rvId starts from the intent and is replaced by
     * reviewData.reviewId on every emission, so saveReview sends the id the server returned.
     */
    private var vRid: String = ""
    private var rvId: String = ""

    /**
     * Read only by bindSubmitState, which shows a confirmation toast for a new review when this is
     * true.
     */
    private var isNameAuthCleared: Boolean = false

    /**
     * A new Dialog is built by every showUploadProgress call. The progress observers and onDestroy
     * check isInitialized before touching it, because it stays unset until the first save or
     * gallery import.
     */
    private lateinit var progressBarDialog: Dialog
    /**
     * -1 means the starting upload count has not been captured yet. The first progress event
     * captures it from uploadInfo.remainCount, and it goes back to -1 after an exception or when
     * gallery processing finishes, so the next run captures it again.
     */
    private var initialUploadCount = -1
    /**
     * Created on the first showProgress call and reused afterwards. It is shown and hidden only
     * through the progressFlag observer and dismissProgress.
     */
    private lateinit var progressDialog: LoadingDialog
    /**
     * Set to true just before a button starts submitReview. Only enableClicks sets it back to
     * false, which happens after a failed save or failed validation.
     */
    private var isUploading = false

    // 갤러리에서 선택한 이미지 수
    var galleryImgSize: Int = 0

    /**
     * Each bottom sheet is built on its first onAddClick. Its option listeners dismiss the same
     * lazy instance, which is already initialized by the time any option can be tapped.
     */
    private val foodImgBottomSheet: BottomSheetDialog by lazy { createFoodImgBottomSheet() }
    private val menuImgBottomSheet: BottomSheetDialog by lazy { createMenuImgBottomSheet() }
    /**
     * Assigned in bindPointInfo before the info icon gets its click listener, so the popup exists
     * whenever that click reaches onClick.
     */
    private lateinit var pointInfoPopupWindow: PopupWindow

    /**
     * Both adapters are replaced with fresh ones every time reviewData emits. refreshFoodImgList
     * and refreshMenuImgList update whichever adapter is current.
     */
    private lateinit var foodImgAdapter: ReviewWriteImageAdapter
    private lateinit var menuImgAdapter: ReviewWriteImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Activity recreation 시 상태 복원
        if (savedInstanceState != null) {
            // On recreation the saved bundle is used instead of the intent, so ids changed during
            // the session, such as rvId taken from reviewData, are kept.
            restLat = savedInstanceState.getDouble("rest_lat", 999.0)
            restLng = savedInstanceState.getDouble("rest_lng", 999.0)
            vRid = savedInstanceState.getString("v_rid", "")
            rvId = savedInstanceState.getString("rv_id", "")
            isNameAuthCleared = savedInstanceState.getBoolean("isNameAuthCleared", false)

            // 이미지 처리 중이었다면 플래그 초기화
            val wasShowingProgress = savedInstanceState.getBoolean("was_showing_progress", false)
            // The progress dialog itself is not restored. If it was showing, the view model's
            // progress state is reset and the user is told to try again, so no counters are left
            // half-run.
            if (wasShowingProgress) {
                ULog.w(TAG, "Activity was recreated while showing progress dialog. Cleaning up...")
                viewModel.resetProgress()
                Toast.makeText(this, "이미지 처리 중 문제가 발생했습니다.\n다시 시도해주세요.", Toast.LENGTH_LONG).show()
            }

            // 갤러리 이미지 정보 복원
            galleryImgSize = savedInstanceState.getInt("gallery_img_size", 0)

            ULog.d(TAG, "Activity recreated from savedInstanceState (possibly due to low memory)")
        } else {
            // 처음 생성 시 Intent에서 데이터 가져오기
            val extras = intent
            // Used only on first creation. Missing string extras become empty strings, which the
            // vRid check below then catches.
            restLat = extras.getDoubleExtra("rest_lat", 999.0)
            restLng = extras.getDoubleExtra("rest_lng", 999.0)
            vRid = extras.getStringExtra("v_rid") ?: ""
            rvId = extras.getStringExtra("rv_id") ?: ""
            isNameAuthCleared = extras.getBooleanExtra("isNameAuthCleared", false)
        }

        // Without a vRid nothing can be requested. The activity reports RESULT_CANCELED and
        // returns before registering observers or loading data.
        if (vRid.isEmpty()) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        // Observers are registered before initData starts the form request, so they are in place
        // before any result from that request is delivered.
        setObserver()
        initData()
    }

    /**
     * Dismisses both dialogs so their windows are not left attached to a destroyed activity. Each
     * dismissal has its own try block, so a failure on the first still lets the second run.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Activity가 파괴될 때 Dialog 정리
        try {
            if (::progressBarDialog.isInitialized && progressBarDialog.isShowing) {
                ULog.d(TAG, "Dismissing progressBarDialog in onDestroy")
                progressBarDialog.dismiss()
            }
        } catch (e: Exception) {
            ULog.e(TAG, "Error dismissing progressBarDialog: ${e.message}")
        }
        try {
            if (::progressDialog.isInitialized && progressDialog.isShowing) {
                ULog.d(TAG, "Dismissing progressDialog in onDestroy")
                progressDialog.dismiss()
            }
        } catch (e: Exception) {
            ULog.e(TAG, "Error dismissing progressDialog: ${e.message}")
        }
    }

    /**
     * The keys written here must match the ones read in onCreate. was_showing_progress is derived
     * from the live dialog, not from a field.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // 중요한 상태 데이터 저장
        outState.putDouble("rest_lat", restLat)
        outState.putDouble("rest_lng", restLng)
        outState.putString("v_rid", vRid)
        outState.putString("rv_id", rvId)
        outState.putBoolean("isNameAuthCleared", isNameAuthCleared)

        // 이미지 처리 중 상태 저장 (progressBarDialog가 표시 중인지 확인)
        outState.putBoolean("was_showing_progress", ::progressBarDialog.isInitialized && progressBarDialog.isShowing)

        // 갤러리 이미지 정보 저장
        outState.putInt("gallery_img_size", galleryImgSize)
    }

    /**
     * Records a screen-view event every time the screen comes to the foreground, not only on first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        FAManager.sendScreenViewEvent(this, "review_rest")
    }

    /**
     * The order of the checks matters. A temp-saved review takes the first branch even if its
     * reviewId is empty. A new review always gets a dialog, even with no edits. Only an existing,
     * non-temp review uses isChanged to choose between a confirmation and a plain finish. A null
     * form, before data loads, finishes right away.
     */
    override fun onBackPressed() {
        val reviewData = viewModel.reviewData.value
        if (reviewData == null) {
            finish()
            return
        }

        when {
            // 1. 임시저장 상태
            reviewData.isTempFlag -> {
                // Temp-saved review: the left button leaves with RESULT_CANCELED and the right
                // button temp-saves again through submitReview(true).
                MessageDialog(
                    this,
                    resources.getString(R.string.revwrite_title_temp_ok_notice),
                    resources.getString(R.string.review_bt_write_cancel),
                    View.OnClickListener { onExitClick(this, it) },
                    resources.getString(R.string.review_bt_Rewriting),
                    View.OnClickListener { onRetrySubmitClick(this, it) }
                ).show()
            }

            // 2. 신규 리뷰 (reviewId 없음)
            reviewData.reviewId.isEmpty() -> {
                // New review with no id yet: same choices as the temp-saved case, a cancelled exit
                // or a temp save.
                MessageDialog(
                    this,
                    resources.getString(R.string.revwrite_title_temp_ok_notice),
                    resources.getString(R.string.review_bt_write_cancel),
                    View.OnClickListener { onCancelExitClick(this, it) },
                    resources.getString(R.string.review_bt_Rewriting),
                    View.OnClickListener { onRetryUploadClick(this, it) }
                ).show()
            }

            // 3. 변경사항 있음: 저장하지 않고 나가기 확인
            viewModel.isChanged.value == true -> {
                // Existing review with unsaved changes: the left button discards and the right
                // button runs a full submit, including validation, through submitReview(false).
                MessageDialog(
                    this,
                    resources.getString(R.string.beforeleave_title_temp_ok_notice),
                    resources.getString(R.string.review_bt_write_cancel),
                    View.OnClickListener { onDiscardClick(this, it) },
                    resources.getString(R.string.review_bt_Rewriting),
                    View.OnClickListener { onSubmitClick(this, it) }
                ).show()
            }

            // 4. 변경사항 없음: 그냥 나가기
            else -> {
                finish()
            }
        }
    }

    /**
     * The ids are matched against the views whose listeners the bind and setup methods attached. A
     * null view or an id that is not listed does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_review_write_close -> onBackPressed()

            // The top temp-save button checks isUploading but does not disable the buttons first,
            // unlike the two bottom buttons below.
            R.id.tv_review_write_tmp_save -> {
                if (!isUploading) {
                    isUploading = true
                    submitReview(true)
                }
            }

            R.id.iv_review_write_point_info -> {
                // The negative 20dp offset pulls the popup up over its anchor. The icon switches
                // to its focused drawable here, and the popup's dismiss listener switches it back.
                val offsetY = -ConvertUtil.DpToPixel(this, 20)
                binding.ivReviewWritePointInfo.setImageResource(R.drawable.point_info_focus)
                pointInfoPopupWindow.showAsDropDown(binding.clReviewWritePointInfo, 0, offsetY)
            }

            R.id.iv_total_score_minus -> binding.cvTotalScore.minusRating()
            R.id.iv_total_score_plus -> binding.cvTotalScore.plusRating()

            // Reveals further menu items, then checks again and hides the "more" row once none are
            // left, so one tap can both expand the list and hide the button.
            R.id.cl_review_write_more_menu -> {
                with(binding) {
                    if (cvReviewWriteMenuList.isMoreMenuItems()) {
                        cvReviewWriteMenuList.showMoreMenuItems()
                    }
                    if (!cvReviewWriteMenuList.isMoreMenuItems()) {
                        clReviewWriteMoreMenu.visibility = View.GONE
                    }
                }
            }

            // Shows the food-photo info text in a dialog only when the form supplies some.
            R.id.tv_food_img_point_info -> {
                val infoText = viewModel.reviewData.value?.foodImgInfoData?.infoText
                if (!infoText.isNullOrEmpty()) {
                    DialogUtil.showDialog(this, infoText)
                }
            }

            R.id.iv_food_img_faq, R.id.tv_food_img_faq -> {
                // 사진 포인트 가이드 FAQ 이동
                openFaqPage("faq_photo_review")
            }

            R.id.tv_menu_img_point_info -> {
                val infoText = viewModel.reviewData.value?.menuImgInfoData?.infoText
                if (!infoText.isNullOrEmpty()) {
                    DialogUtil.showDialog(this, infoText)
                }
            }

            R.id.iv_menu_img_faq, R.id.tv_menu_img_faq -> {
                // 사진 포인트 가이드 FAQ 이동
                openFaqPage("faq_photo_review")
            }

            R.id.tv_comment_info_warning -> {
                val denyText = viewModel.reviewData.value?.commentInfoData?.denyText
                if (!denyText.isNullOrEmpty()) {
                    DialogUtil.showDialog(this, denyText)
                }
            }

            R.id.iv_comment_info_faq -> {
                // 작성 가이드 FAQ 이동
                openFaqPage("faq_review")
            }

            // Toggles agreement and its checkbox image together. validateReviewInput refuses to
            // submit while isGuideAgreed is false.
            R.id.iv_review_guide_title, R.id.tv_review_guide_title -> {
                if (viewModel.isGuideAgreed()) {
                    binding.ivReviewGuideTitle.setImageResource(R.drawable.review_agree_unchecked)
                    viewModel.setGuideAgreed(false)
                } else {
                    binding.ivReviewGuideTitle.setImageResource(R.drawable.review_agree_checked)
                    viewModel.setGuideAgreed(true)
                }
            }

            // Opens the review guide URL from AndroidEnv in WebViewActivity with a fixed margin
            // and title.
            R.id.tv_review_guide_desc -> {
                // 리뷰 가이드 뷰 이동
                val intent = Intent(applicationContext, WebViewActivity::class.java).apply {
                    putExtra("url", AndroidEnv.getInstance(applicationContext).reviewGuideUrl)
                    putExtra("margin", 16)
                    putExtra("title", "리뷰 작성 가이드라인")
                }
                startActivity(intent)
            }

            // The buttons are disabled before the guard. If an upload is already running, they
            // stay disabled until enableClicks runs after that upload fails.
            R.id.tv_review_submit_tmp_save -> {
                disableClicks()
                if (!isUploading) {
                    isUploading = true
                    submitReview(true)
                }
            }

            // A full submit. submitReview validates first and calls enableClicks again if
            // validation fails.
            R.id.tv_review_submit -> {
                disableClicks()
                if (!isUploading) {
                    isUploading = true
                    submitReview(false)
                }
            }
        }
    }

    /**
     * A touch that starts outside the focused EditText's on-screen bounds clears focus and hides
     * the keyboard. The event is always passed on, so the tapped view still gets it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    clearFocusAndKeyboard(view)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Handles the return from the system settings screen that showPermissionDialog opened with the
     * REQUEST_SETTINGS_* codes. Runtime permission replies arrive in onRequestPermissionsResult
     * instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // 설정 화면에서 돌아온 경우 (카메라 권한)
            REQUEST_SETTINGS_CAMERA -> {
                // If camera access is still denied, the pending photo action is cleared so the
                // imageAction observer does not act on it later.
                if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 권한을 허용하지 않은 경우
                    viewModel.setImageAction(ImageActionType.NONE)
                    return
                }

                val currentAction = viewModel.imageAction.value
                // Goes on only when the pending action is still a camera action, because any other
                // action was already handled or cleared.
                if (currentAction == ImageActionType.CAMERA_FOOD || currentAction == ImageActionType.CAMERA_MENU) {
                    proceedImageAction()
                }
            }

            // 설정 화면에서 돌아온 경우 (사진 권한)
            REQUEST_SETTINGS_MEDIA -> {
                // On Android 13 and later only READ_MEDIA_IMAGES is checked. Older versions need
                // both storage read and write to count as granted.
                val isMediaGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
                if (isMediaGranted) {
                    proceedImageAction()
                    return
                }

                // 권한을 허용하지 않은 경우
                viewModel.setImageAction(ImageActionType.NONE)
            }
        }
    }

    /**
     * Runs after requestPermissions. A grant resumes the pending action through
     * proceedImageAction. A denial of camera or media offers a settings dialog that returns to
     * onActivityResult.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CAMERA -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    proceedImageAction()
                    return
                }
                // 카메라 권한을 허용하지 않은 경우
                showPermissionDialog("카메라 권한을 허용해주세요.\n권한 > 카메라 > 앱 사용 중에만 허용", REQUEST_SETTINGS_CAMERA)
            }

            REQUEST_MEDIA_PERMISSION -> {
                // The result array matches what requestMediaPermission asked for: one permission
                // on Android 13 and later, and read plus write storage, checked at indices 0 and
                // 1, before that.
                val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                } else {
                    // 저장소 읽기 쓰기 권한이 모두 필요
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
                }
                if (isGranted) {
                    proceedImageAction()
                    return
                }
                showPermissionDialog("사진 접근 권한을 허용해주세요.\n권한 > 사진 및 동영상 > 항상 모두 허용", REQUEST_SETTINGS_MEDIA)
            }

            // A media-location denial shows no dialog and leaves the pending action set.
            REQUEST_MEDIA_LOCATION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    proceedImageAction()
                }
            }
        }
    }

    /**
     * Only one LoadingDialog is ever created. If it is already showing, the call returns without
     * changing its message.
     */
    fun showProgress(pMessage: String) {
        if (!::progressDialog.isInitialized) {
            progressDialog = LoadingDialog(this, pMessage)
        }
        if (progressDialog.isShowing) return
        progressDialog.setMessage(pMessage)
        progressDialog.show()
    }

    /**
     * Skipped once the activity is destroyed, because dismissing a dialog attached to a destroyed
     * activity's window can fail.
     */
    fun dismissProgress() {
        val activity = this
        if (activity.isDestroyed) return

        if (::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * Hides the upload dialog without resetting its counters. Callers reset initialUploadCount and
     * the view model progress themselves when they need to.
     */
    fun dismissUploadProgress() {
        if (::progressBarDialog.isInitialized && progressBarDialog.isShowing) {
            progressBarDialog.dismiss()
        }
    }

    /**
     * Does not change isUploading. Only enableClicks clears that flag along with making the
     * buttons clickable again.
     */
    fun disableClicks() {
        binding.tvReviewWriteTmpSave.isClickable = false
        binding.tvReviewSubmitTmpSave.isClickable = false
        binding.tvReviewSubmit.isClickable = false
    }

    fun enableClicks() {
        binding.tvReviewWriteTmpSave.isClickable = true
        binding.tvReviewSubmitTmpSave.isClickable = true
        binding.tvReviewSubmit.isClickable = true
        isUploading = false
    }

    // ============================================================
    // 바텀시트 생성
    // ============================================================

    private fun createFoodImgBottomSheet(): BottomSheetDialog {
        val view = layoutInflater.inflate(R.layout.select_photo, null)
        val bottomSheetBinding = SelectPhotoBinding.bind(view)
        // Each option first dismisses the sheet and then sets imageAction. The imageAction
        // observer handles permissions and launching. Cancel sets NONE, which that observer
        // ignores.
        bottomSheetBinding.fromGalleryView.setOnClickListener { foodImgBottomSheet.dismiss(); viewModel.setImageAction(ImageActionType.GALLERY_FOOD) }
        bottomSheetBinding.fromCameraView.setOnClickListener { foodImgBottomSheet.dismiss(); viewModel.setImageAction(ImageActionType.CAMERA_FOOD) }
        bottomSheetBinding.cancelView.setOnClickListener { foodImgBottomSheet.dismiss(); viewModel.setImageAction(ImageActionType.NONE) }

        // The window background is made transparent so only the inflated layout's own background
        // shows.
        return BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme).apply {
            setContentView(view)
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    private fun createMenuImgBottomSheet(): BottomSheetDialog {
        val view = layoutInflater.inflate(R.layout.select_photo, null)
        val bottomSheetBinding = SelectPhotoBinding.bind(view)
        // Same as the food sheet, but the actions are the MENU variants, so the result lands in
        // the menu photo list.
        bottomSheetBinding.fromGalleryView.setOnClickListener { menuImgBottomSheet.dismiss(); viewModel.setImageAction(ImageActionType.GALLERY_MENU) }
        bottomSheetBinding.fromCameraView.setOnClickListener { menuImgBottomSheet.dismiss(); viewModel.setImageAction(ImageActionType.CAMERA_MENU) }
        bottomSheetBinding.cancelView.setOnClickListener { menuImgBottomSheet.dismiss(); viewModel.setImageAction(ImageActionType.NONE) }

        return BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme).apply {
            setContentView(view)
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    // ============================================================
    // 팝업 / 다이얼로그 관련
    // ============================================================

    private fun setupPointInfoPopup(message: String) {
        // Called on every reviewData emission. It builds a new popup each time, holding the latest
        // message.
        val popupView = layoutInflater.inflate(R.layout.review_write_point_info_noti, null)
        val noti = ReviewWritePointInfoNotiBinding.bind(popupView)
        noti.tvReviewWritePointInfoNoti.text = message

        // Any touch on the popup dismisses it and is consumed, so the touch does not reach the
        // views underneath.
        popupView.setOnTouchListener { _, _ ->
            if (::pointInfoPopupWindow.isInitialized && pointInfoPopupWindow.isShowing) pointInfoPopupWindow.dismiss()
            true
        }

        popupView.elevation = 10f

        // Full width, content height, and focusable. The dismiss listener puts the info icon back
        // to its normal image however the popup closes.
        pointInfoPopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setOnDismissListener { binding.ivReviewWritePointInfo.setImageResource(R.drawable.point_info_normal) }
        }
    }

    /**
     * Always builds a new full-screen translucent dialog. cnt is the denominator in the progress
     * text: 100 for saves, or the number of picked photos for gallery imports.
     */
    private fun showUploadProgress(activity: Activity, cnt: Int = 100, isTempSave: Boolean = false, isDateSet: Boolean = false) {
        try {
            progressBarDialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
            progressBarDialog.setContentView(R.layout.progress_bar_dlg)

            // 배경과 상태바 색 통일
            progressBarDialog.window!!.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setBackgroundDrawableResource(R.color.upload_dim_background)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(activity, R.color.upload_dim_background)
            }

            // find views
            val progressBar: ProgressBar = progressBarDialog.findViewById(R.id.progress_bar)!!
            // These lookups use !!, so the progress_bar_dlg layout must contain all four ids.
            val progressCount: TextView = progressBarDialog.findViewById(R.id.progress_text)!!
            val progressText: TextView = progressBarDialog.findViewById(R.id.progress_message)!!
            val userRemainTime: TextView = progressBarDialog.findViewById(R.id.left_time_text)!!

            //남은 시간 변경
            if (isDateSet) {
                // isDateSet marks the save or submit phase. It reserves 28dp of padding and shows
                // a placeholder until the remainingTime observer supplies a real value.
                userRemainTime.setPadding(0, 0, 0, ConvertUtil.DpToPixel(applicationContext, 28))
                userRemainTime.text = "남은 시간 계산 중..."
            } else {
                userRemainTime.setPadding(0, 0, 0, 0)
                userRemainTime.text = ""
            }

            // 시작 시점의 업로드 개수 저장
            if (initialUploadCount == -1) {
                // Captured only if no earlier event has set it. That makes the baseline the
                // remaining count when the save began.
                initialUploadCount = viewModel.uploadInfo.remainCount
            }
            // 전체 업로드 카운트 가져오기
            val totalCount = viewModel.uploadInfo.totalCount

            // In the save phase the starting percentage is the share already uploaded. With
            // totalCount 10 and initialUploadCount 4: (100.0 / 10) * (10 - 4) = 60. The image
            // phase starts at 1 so the bar is visibly non-empty.
            val displayCount = if (isDateSet) {
                // 리뷰 저장/제출 단계
                progressText.text = if (isTempSave) {
                    "평가를 저장하고 있어요.\n인터넷 속도가 느리면 오래 걸릴 수 있어요."
                } else {
                    "평가를 제출하고 있어요.\n잠시만 기다려 주세요."
                }
                ((100.0 / totalCount) * (totalCount - initialUploadCount)).toInt()
            } else {
                // 이미지 처리 단계 - 프로그레스 바가 보이도록 1로 설정
                progressText.text = "사진을 준비하고 있어요.\n인터넷 속도가 느리면 오래 걸릴 수 있어요."
                1
            }

            // For a save this shows, for example, "60 / 100". For a gallery import of 5 photos it
            // starts at "1 / 5".
            progressCount.text = "$displayCount / $cnt"
            progressBar.progress = displayCount

            // show dialog
            progressBarDialog.show()
        } catch (e: IllegalStateException) {
            // An IllegalStateException while building or showing the dialog is printed, and the
            // caller carries on without a progress dialog.
            e.printStackTrace()
        }
    }

    // ============================================================
    // 토스트 관련
    // ============================================================

    private fun showErrorToastMessage() {
        Toast.makeText(this, resources.getString(R.string.toast_error_message), Toast.LENGTH_SHORT).show()
    }

    /**
     * The positive button opens this app's settings page for a result under the given code,
     * falling back to the general settings screen if that launch throws. The cancel button clears
     * the pending photo action.
     */
    private fun showPermissionDialog(msg: String, code: Int) {
        DialogUtil.showDialogCanCancel(
            this,
            msg,
            "설정으로 이동",
            { dialog, _ ->
                // 설정화면으로 바로 이동
                try {
                    val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    i.data = Uri.fromParts("package", packageName, null)
                    dialog?.dismiss()
                    startActivityForResult(i, code)
                } catch (e: Exception) {
                    val i = Intent(Settings.ACTION_SETTINGS)
                    dialog?.dismiss()
                    startActivityForResult(i, code)
                }
            },
            "취소",
            { dialog, which ->
                onCancelDialogClick(this, dialog, which)
            }
        )
    }

    // ============================================================
    // 네비게이션 / 링크
    // ============================================================

    private fun openFaqPage(mode: String) {
        // Opens ReviewNotiDialog as an activity, passing the FAQ mode it should open in.
        val intent = Intent(
            this@ReviewWriteActivity,
            ReviewNotiDialog::class.java
        )
        intent.putExtra("search_mode", mode) // 전달 데이터
        startActivity(intent)
    }

    // ============================================================
    // 초기화 & 데이터 관련
    // ============================================================

    private fun initData() {
        // Starts the form request with the session token and both ids. The result comes back
        // through the reviewData observer.
        viewModel.requestReviewFormData(DiningSession.getInstance(this).getTOKEN(), vRid, rvId)

        with(binding) {
            // Bolds the first 11 characters of the guide title text from the layout.
            SpannableString(tvReviewGuideTitle.text).also {
                it.setSpan(
                    CustomTypefaceSpan("", TextUtils2.boldTypeface),
                    0,
                    11,
                    0
                )
                tvReviewGuideTitle.text = it
            }
            tvReviewGuideDesc.setSpannable(true)
        }
    }

    // ============================================================
    // LiveData Observer 설정 & 처리
    // ============================================================

    private fun setObserver() {
        // The only path that shows or hides the loading dialog. The rest of the class changes
        // progressFlag instead of calling showProgress and dismissProgress directly.
        viewModel.progressFlag.observe(this) { show -> if (show) showProgress("") else dismissProgress() }

        // Ends any upload in progress after an exception: hides both dialogs, picks a message,
        // logs it with vRid, clears the progress baseline and re-enables the save buttons.
        viewModel.exception.observe(this) { e ->
            dismissUploadProgress()
            viewModel.setProgressFlag(false)
            val defaultMsg = "사진 업로드 중에 문제가 발생했어요. 잠시 후 다시 시도해주세요."
            val networkErrorMsg = "사진 업로드 중에 문제가 발생했어요. 인터넷 연결상태를 확인해주세요."
            val memoryErrorMsg = e.message ?: ""

            // An exception message that contains 메모리 부족, or that starts with "이미지 " and contains
            // "개 업로드 실패", is shown as it stands. Any other IOException gets the network message,
            // and everything else gets the default message.
            val errorMessage = if (memoryErrorMsg.contains("메모리 부족") ||
                                   memoryErrorMsg.startsWith("이미지 ") && memoryErrorMsg.contains("개 업로드 실패")) {
                memoryErrorMsg
            } else if (e is IOException) {
                networkErrorMsg
            } else {
                defaultMsg
            }

            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            // The logged text is the exception message, or the message shown to the user when the
            // exception has none.
            val logMessage = memoryErrorMsg.ifEmpty { errorMessage }
            DiningLog(applicationContext).setReviewUploadLogData(logMessage, vRid)
            // Clearing the baseline and the view model progress lets the next upload start
            // counting from scratch.
            initialUploadCount = -1
            viewModel.resetProgress()
            enableClicks()

            ULog.e(TAG, logMessage, e)
        }

        // Only records duplicate-review data with the user's id. It changes nothing on screen.
        viewModel.exceptionEvent.observe(this) { e ->
            e.message?.let { message ->
                DiningLog(applicationContext).setReviewDuplicateLogData(message, vRid, CommonCodes.gStrUserVUID)
            }
        }

        // Acts only when the exception has a message. One without a message leaves the loading
        // state and the buttons as they were.
        viewModel.exceptionData.observe(this) { e ->
            e.message?.let { message ->
                viewModel.setProgressFlag(false)
                showErrorToastMessage()
                enableClicks()
                ULog.e(TAG, message, e)
            }
        }

        // Hides the loading dialog and shows the server's failure text as a toast.
        viewModel.apiFailMsg.observe(this) {
            viewModel.setProgressFlag(false)
            showToastMsg(it)
        }

        // 초기 데이터 수집
        viewModel.reviewData.observe(this) {
            // The analytics event is sent before the null check, so it is also sent for a null
            // form.
            FAManager.sendApiEvent(applicationContext, "review_rest")

            if (it == null) return@observe

            // Keeps the activity's rvId in step with the server, so later saves and saved state
            // use the returned id.
            rvId = it.reviewId

            // 작성/수정 상태에 따른 버튼 바인딩
            bindSubmitState(it.reviewId, it.isTempFlag, it.isComplete)

            // 레스토랑 이름 바인딩
            bindRestaurantName(it.restName)

            // 포인트 안내 바인딩
            bindPointInfo(it.pointInfoText, it.pointInfoMessage)

            // 전체 평가 바인딩
            bindRatingInfo(it.totalScoreInfoData)

            // 세부 평가 바인딩
            bindScoreBars(
                it.tasteScoreInfoData,
                it.priceScoreInfoData,
                it.serviceScoreInfoData
            )

            // 주문 메뉴 바인딩
            bindMenuSection(it.menuInfoData)

            // 이미지 바인딩
            setupFoodImgList(it.foodImgInfoData)
            // Both photo lists get new adapters here. Later photo changes reuse them through
            // refreshFoodImgList and refreshMenuImgList.
            setupMenuImgList(it.menuImgInfoData)

            // 키워드 바인딩
            bindKeywordSections(it.keywordInfoDataList)

            // 리뷰 텍스트 바인딩
            bindReviewText(it.commentInfoData)

            // 가이드 버튼 바인딩
            setupGuideButtons()

            // 하단 버튼 바인딩
            setupBottomButtons()

            //포인트 바인딩
            bindEarnedPoints(
                it.pointInfoData,
                it.foodImgInfoData.point,
                it.menuImgInfoData.point,
                it.commentInfoData.point
            )
            //포인트 총합 바인딩
            viewModel.refreshTotalPoints()
            // Binding is finished, so the loading dialog opened for the form request is closed.
            viewModel.setProgressFlag(false)
        }

        // Success shows a confirmation whose button returns RESULT_OK and closes the screen. Fail
        // and Error keep the user on the screen and re-enable the save buttons.
        viewModel.menuSaveResult.observe(this) {
            FAManager.sendApiEvent(applicationContext, "review_rest")
            viewModel.setProgressFlag(false)
            when (it) {
                is NetworkResult.Success<*> -> {
                    FAManager.sendApiEvent(applicationContext, "review_rest")
                    dismissUploadProgress()
                    MessageDialog(
                        this,
                        resources.getString(R.string.revwrite_toast_bt_resever_ok),
                        resources.getString(R.string.review_bt_confirm),
                        View.OnClickListener { onSuccessConfirmClick(this, it) }
                    ).show()
                }

                is NetworkResult.Fail -> {
                    FAManager.sendApiEvent(applicationContext, "review_restf")
                    MessageDialog(this, it.msg).show()
                    enableClicks()
                }

                is NetworkResult.Error -> {
                    FAManager.sendApiEvent(applicationContext, "review_restf")
                    showErrorToastMessage()
                    enableClicks()
                }
            }
        }

        // Both outcomes close the progress dialogs and clean up UploadUtil's cached files before
        // the result is examined.
        viewModel.foodSaveResult.observe(this) { result ->
            viewModel.setProgressFlag(false)
            dismissUploadProgress()
            // 업로드 완료 시 캐시 파일 정리
            UploadUtil.getSingleton().cleanup()
            when (result) {
                is NetworkResult.Success<*> -> {
                    FAManager.sendApiEvent(applicationContext, "review_rest")
                    viewModel.reviewData.value?.let { formData ->
                        with(AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)) {
                            this.setCancelable(false)
                            // A point-earning message is shown only for a review that is not
                            // complete and whose comment, food-photo and menu-photo points add up
                            // to more than 0. For example, 50 + 0 + 0 on an incomplete review
                            // shows the approval message, and a complete review always gets the
                            // plain thanks.
                            this.setMessage(
                                if (!formData.isComplete && formData.commentInfoData.point + formData.foodImgInfoData.point + formData.menuImgInfoData.point > 0) {
                                    "작성해주신 평가는 승인 완료 후 다코포인트로 적립해 드리겠습니다.\n평가에 참여해 주셔서 감사합니다."
                                } else {
                                    "평가에 참여해 주셔서 감사합니다."
                                }
                            )
                            // The dialog cannot be cancelled, so the only way out is this button,
                            // which returns RESULT_OK and finishes.
                            this.setPositiveButton("확인") { dialog, which -> onDuplicateConfirm(this@ReviewWriteActivity, dialog, which) }
                            this.show()
                        }
                    }
                }

                is NetworkResult.Fail -> {
                    FAManager.sendApiEvent(applicationContext, "review_restf")
                    MessageDialog(this, result.msg).show()
                    enableClicks()
                }

                is NetworkResult.Error -> {
                    FAManager.sendApiEvent(applicationContext, "review_restf")
                    showErrorToastMessage()
                    enableClicks()
                }
            }
        }

        // Camera and gallery actions both begin with the media permission request. The reply
        // reaches proceedImageAction, which then checks camera and media-location access. NONE and
        // any other value not listed do nothing.
        viewModel.imageAction.observe(this) {
            when (it) {
                ImageActionType.CAMERA_FOOD,
                ImageActionType.CAMERA_MENU ->
                    requestMediaPermission()

                ImageActionType.GALLERY_FOOD,
                ImageActionType.GALLERY_MENU ->
                    requestMediaPermission()

                // Turns the loading flag off before opening the editor. The editor's listener
                // turns the flag on or off again on cancel and dismiss.
                ImageActionType.MODIFY_FOOD -> {
                    viewModel.setProgressFlag(false)
                    showImageModifyDialog(viewModel.getFoodImages(), resources.getString(R.string.review_write_food_img_modify_title))
                }

                ImageActionType.MODIFY_MENU -> {
                    viewModel.setProgressFlag(false)
                    showImageModifyDialog(viewModel.getMenuImages(), resources.getString(R.string.review_write_menu_img_modify_title))
                }

                // Set once view model image processing finishes. It rebinds the list from the view
                // model's current images.
                ImageActionType.SUCCESS_FOOD -> {
                    refreshFoodImgList()
                    viewModel.setProgressFlag(false)
                }

                ImageActionType.SUCCESS_MENU -> {
                    refreshMenuImgList()
                    viewModel.setProgressFlag(false)
                }

                else -> {}
            }
        }

        // The total is shown inside the resource format, with the "N 포인트" part styled. For
        // example, 120 renders its "120 포인트" segment in medium type and the total colour.
        viewModel.totalPoint.observe(this) {
            val format = resources.getString(R.string.review_write_point_earned_label, it.toString())
            binding.tvEarnedPointTotalPoint.text = TextUtils2.buildStyledText(format, "$it 포인트", this@ReviewWriteActivity, TextUtils2.FontType.MEDIUM, R.color.point_total_text)
        }

        // A food-photo point of 0 hides the label and the check mark. Otherwise true shows the
        // point as received, with the check mark and a "완료" summary title, and false shows it as
        // expected, without the check.
        viewModel.foodImgPointEarned.observe(this) {
            val point = viewModel.reviewData.value?.foodImgInfoData?.point ?: 0
            with(binding) {
                if (point == 0) {
                    tvFoodImgPoint.visibility = View.GONE
                    ivFoodImgPointCheck.visibility = View.GONE
                    return@observe
                }
                if (it) {
                    tvFoodImgPoint.text = resources.getString(R.string.review_write_point_received, point.toString())
                    tvFoodImgPoint.setTextColor(colorPrimary)
                    tvFoodImgPoint.visibility = View.VISIBLE
                    ivFoodImgPointCheck.visibility = View.VISIBLE
                    val defaultText = resources.getString(R.string.review_write_point_food_img_title)
                    tvEarnedPointFoodImgTitle.text = TextUtils2.buildStyledText("$defaultText 완료", "완료", this@ReviewWriteActivity, TextUtils2.FontType.NONE, R.color.point_earned_text)
                    tvEarnedPointFoodImgPoint.setTextColor(ContextCompat.getColor(this@ReviewWriteActivity, R.color.point_complete_text))
                } else {
                    tvFoodImgPoint.text = resources.getString(R.string.review_write_point_expected, point.toString())
                    tvFoodImgPoint.setTextColor(colorInactive)
                    tvFoodImgPoint.visibility = View.VISIBLE
                    ivFoodImgPointCheck.visibility = View.GONE
                    tvEarnedPointFoodImgTitle.text = resources.getString(R.string.review_write_point_food_img_title)
                    tvEarnedPointFoodImgPoint.setTextColor(ContextCompat.getColor(this@ReviewWriteActivity, R.color.point_default_text))
                }
            }
        }

        // Same rules as the food-photo observer, applied to the menu-photo labels and summary row.
        viewModel.menuImgPointEarned.observe(this) {
            val point = viewModel.reviewData.value?.menuImgInfoData?.point ?: 0
            with(binding) {
                if (point == 0) {
                    tvMenuImgPoint.visibility = View.GONE
                    ivMenuImgPointCheck.visibility = View.GONE
                    return@observe
                }
                if (it) {
                    tvMenuImgPoint.text = resources.getString(R.string.review_write_point_received, point.toString())
                    tvMenuImgPoint.setTextColor(colorPrimary)
                    tvMenuImgPoint.visibility = View.VISIBLE
                    ivMenuImgPointCheck.visibility = View.VISIBLE
                    val defaultText = resources.getString(R.string.review_write_point_menu_img_title)
                    tvEarnedPointMenuImgTitle.text = TextUtils2.buildStyledText("$defaultText 완료", "완료", this@ReviewWriteActivity, TextUtils2.FontType.NONE, R.color.point_earned_text)
                    tvEarnedPointMenuImgPoint.setTextColor(ContextCompat.getColor(this@ReviewWriteActivity, R.color.point_complete_text))
                } else {
                    tvMenuImgPoint.text = resources.getString(R.string.review_write_point_expected, point.toString())
                    tvMenuImgPoint.setTextColor(colorInactive)
                    tvMenuImgPoint.visibility = View.VISIBLE
                    ivMenuImgPointCheck.visibility = View.GONE
                    tvEarnedPointMenuImgTitle.text = resources.getString(R.string.review_write_point_menu_img_title)
                    tvEarnedPointMenuImgPoint.setTextColor(ContextCompat.getColor(this@ReviewWriteActivity, R.color.point_default_text))
                }
            }
        }

        // Same rules again for the comment point labels and summary row.
        viewModel.commentPointEarned.observe(this) {
            val point = viewModel.reviewData.value?.commentInfoData?.point ?: 0
            with(binding) {
                if (point == 0) {
                    tvCommentInfoPoint.visibility = View.GONE
                    ivCommentInfoPointCheck.visibility = View.GONE
                    return@observe
                }
                if (it) {
                    tvCommentInfoPoint.text = resources.getString(R.string.review_write_point_received, point.toString())
                    tvCommentInfoPoint.setTextColor(colorPrimary)
                    tvCommentInfoPoint.visibility = View.VISIBLE
                    ivCommentInfoPointCheck.visibility = View.VISIBLE
                    val defaultText = resources.getString(R.string.review_write_point_comment_title)
                    tvEarnedPointCommentTitle.text = TextUtils2.buildStyledText("$defaultText 완료", "완료", this@ReviewWriteActivity, TextUtils2.FontType.NONE, R.color.point_earned_text)
                    tvEarnedPointCommentPoint.setTextColor(ContextCompat.getColor(this@ReviewWriteActivity, R.color.point_complete_text))
                } else {
                    tvCommentInfoPoint.text = resources.getString(R.string.review_write_point_expected, point.toString())
                    tvCommentInfoPoint.setTextColor(colorInactive)
                    tvCommentInfoPoint.visibility = View.VISIBLE
                    ivCommentInfoPointCheck.visibility = View.GONE
                    tvEarnedPointCommentTitle.text = resources.getString(R.string.review_write_point_comment_title)
                    tvEarnedPointCommentPoint.setTextColor(ContextCompat.getColor(this@ReviewWriteActivity, R.color.point_default_text))
                }
            }
        }

        // 저장/제출 진행률 업데이트
        viewModel.progressbar.observe(this) { progress ->
            if (progress != -1) {
                // 시작 시점의 업로드 개수 저장
                if (initialUploadCount == -1) {
                    // Takes the baseline from the first event if showUploadProgress has not
                    // already done so.
                    initialUploadCount = viewModel.uploadInfo.remainCount
                }
                val totalCount = viewModel.uploadInfo.totalCount
                // Adds this run's progress to what was uploaded before it started. With totalCount
                // 10, initialUploadCount 4 and progress 2: 10.0 * (2 + 6) = 80, shown as "80 /
                // 100".
                val newProgress = (100.0 / totalCount) * (progress + (totalCount - initialUploadCount))

                // With no progress dialog created yet, events are dropped and nothing is drawn.
                if (::progressBarDialog.isInitialized) {
                    val bar = progressBarDialog.findViewById<ProgressBar>(R.id.progress_bar)!!
                    val cnt = progressBarDialog.findViewById<TextView>(R.id.progress_text)!!
                    cnt.text = "${newProgress.toInt()} / 100"
                    bar.progress = newProgress.toInt()
                }
            }
        }

        // 사진 준비 진행률 업데이트
        viewModel.reviewUploadImageCount.observe(this) { currentCount ->
            if (currentCount != -1) {
                // 처리할 사진 개수
                val totalCount = galleryImgSize
                // The denominator is galleryImgSize, set from the picker result in
                // onImagePickerResult.
                if (::progressBarDialog.isInitialized) {
                    val bar = progressBarDialog.findViewById<ProgressBar>(R.id.progress_bar)!!
                    val cnt = progressBarDialog.findViewById<TextView>(R.id.progress_text)!!

                    cnt.text = "$currentCount / $totalCount"
                    // Integer arithmetic: with 3 photos, 100 / 3 is 33, so the bar reads 33, 66
                    // and then 99 as photos finish.
                    bar.progress = 100 / totalCount * currentCount
                    // When the last photo is done, the bar and text are cleared, the dialog
                    // closes, and both the baseline and the view model progress are reset for the
                    // next run.
                    if (currentCount >= totalCount) {
                        // 처리 완료 시 프로그레스바와 텍스트 초기화
                        bar.progress = 0
                        cnt.text = ""
                        dismissUploadProgress()
                        // 초기값 및 뷰모델 상태 초기화
                        initialUploadCount = -1
                        viewModel.resetProgress()
                    }
                }
            }
        }

        // 남은 시간 표시
        viewModel.remainingTime.observe(this) { remainTime ->
            if (remainTime != -1L) {
                // -1 means no estimate. Otherwise the remaining time replaces the placeholder that
                // showUploadProgress set.
                if (::progressBarDialog.isInitialized) {
                    val remainTimeText = progressBarDialog.findViewById<TextView>(R.id.left_time_text)!!
                    remainTimeText.text = formatTime(remainTime!!)
                }
            }
        }
    }

    /**
     * Integer milliseconds to minutes and seconds, with the minutes dropped when they are zero.
     * For example, 125000 becomes 2분 5초 and 45000 becomes 45초.
     */
    private fun formatTime(milliseconds: Long): String {
        val totalSeconds = milliseconds / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        return if (minutes == 0L) {
            "${seconds.toInt()}초"
        } else {
            "${minutes.toInt()}분 ${seconds.toInt()}초"
        }
    }

    // ============================================================
    // 이벤트 핸들러
    // ============================================================

    private fun onSuccessConfirmClick(v: ReviewWriteActivity, view: View) {
        // These click handlers receive this activity as v, so they act on it directly. The view
        // and dialog parameters are not read.
        v.setResult(RESULT_OK)
        v.finish()
    }

    private fun onExitClick(v: ReviewWriteActivity, view: View) {
        v.setResult(RESULT_CANCELED)
        v.finish()
    }

    /**
     * Temp-saves again from the back-press dialog. This path does not set isUploading or disable
     * the buttons first.
     */
    private fun onRetrySubmitClick(v: ReviewWriteActivity, view: View) {
        v.submitReview(true)
    }

    private fun onCancelExitClick(v: ReviewWriteActivity, view: View) {
        v.setResult(RESULT_CANCELED)
        v.finish()
    }

    private fun onRetryUploadClick(v: ReviewWriteActivity, view: View) {
        v.submitReview(true)
    }

    private fun onDiscardClick(v: ReviewWriteActivity, view: View) {
        v.setResult(RESULT_CANCELED)
        v.finish()
    }

    private fun onSubmitClick(v: ReviewWriteActivity, view: View) {
        // Runs the full submit, with validation, from the unsaved-changes dialog.
        v.submitReview(false)
    }

    private fun onCancelDialogClick(v: ReviewWriteActivity, di: DialogInterface?, i: Int) {
        // Clearing the pending action stops a later permission result from opening the camera or
        // picker.
        v.viewModel.setImageAction(ImageActionType.NONE)
        di?.dismiss()
    }

    private fun onImagePickerResult(v: ReviewWriteActivity, a: ActivityResult) {
        // Checks storage permission first, whatever the result, which can raise a permission
        // request even while the picked images are being handled.
        v.checkStoragePermission()
        if (a.resultCode == RESULT_OK) {
            // The picked URIs arrive as the image_uri list. Their count becomes galleryImgSize,
            // which is the denominator used by the reviewUploadImageCount observer.
            a.data?.getStringArrayListExtra("image_uri")?.let { uris ->
                v.galleryImgSize = uris.size
                // 즉시 프로그레스바 표시
                v.showUploadProgress(v, uris.size)
                // The progress dialog is shown before processing starts, so the first count event
                // finds it.
                v.viewModel.processGalleryImages(uris, v.vRid)
            }
        } else {
            v.viewModel.setImageAction(ImageActionType.NONE)
        }
    }

    private fun onCameraResult(v: ReviewWriteActivity, a: ActivityResult) {
        // The loading flag is on while the photo is handled. A SUCCESS_* action or the exception
        // observer turns it off.
        if (a.resultCode == RESULT_OK) {
            // 프로그레스 표시 (파일 처리 중)
            v.viewModel.setProgressFlag(true)

            val file = v.viewModel.tempPhotoFile.value
            file?.let {
                // 미디어 스캔으로 갤러리에 추가
                MediaScannerConnection.scanFile(
                    v.applicationContext,
                    arrayOf(it.absolutePath),
                    arrayOf("image/*"),
                    null
                )
            }
            // The view model post-processes the capture on both paths, OK or cancelled. On the
            // cancel path the action is cleared afterwards.
            v.viewModel.requestCameraImagePostProcess(v.vRid)
        } else {
            v.viewModel.requestCameraImagePostProcess(v.vRid)
            v.viewModel.setImageAction(ImageActionType.NONE)
        }
    }

    private fun onDuplicateConfirm(v: ReviewWriteActivity, di: DialogInterface?, i: Int) {
        // Confirms the finished save and returns RESULT_OK to the caller.
        v.setResult(RESULT_OK)
        v.finish()
    }

    // ============================================================
    // UI 바인딩 메서드
    // ============================================================

    private fun bindSubmitState(reviewId: String, isTempFlag: Boolean, isComplete: Boolean) {
        // The checks run in order: temp-saved, then complete, then existing id, then new. A
        // temp-saved review keeps the top temp-save button and shows the saved toast, whatever its
        // other flags.
        if (isTempFlag) {
            binding.tvReviewWriteTmpSave.visibility = View.VISIBLE
            showToastMsg(resources.getString(R.string.review_write_temp_saved_toast))
            return
        }

        // A complete review hides both temp-save buttons, the points summary and the guide
        // section, and relabels submit as "수정완료".
        if (isComplete) {
            with(binding) {
                tvReviewWriteTmpSave.visibility = View.GONE
                tvReviewSubmitTmpSave.visibility = View.GONE
                tvReviewSubmit.text = "수정완료"
                clReviewWriteEarnedPoint.visibility = View.GONE
                clReviewWriteReviewGuide.visibility = View.GONE
            }
            // The guide section is hidden for a complete review, so agreement is set here. Without
            // it, validateReviewInput's first check would block every resubmission.
            viewModel.setGuideAgreed(true)
            return
        }

        // An existing review that is neither temp-saved nor complete loses both temp-save buttons.
        if (reviewId.isNotEmpty()) {
            with(binding) {
                tvReviewWriteTmpSave.visibility = View.GONE
                tvReviewSubmitTmpSave.visibility = View.GONE
            }
            return
        }

        // A new review keeps the top temp-save button.
        binding.tvReviewWriteTmpSave.visibility = View.VISIBLE
        if (isNameAuthCleared) {
            showToastMsg("실명인증이 완료되었습니다.")
        }
    }

    private fun bindPointInfo(pointInfo: String, message: String) {
        with(binding) {
            tvReviewWritePointInfo.text = pointInfo

            setupPointInfoPopup(message)
            // The popup is built before the listener is attached, so the first tap finds it ready.
            ivReviewWritePointInfo.setOnClickListener(this@ReviewWriteActivity)
        }
    }

    private fun bindEarnedPoints(pointInfo: PointInfoData, foodImgPoint: Int, menuImgPoint: Int, commentPoint: Int) {
        with(binding) {
            // Fills the summary rows from the form data. The point observers later recolour these
            // rows as points are earned.
            tvEarnedPointTitle.text = resources.getString(R.string.review_write_point_max, pointInfo.maxPoint.toString())
            tvEarnedPointCommentPoint.text = resources.getString(R.string.review_write_point_value, commentPoint.toString())
            tvEarnedPointFoodImgPoint.text = resources.getString(R.string.review_write_point_value, foodImgPoint.toString())
            tvEarnedPointMenuImgPoint.text = resources.getString(R.string.review_write_point_value, menuImgPoint.toString())
            // When points are not available, the summary is hidden and a dialog explains it with
            // the maximum point value.
            if (!pointInfo.isAvailable) {
                clReviewWriteEarnedPoint.visibility = View.GONE
                DialogUtil.showDialog(
                    this@ReviewWriteActivity,
                    resources.getString(R.string.review_write_point_unavailable, pointInfo.maxPoint.toString()),
                    "확인"
                ) { di, _ -> di.dismiss() }
            }
        }
    }

    private fun bindRestaurantName(name: String) {
        with(binding) {
            tvReviewWriteTitle.text = resources.getString(R.string.review_write_title_format, name)
            // The close and top temp-save listeners are attached here because both buttons share
            // this header.
            ivReviewWriteClose.setOnClickListener(this@ReviewWriteActivity)
            tvReviewWriteTmpSave.setOnClickListener(this@ReviewWriteActivity)
        }
    }

    private fun bindReviewText(itData: ReviewWriteCommentInfoData) {
        with(binding) {
            tvCommentInfoWarning.setOnClickListener(this@ReviewWriteActivity)
            with(etCommentInfoComment) {
                // The text is set before the watcher is added, so loading the saved comment does
                // not call setComment or markEdited.
                setText(itData.commentText)
                addTextChangedListener(reviewTextWatcher)
                setOnEditorActionListener(editorActionListener)
            }
            // The initial count uses the raw length, while the watcher counts the trimmed text, so
            // surrounding spaces count only until the first edit.
            tvCommentInfoWordCount.text = itData.commentText.length.toString()

            ivCommentInfoFaq.setOnClickListener(this@ReviewWriteActivity)
        }
    }

    // ============================================================
    // 가이드 / 하단 버튼 설정
    // ============================================================

    private fun setupGuideButtons() {
        with(binding) {
            ivReviewGuideTitle.setOnClickListener(this@ReviewWriteActivity)
            tvReviewGuideTitle.setOnClickListener(this@ReviewWriteActivity)
            tvReviewGuideDesc.setOnClickListener(this@ReviewWriteActivity)
        }
    }

    private fun setupBottomButtons() {
        with(binding) {
            tvReviewSubmitTmpSave.setOnClickListener(this@ReviewWriteActivity)
            tvReviewSubmit.setOnClickListener(this@ReviewWriteActivity)
        }
    }

    private fun bindRatingInfo(itData: ScoreInfoData) {
        with(binding) {
            if (itData.titleText.isNotEmpty()) {
                tvTotalScoreQuestion.text = itData.titleText
            }

            // The listener is attached before setRating, so it is already in place when the stored
            // rating is applied.
            cvTotalScore.mRatingBarChangeListener = ratingChangeListener

            // The stored score is applied only when it is a key of the comment map, so an unknown
            // value leaves the bar unset.
            if (itData.commentMap.containsKey(itData.scoreValue)) {
                cvTotalScore.setRating(itData.scoreValue)
            }

            // The first review ever written shows the notice once. The flag is written with
            // commit, synchronously, before the notice is shown.
            val sharedPref = getSharedPreferences("zenrarix_first_launch", MODE_PRIVATE)
            val isFirstReview = sharedPref.getBoolean("is_first_review", true)

            // 만약 첫 실행이라면
            if (isFirstReview) {
                sharedPref.edit().putBoolean("is_first_review", false).commit()
                tvReviewWriteNoti.visibility = View.VISIBLE
            } else {
                tvReviewWriteNoti.visibility = View.GONE
            }

            ivTotalScoreMinus.setOnClickListener(this@ReviewWriteActivity)
            ivTotalScorePlus.setOnClickListener(this@ReviewWriteActivity)
        }
    }

    private fun bindScoreBars(tasteData: ScoreInfoData, amountData: ScoreInfoData, serviceData: ScoreInfoData) {
        // Turns a stored score into a seek bar position: 1, 3 and 5 become 0, 1 and 2, and any
        // other value becomes 0. seekBarChangeListener does the reverse.
        fun scoreIndex(s: Float) = when (s) {
            1f -> 0
            3f -> 1
            5f -> 2
            else -> 0
        }

        with(binding) {
            // 맛
            tvDetailScoreTaste.text = tasteData.titleText
            cvDetailScoreTaste.setInterval(ArrayList<String>().apply {
                // The labels are sorted by score key, so position i shows the comment for the i-th
                // smallest score. This matches scoreIndex when the keys are 1, 3 and 5.
                for (comment in tasteData.commentMap.toSortedMap(compareBy { it }).values) add(comment)
            })
            cvDetailScoreTaste.setOnSeekBarChangeListener(seekBarChangeListener)
            // seekBarChangeListener reads the ScoreInfoData back from the tag and writes the
            // chosen score into it.
            cvDetailScoreTaste.tag = tasteData
            // Only a saved score above 0 moves the bar and applies the selected styling. Unrated
            // bars keep the layout's default look.
            if (tasteData.scoreValue > 0) {
                cvDetailScoreTaste.initProgress(scoreIndex(tasteData.scoreValue))
                tvDetailScoreTasteScore.typeface = TextUtils2.getMediumTypeface()
                tvDetailScoreTasteScore.setBackgroundResource(R.drawable.review_score_bg)
            }

            // 가격
            tvDetailScorePrice.text = amountData.titleText
            // Same setup as taste, for the price bar.
            cvDetailScorePrice.setInterval(ArrayList<String>().apply {
                for (comment in amountData.commentMap.toSortedMap(compareBy { it }).values) add(comment)
            })
            cvDetailScorePrice.setOnSeekBarChangeListener(seekBarChangeListener)
            cvDetailScorePrice.tag = amountData
            if (amountData.scoreValue > 0) {
                cvDetailScorePrice.initProgress(scoreIndex(amountData.scoreValue))
                tvDetailScorePriceScore.typeface = TextUtils2.getMediumTypeface()
                tvDetailScorePriceScore.setBackgroundResource(R.drawable.review_score_bg)
            }

            // 서비스
            tvDetailScoreService.text = serviceData.titleText
            // Same setup as taste, for the service bar.
            cvDetailScoreService.setInterval(ArrayList<String>().apply {
                for (comment in serviceData.commentMap.toSortedMap(compareBy { it }).values) add(comment)
            })
            cvDetailScoreService.setOnSeekBarChangeListener(seekBarChangeListener)
            cvDetailScoreService.tag = serviceData
            if (serviceData.scoreValue > 0) {
                cvDetailScoreService.initProgress(scoreIndex(serviceData.scoreValue))
                tvDetailScoreServiceScore.typeface = TextUtils2.getMediumTypeface()
                tvDetailScoreServiceScore.setBackgroundResource(R.drawable.review_score_bg)
            }
        }
    }

    private fun bindMenuSection(menuInfo: MenuInfoData) {
        with(binding) {
            if (menuInfo.titleText.isNotEmpty()) {
                tvOrderMenuTitle.text = menuInfo.titleText
            }

            // The menu list view owns the displayed items. Taps on them reach the view model
            // through menuClickListener.
            cvReviewWriteMenuList.setMenuItems(menuInfo.menus)
            cvReviewWriteMenuList.onMenuClickListener = menuClickListener

            clReviewWriteMoreMenu.setOnClickListener(this@ReviewWriteActivity)
            // The "more" row shows only while the list reports hidden items. onClick and
            // addMenuListener hide it once there are none.
            clReviewWriteMoreMenu.visibility =
                if (cvReviewWriteMenuList.isMoreMenuItems()) View.VISIBLE else View.GONE

            cvReviewWriteAddMenu.setAddKeywordListener(addMenuListener)

            // With no menus from the server, both the list and the add-menu label are hidden.
            if (menuInfo.menus.isEmpty()) {
                cvReviewWriteMenuList.visibility = View.GONE
                tvReviewWriteAddMenu.visibility = View.GONE
            }
        }
    }

    private fun setupFoodImgList(foodImgInfo: ImageInfoData) {
        // The adapter always starts with one "image_add" entry, so there is an add button even
        // when there are no photos.
        val tempItems = arrayListOf(ImageDataWrapper("image_add", Any()))
        val adapter = ReviewWriteImageAdapter(tempItems, this).apply {
            listener = (object : ReviewWriteImageAdapter.OnItemClickListener {
                override fun onImageClick() {
                    viewModel.setImageAction(ImageActionType.MODIFY_FOOD)
                }

                override fun onAddClick() {
                    if (!foodImgBottomSheet.isShowing) {
                        foodImgBottomSheet.show()
                    }
                }
            })
        }
        foodImgAdapter = adapter

        binding.rvFoodImg.apply {
            layoutManager = WrapContentLinearLayoutManager(this@ReviewWriteActivity, RecyclerView.HORIZONTAL, false)
            this.adapter = foodImgAdapter
            // Item animations are turned off, so update() redraws the list without animating
            // changes.
            itemAnimator = null
            addOnItemTouchListener(CustomItemTouchListener(this, this@ReviewWriteActivity))
            addItemDecoration(HorizontalSpacingDecoration(ConvertUtil.DpToPixel(this@ReviewWriteActivity, 10), ConvertUtil.DpToPixel(this@ReviewWriteActivity, 15)))
        }

        with(binding) {
            // The placeholder info layout is shown only when the form has no food photos.
            if (foodImgInfo.images.isNotEmpty()) {
                foodImgAdapter.addAll(foodImgInfo.images)
                clReviewWriteFoodImg.visibility = View.GONE
            } else {
                clReviewWriteFoodImg.visibility = View.VISIBLE
            }

            tvFoodImgPointInfo.setOnClickListener(this@ReviewWriteActivity)
            ivFoodImgFaq.setOnClickListener(this@ReviewWriteActivity)
            tvFoodImgFaq.setOnClickListener(this@ReviewWriteActivity)
        }
    }

    private fun setupMenuImgList(menuImgInfo: ImageInfoData) {
        // Same setup as the food list, using the menu sheet, MODIFY_MENU and the menu info layout.
        val tempItems = arrayListOf(ImageDataWrapper("image_add", Any()))
        val adapter = ReviewWriteImageAdapter(tempItems, this).apply {
            listener = (object : ReviewWriteImageAdapter.OnItemClickListener {
                override fun onImageClick() {
                    viewModel.setImageAction(ImageActionType.MODIFY_MENU)
                }

                override fun onAddClick() {
                    if (!menuImgBottomSheet.isShowing) {
                        menuImgBottomSheet.show()
                    }
                }
            })
        }
        menuImgAdapter = adapter

        binding.rvMenuImg.apply {
            layoutManager = WrapContentLinearLayoutManager(this@ReviewWriteActivity, RecyclerView.HORIZONTAL, false)
            this.adapter = menuImgAdapter
            itemAnimator = null
            addOnItemTouchListener(CustomItemTouchListener(this, this@ReviewWriteActivity))
            addItemDecoration(HorizontalSpacingDecoration(ConvertUtil.DpToPixel(this@ReviewWriteActivity, 10), ConvertUtil.DpToPixel(this@ReviewWriteActivity, 15)))
        }

        with(binding) {
            if (menuImgInfo.images.isNotEmpty()) {
                menuImgAdapter.addAll(menuImgInfo.images)
                clMenuImgInfo.visibility = View.GONE
            } else {
                clMenuImgInfo.visibility = View.VISIBLE
            }

            tvMenuImgPointInfo.setOnClickListener(this@ReviewWriteActivity)
            ivMenuImgFaq.setOnClickListener(this@ReviewWriteActivity)
            tvMenuImgFaq.setOnClickListener(this@ReviewWriteActivity)
        }
    }

    private fun bindKeywordSections(keywordList: List<KeywordInfoData>) {
        // Each entry fills the title, the keyword chips and the add field for its kind. All three
        // kinds share keywordClickListener, which tells them apart by layout id.
        for (it in keywordList) {
            when (it.kind) {
                KeywordType.PURPOSE -> {
                    with(binding) {
                        tvRestKeywordPurposeTitle.text = TextUtils2.buildStyledText(it.titleText, it.impactText, this@ReviewWriteActivity, TextUtils2.FontType.NONE, R.color.review_keyword_highlight)
                        cvRestKeywordPurposeKeyword.setKeywordList(it.keywords)
                        cvRestKeywordPurposeKeyword.mKeywordClickListener = keywordClickListener
                        cvRestKeywordAddPurposeKeyword.setAddKeywordListener(purposeKeywordListener)
                    }
                }

                KeywordType.MOOD -> {
                    with(binding) {
                        tvRestKeywordMoodTitle.text = TextUtils2.buildStyledText(it.titleText, it.impactText, this@ReviewWriteActivity, TextUtils2.FontType.NONE, R.color.review_keyword_highlight)
                        cvRestKeywordMoodKeyword.setKeywordList(it.keywords)
                        cvRestKeywordMoodKeyword.mKeywordClickListener = keywordClickListener
                        cvRestKeywordAddMoodKeyword.setAddKeywordListener(moodKeywordListener)
                    }
                }

                KeywordType.FACILITY -> {
                    with(binding) {
                        tvRestKeywordFacilityTitle.text =
                            TextUtils2.buildStyledText(it.titleText, it.impactText, this@ReviewWriteActivity, TextUtils2.FontType.NONE, R.color.review_keyword_highlight)

                        cvRestKeywordFacilityKeyword.setKeywordList(it.keywords)
                        cvRestKeywordFacilityKeyword.mKeywordClickListener = keywordClickListener
                        cvRestKeywordAddFacilityKeyword.setAddKeywordListener(facilityKeywordListener)
                    }
                }
            }
        }
    }

    // ============================================================
    // ViewModel 데이터 기반 UI 갱신
    // ============================================================

    private fun refreshFoodImgList() {
        // Rebuilds the adapter from the view model's current food images, after camera, gallery or
        // editor changes.
        val foodImages = viewModel.getFoodImages()

        // 어댑터만 업데이트
        foodImgAdapter.update(foodImages)

        // 새로운 사진이 추가되었다면 마지막 위치로 스크롤
        if (viewModel.isImageAdded()) {
            // The scroll is posted so it runs after the adapter change has been laid out, once the
            // last position exists.
            binding.rvFoodImg.post {
                scrollToLastItem(binding.rvFoodImg, false)
            }
        }

        // 레이아웃 가시성 처리
        binding.clReviewWriteFoodImg.visibility = if (foodImages.isEmpty()) View.VISIBLE else View.GONE
        // The points are recalculated after the list changes, which drives the foodImgPointEarned
        // observer.
        viewModel.refreshFoodPoints()
    }

    private fun refreshMenuImgList() {
        // Same as refreshFoodImgList, for the menu photos and their points.
        val menuImages = viewModel.getMenuImages()

        // 어댑터만 업데이트
        menuImgAdapter.update(menuImages)

        // 새로운 사진이 추가되었다면 마지막 위치로 스크롤
        if (viewModel.isImageAdded()) {
            binding.rvMenuImg.post {
                scrollToLastItem(binding.rvMenuImg, false)
            }
        }

        // 레이아웃 가시성 처리
        binding.clMenuImgInfo.visibility = if (menuImages.isEmpty()) View.VISIBLE else View.GONE
        viewModel.refreshMenuPoints()
    }

    // ============================================================
    // 스크롤 유틸
    // ============================================================

    private fun scrollToLastItem(recyclerView: RecyclerView, isManual: Boolean = true) {
        // An adapter with no items gives -1.
        val lastIndex = (recyclerView.adapter?.itemCount ?: 0) - 1
        if (isManual) recyclerView.smoothScrollToPosition(lastIndex)
        else recyclerView.scrollToPosition(lastIndex)
    }

    /**
     * Adds up the top offsets from the view up to the scroll view, then scrolls by the difference.
     * For example, view.top 40 inside a parent at 500 with scrollY 200 gives 540 - 200 = 340.
     */
    private fun scrollToView(scrollView: ScrollView, view: View, smooth: Boolean = true) {
        val scrollY = scrollView.scrollY
        var targetY = view.top

        // 부모를 따라 올라가면서 top 값 누적
        var parent: ViewParent = view.parent
        while (parent != scrollView) {
            if (parent is View) {
                targetY += parent.top
            }
            parent = parent.parent
        }

        // 현재 스크롤 위치 기준으로 조정
        val diff = targetY - scrollY

        if (smooth) {
            scrollView.smoothScrollBy(0, diff)
        } else {
            scrollView.scrollBy(0, diff)
        }
    }

    // ============================================================
    // 권한 / 사진 처리
    // ============================================================

    // 현재 선택된 사진 동작에 필요한 권한이 모두 있으면 카메라 또는 사진 선택 화면을 연다
    private fun proceedImageAction() {
        // Each check asks for a missing permission and returns false. The grant comes back through
        // onRequestPermissionsResult, which calls this method again until every check passes.
        when (viewModel.imageAction.value) {
            ImageActionType.CAMERA_FOOD, ImageActionType.CAMERA_MENU -> {
                // The camera needs both the camera permission and, on Android 10 and later, media
                // location access.
                if (checkCameraPermission() && checkMediaLocationPermission()) {
                    launchCamera()
                }
            }

            ImageActionType.GALLERY_FOOD, ImageActionType.GALLERY_MENU -> {
                if (checkMediaLocationPermission()) {
                    openImagePicker()
                }
            }

            else -> {}
        }
    }

    private fun launchCamera() {
        // The "output" extra tells the camera app to write to the temp file shared through
        // FileProvider. The authority must match the provider declared for the app.
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val file = viewModel.createTempPhotoFile()
        // If no temp file could be made, the action is cleared and the camera is not opened.
        if (file != null) {
            intent.putExtra("output", FileProvider.getUriForFile(this, "com.zenrarix.android.provider", file))
        } else {
            viewModel.setImageAction(ImageActionType.NONE)
            return
        }
        cameraLauncher.launch(intent)
    }

    private fun openImagePicker() {
        // 추가로 선택 가능한 사진 수
        val remainCount = when (viewModel.imageAction.value) {
            // At most 100 photos per list, so the picker is limited to what is left. For example,
            // 97 food photos leave 3.
            ImageActionType.GALLERY_FOOD -> 100 - viewModel.getFoodImageCount()
            ImageActionType.GALLERY_MENU -> 100 - viewModel.getMenuImageCount()
            else -> 0
        }
        // With no room left, nothing is launched and the pending action stays as it is.
        if (remainCount > 0) {
            val intent = Intent(this, ImagePickerActivity::class.java)
            intent.putExtra("rest_lat", restLat)
            intent.putExtra("rest_lng", restLng)
            intent.putExtra("image_pick_max_cnt", remainCount)
            imagePickerLauncher.launch(intent)
        }
    }

    private fun checkCameraPermission(): Boolean {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        // Requests the permission and returns false, so the caller waits for
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        return false
    }

    private fun checkMediaLocationPermission(): Boolean {
        // Below Android 10 media location needs no request, so this returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
            requestPermissions(arrayOf(Manifest.permission.ACCESS_MEDIA_LOCATION), REQUEST_MEDIA_LOCATION)
            return false
        }
        return true
    }

    private fun checkStoragePermission(): Boolean {
        // On Android 13 and later only READ_MEDIA_IMAGES is needed. Before that both storage read
        // and write must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
            requestMediaPermission()
            return false
        }
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        requestMediaPermission()
        return false
    }

    /**
     * Both branches use REQUEST_MEDIA_PERMISSION, and onRequestPermissionsResult checks the
     * results by the same version test.
     */
    private fun requestMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), REQUEST_MEDIA_PERMISSION)
            return
        }
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_MEDIA_PERMISSION)
    }

    // ============================================================
    // 헬퍼 메서드
    // ============================================================

    private fun vibrate() {
        DiningVibrator.requestVibrate(applicationContext)
    }

    private fun hideKeyboard(text: EditText, context: Activity) {
        text.clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(text.windowToken, 0)
    }

    private fun clearFocusAndKeyboard(text: EditText) {
        // Posting defers hiding the keyboard until after the current touch dispatch in
        // dispatchTouchEvent.
        text.post { hideKeyboard(text, this) }
    }

    private fun showToastMsg(msg: String) {
        Toast.makeText(this@ReviewWriteActivity, msg, Toast.LENGTH_SHORT).show()
    }

    private val ratingChangeListener = object : DiningRatingBar.OnRatingBarChangeListener {
        // Starts at -1 so the first valid rating always vibrates. Picking the same rating again
        // updates the text and model without vibrating.
        private var lastRating = -1f

        override fun onRatingChanged(pRatingBar: DiningRatingBar, rating: Float, fromUser: Boolean) {
            ULog.d(TAG + "_onRatingBarChangeListener", "rating=$rating")
            val formData = viewModel.reviewData.value ?: return

            val commentMap = formData.totalScoreInfoData.commentMap
            // A rating that is not a key in the comment map is ignored completely. A rating of 0
            // is handled only if 0 is a key, and then shows the prompt text.
            if (commentMap.containsKey(rating)) {
                binding.tvTotalScoreSelectTotalScore.text = if (rating == 0f) "별점을 선택해주세요" else TextUtils2.buildRatingText(rating, commentMap[rating]!!, this@ReviewWriteActivity)
                // Written straight into the form object as well as sent through setScore, so the
                // form and the view model agree.
                formData.totalScoreInfoData.scoreValue = rating
                viewModel.setScore(rating)
                if (lastRating == rating) return
                lastRating = rating
                vibrate()
            }
        }
    }

    private val seekBarChangeListener = object : DiningScoreSeekBarWithText.OnSeekBarChangeListener {
        override fun onProgressChanged(seekbar: DiningScoreSeekBarWithText, which: SeekBar?, progress: Int, fromUser: Boolean) {
            // The reverse of scoreIndex: positions 0, 1 and 2 become scores 1, 3 and 5. Any other
            // position gives 0.
            val score = when (progress) {
                0 -> 1f
                1 -> 3f
                2 -> 5f
                else -> 0f
            }
            // The cast depends on bindScoreBars having stored the ScoreInfoData in the seek bar's
            // tag.
            val inputData = seekbar.tag as ScoreInfoData
            val selectedColor = ContextCompat.getColor(this@ReviewWriteActivity, R.color.score_selected_text)

            with(binding) {
                when (seekbar.id) {
                    R.id.cv_detail_score_price -> {
                        if (inputData.commentMap.containsKey(score)) {
                            // The selected colour is applied only while the label still reads
                            // 평가없음, so it changes once, on the first choice.
                            if (tvDetailScorePriceScore.text == "평가없음") tvDetailScorePriceScore.setTextColor(selectedColor)
                            tvDetailScorePriceScore.text = inputData.commentMap[score]
                        }
                    }

                    R.id.cv_detail_score_service -> {
                        if (inputData.commentMap.containsKey(score)) {
                            if (tvDetailScoreServiceScore.text == "평가없음") tvDetailScoreServiceScore.setTextColor(selectedColor)
                            tvDetailScoreServiceScore.text = inputData.commentMap[score]
                        }
                    }

                    R.id.cv_detail_score_taste -> {
                        if (inputData.commentMap.containsKey(score)) {
                            if (tvDetailScoreTasteScore.text == "평가없음") tvDetailScoreTasteScore.setTextColor(selectedColor)
                            tvDetailScoreTasteScore.text = inputData.commentMap[score]
                        }
                    }
                }
            }
            // The score is stored and sent even when it has no comment in the map, in which case
            // the label keeps its old text.
            inputData.scoreValue = score

            viewModel.setRating(
                inputData.type,
                inputData.scoreValue
            )

            vibrate()
        }

        // Applies the same selected styling that bindScoreBars uses for an already-rated bar, as
        // soon as the user starts dragging.
        override fun onStartTrackingTouch(seekbar: DiningScoreSeekBarWithText, which: SeekBar?) {
            with(binding) {
                when (seekbar.id) {
                    R.id.cv_detail_score_price -> {
                        tvDetailScorePriceScore.typeface = TextUtils2.getMediumTypeface()
                        tvDetailScorePriceScore.setBackgroundResource(R.drawable.review_score_bg)
                    }

                    R.id.cv_detail_score_service -> {
                        tvDetailScoreServiceScore.typeface = TextUtils2.getMediumTypeface()
                        tvDetailScoreServiceScore.setBackgroundResource(R.drawable.review_score_bg)
                    }

                    R.id.cv_detail_score_taste -> {
                        tvDetailScoreTasteScore.typeface = TextUtils2.getMediumTypeface()
                        tvDetailScoreTasteScore.setBackgroundResource(R.drawable.review_score_bg)
                    }
                }
            }
        }
    }

    private val menuClickListener = object : ReviewWriteMenuListView.OnMenuClickListener {
        // isMine true adds the menu to the review and false removes it.
        override fun onMenuClick(data: MenuData, isMine: Boolean) {
            if (isMine) {
                viewModel.addMenu(data)
            } else {
                viewModel.removeMenu(data)
            }
        }
    }

    private val addMenuListener = object : ReviewWriteAddKeywordView.OnAddKeywordListener {
        override fun addKeyword(keyword: String, isMine: Boolean) {
            // Blank input is ignored. A new entry is added to the list view as a user-added,
            // selected item.
            if (keyword.isNotEmpty()) {
                vibrate()

                val menuData = MenuData(keyword, true, true)
                with(binding) {
                    cvReviewWriteMenuList.addMenuItem(menuData, isMine) // 데이터 추가
                    cvReviewWriteMenuList.visibility = View.VISIBLE
                    // Hides the "more" row when adding leaves no hidden items.
                    if (!cvReviewWriteMenuList.isMoreMenuItems()) {
                        clReviewWriteMoreMenu.visibility = View.GONE
                    }
                }
            }
        }

        override fun onFocusChange(hasFocus: Boolean) {}
    }

    private val keywordClickListener = object : ReviewWriteKeywordLayout.OnKeywordClickListener {
        // The layout id tells which keyword kind was tapped. selected adds the keyword in the view
        // model and unselected removes it.
        override fun onKeywordClicked(keywordLayout: ReviewWriteKeywordLayout, keywordData: KeywordData, selected: Boolean) {
            when (keywordLayout.id) {
                R.id.cv_rest_keyword_facility_keyword -> {
                    if (selected) viewModel.addKeyword(KeywordType.FACILITY, keywordData)
                    else viewModel.removeKeyword(KeywordType.FACILITY, keywordData)
                }
                R.id.cv_rest_keyword_mood_keyword -> {
                    if (selected) viewModel.addKeyword(KeywordType.MOOD, keywordData)
                    else viewModel.removeKeyword(KeywordType.MOOD, keywordData)
                }
                R.id.cv_rest_keyword_purpose_keyword -> {
                    if (selected) viewModel.addKeyword(KeywordType.PURPOSE, keywordData)
                    else viewModel.removeKeyword(KeywordType.PURPOSE, keywordData)
                }
            }
        }
    }

    private val purposeKeywordListener = object : ReviewWriteAddKeywordView.OnAddKeywordListener {
        override fun addKeyword(keyword: String, isMine: Boolean) {
            // Adds the typed keyword as selected to the purpose chips, with no blank check, unlike
            // addMenuListener.
            val keywordData = KeywordData(keyword, true, true)
            binding.cvRestKeywordPurposeKeyword.addKeywordData(keywordData, true)
        }

        override fun onFocusChange(hasFocus: Boolean) {}
    }

    private val moodKeywordListener = object : ReviewWriteAddKeywordView.OnAddKeywordListener {
        override fun addKeyword(keyword: String, isMine: Boolean) {
            // Same as the purpose listener, for the mood chips.
            val keywordData = KeywordData(keyword, true, true)
            binding.cvRestKeywordMoodKeyword.addKeywordData(keywordData, true)
        }

        override fun onFocusChange(hasFocus: Boolean) {}
    }

    private val facilityKeywordListener = object : ReviewWriteAddKeywordView.OnAddKeywordListener {
        override fun addKeyword(keyword: String, isMine: Boolean) {
            // Same as the purpose listener, for the facility chips.
            val keywordData = KeywordData(keyword, true, true)
            binding.cvRestKeywordFacilityKeyword.addKeywordData(keywordData, true)
        }

        override fun onFocusChange(hasFocus: Boolean) {}
    }

    private val reviewTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // The comment is stored trimmed, and the counter shows the trimmed length. For example, "
        // 맛있어요 " counts 5. Every change, including clearing the field, also marks the form edited.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                val text: String = it.toString().trim()
                val textLength = text.length

                binding.tvCommentInfoWordCount.text = textLength.toString()
                viewModel.setComment(text)
                viewModel.markEdited()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * 키보드 완료 버튼 처리
     */
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, _ ->
        when (v?.id) {
            // On Done with text present, the field is cleared and the keyboard hidden. Clearing
            // fires the watcher with an empty string first, and then setComment(data) puts back
            // the text that was captured.
            R.id.et_comment_info_comment -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val data = v.text.toString()
                    if (data.isNotEmpty()) {
                        val editText = v as EditText
                        editText.text.clear()
                        clearFocusAndKeyboard(editText)

                        viewModel.setComment(data)
                        viewModel.markEdited()
                        // Returning true consumes the Done action. Every other case returns false,
                        // so default handling continues.
                        return@OnEditorActionListener true
                    }
                }
            }
        }
        false
    }

    /**
     * Registered while the activity is being constructed, so the registration happens before the
     * activity is started.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onCameraResult(this, result)
        }

    private val imagePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onImagePickerResult(this, result)
        }

    // ============================================================
    // 사진 수정 다이얼로그
    // ============================================================

    private fun showImageModifyDialog(imageList: ArrayList<UploadImageData>, title: String, maxImgCnt: Int = 100) {
        // Returns early if an editor fragment is already attached, so repeated taps cannot stack
        // dialogs.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is ImageModifyDialogFragment) return
        }
        val dialog = ImageModifyDialogFragment().apply { setOnImageModifyListener(imageModifyListener) }
        val args = Bundle().apply {
            putString("title", title)
            putInt("max_img_cnt", maxImgCnt)
            // The photo list goes in as a Serializable argument, along with the title, the limit
            // and vRid.
            putSerializable("image_list", imageList)
            putString("v_rid", vRid)
        }
        dialog.arguments = args
        dialog.show(supportFragmentManager, "ImageModifyDialogFragment")
    }

    private val imageModifyListener = object : ImageModifyDialogFragment.ImageModifyListener {
        // Cancel turns the loading flag on and onDismissed turns it off, so the flag ends up off
        // once the dialog closes.
        override fun onCancel() {
            viewModel.setProgressFlag(true)
        }

        override fun onResult(imageList: ArrayList<UploadImageData>, removedList: ArrayList<UploadImageData>, removed: Boolean) {
            ULog.d(TAG + "_onImageModifyDialogListener", "{pImgDataList=$imageList, pRemoveImgDataList=$removedList}")

            // Passes the kept and removed photos to the view model. Its SUCCESS_* action then
            // refreshes the list.
            viewModel.applyModifiedImages(imageList, removedList)
        }

        override fun onDismissed() {
            viewModel.setProgressFlag(false)
        }
    }

    // ============================================================
    // 리뷰 저장
    // ============================================================

    /**
     * isTempSave == true : 필수 입력 확인 없이 임시저장한다.
     * isTempSave == false : 필수 입력 사항을 확인한 뒤 제출한다.
     */
    private fun submitReview(isTempSave: Boolean) {
        // Temp save skips validation. The progress dialog is shown before saveReview, so progress
        // events from the save find it.
        if (isTempSave) {
            showUploadProgress(this, isTempSave = true, isDateSet = true)

            viewModel.saveReview(
                DiningSession.getInstance(this).getTOKEN(),
                vRid,
                rvId,
                isTempSave
            )
            return
        }

        // A full submit saves only after validation passes. Otherwise enableClicks undoes the
        // disabling done in onClick.
        if (validateReviewInput()) { // 필수 입력 사항 확인이 성공인 경우
            showUploadProgress(this, isDateSet = true)

            viewModel.saveReview(
                DiningSession.getInstance(this).getTOKEN(),
                vRid,
                rvId,
                isTempSave
            )
            return
        }

        // 필수 입력 사항 확인이 실패인 경우
        enableClicks()
    }

    private fun validateReviewInput(): Boolean {
        // Without guide agreement the rest is not checked, and no section titles change colour.
        if (!viewModel.isGuideAgreed()) {
            MessageDialog(this, resources.getString(R.string.revwrite_toast_write_review_none)).show()
            return false
        }

        var isValid = true

        // 전체 별점 확인
        if (!viewModel.isTotalScoreEntered()) {
            // Each section check greys its title when missing. Only the first failure scrolls and
            // shows a toast, because later checks do so only while isValid is still true.
            with(binding) {
                scrollToView(svReviewWrite, clReviewWriteTotalScore)
                showToastMsg(resources.getString(R.string.revwrite_toast_write_review_score_ntf))
                tvTotalScoreQuestion.setTextColor(colorGray)
            }
            isValid = false
        } else {
            binding.tvTotalScoreQuestion.setTextColor(colorHint)
        }

        // 세부 별점 확인
        if (!viewModel.isDetailScoreEntered()) {
            if (isValid) {
                with(binding) {
                    scrollToView(svReviewWrite, clReviewWriteDetailScore)
                    showToastMsg(resources.getString(R.string.revwrite_toast_write_review_detail_score_ntf))
                }
            }
            // For example, with both the total and detail scores missing, the screen scrolls to
            // the total and toasts about it, and both titles turn grey.
            binding.tvDetailScoreTitle.setTextColor(colorGray)
            isValid = false
        } else {
            binding.tvDetailScoreTitle.setTextColor(colorHint)
        }

        // 메뉴 확인
        if (!viewModel.isMenuEntered()) {
            if (isValid) {
                with(binding) {
                    scrollToView(svReviewWrite, clReviewWriteOrderMenu)
                    showToastMsg(resources.getString(R.string.revwrite_toast_write_review_menu_ntf))
                }
            }
            // The menu title follows the same colour rule as the score titles.
            binding.tvOrderMenuTitle.setTextColor(colorGray)
            isValid = false
        } else {
            binding.tvOrderMenuTitle.setTextColor(colorHint)
        }

        // 키워드 확인
        if (!viewModel.isPurposeKeywordEntered()) {
            if (isValid) {
                with(binding) {
                    scrollToView(svReviewWrite, tvRestKeywordPurposeTitle)
                    showToastMsg(resources.getString(R.string.revwrite_toast_write_review_keyword3_ntf))
                }
            }
            // Keyword sections scroll and toast like the others, but their titles are recoloured
            // in the loop below.
            isValid = false
        }

        if (!viewModel.isMoodKeywordEntered()) {
            if (isValid) {
                with(binding) {
                    scrollToView(svReviewWrite, tvRestKeywordMoodTitle)
                    showToastMsg(resources.getString(R.string.revwrite_toast_write_review_keyword2_ntf))
                }
            }
            isValid = false
        }

        if (!viewModel.isFacilityKeywordEntered()) {
            if (isValid) {
                with(binding) {
                    scrollToView(svReviewWrite, tvRestKeywordFacilityTitle)
                    showToastMsg(resources.getString(R.string.revwrite_toast_write_review_keyword1_ntf))
                }
            }
            isValid = false
        }

        // 키워드 제목 색상 갱신 (선택 여부에 따라 강조 색 변경)
        for (it in viewModel.reviewData.value?.keywordInfoDataList ?: emptyList()) {
            // Rebuilds each keyword title, highlighted when its kind has a selection and in the
            // required-text colour when it does not.
            when (it.kind) {
                KeywordType.PURPOSE -> {
                    binding.tvRestKeywordPurposeTitle.text = TextUtils2.buildStyledText(
                        it.titleText, it.impactText, this@ReviewWriteActivity, TextUtils2.FontType.NONE,
                        if (viewModel.isPurposeKeywordEntered()) R.color.review_keyword_highlight else R.color.review_required_text
                    )
                }

                KeywordType.MOOD -> {
                    binding.tvRestKeywordMoodTitle.text = TextUtils2.buildStyledText(
                        it.titleText, it.impactText, this@ReviewWriteActivity, TextUtils2.FontType.NONE,
                        if (viewModel.isMoodKeywordEntered()) R.color.review_keyword_highlight else R.color.review_required_text
                    )
                }

                KeywordType.FACILITY -> {
                    binding.tvRestKeywordFacilityTitle.text = TextUtils2.buildStyledText(
                        it.titleText, it.impactText, this@ReviewWriteActivity, TextUtils2.FontType.NONE,
                        if (viewModel.isFacilityKeywordEntered()) R.color.review_keyword_highlight else R.color.review_required_text
                    )
                }
            }
        }
        // True only if the guide is agreed and every section check passed.
        return isValid
    }

    /**
     * The runtime permission codes (100, 101, 102) and the settings-screen codes (0, 1) are kept
     * apart, because onRequestPermissionsResult and onActivityResult each dispatch on their own
     * set.
     */
    companion object {
        const val TAG = "ReviewWriteActivity"
        private const val REQUEST_CAMERA = 100
        private const val REQUEST_MEDIA_PERMISSION = 101
        private const val REQUEST_MEDIA_LOCATION = 102

        // 설정 화면 이동 시 요청 코드
        private const val REQUEST_SETTINGS_CAMERA = 0
        private const val REQUEST_SETTINGS_MEDIA = 1
    }
}
