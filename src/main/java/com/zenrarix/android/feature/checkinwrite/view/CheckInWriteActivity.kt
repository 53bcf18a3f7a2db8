/*
 * Runs the screen where a user writes or edits a check-in for one restaurant, identified by vRid,
 * with a comment plus separate food and menu photo lists. onCreate takes the ids from saved state
 * or the launching intent, registers LiveData observers on CheckInWriteViewModel, and requests the
 * form, whose arrival through formData builds both image adapters and the comment field. Photo
 * work runs as a loop through the view model's photoStatus: a picker sheet sets a status, the
 * observer asks for media permission, the permission callback launches the camera or the picker,
 * and their results go back to the view model, which posts SUCCESS_* or MODIFY_* for the observer
 * to act on. Submitting disables the button until saveResult or exceptionData reports back, and a
 * shared LoadingDialog follows progressFlag.
 */
package com.zenrarix.android.feature.checkinwrite.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckInWriteBinding
import app.binding.SelectPhotoBinding
import app.image.ImageActionType
import app.image.UploadImageData
import checkin.CheckInFormData
import checkin.ImageItem
import com.zenrarix.android.R
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog
import com.zenrarix.android.common.customview.Dialogs.MessageDialog
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.DialogUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.checkinwrite.adapter.CheckInWriteImageAdapter
import com.zenrarix.android.feature.checkinwrite.viewmodel.CheckInWriteViewModel
import com.zenrarix.android.feature.dialog.BottomPopupDialog
import com.zenrarix.android.feature.imagemodify.view.ImageModifyDialogFragment
import com.zenrarix.android.feature.imagepicker.view.ImagePickerActivity
import com.zenrarix.android.feature.popup.sort.SortItem
import com.zenrarix.android.feature.recommend.listener.CustomItemTouchListener
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import decoration2.HorizontalSpacingDecoration

class CheckInWriteActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Created lazily through createViewModel on first access; because ViewModelProvider scopes it
     * to this activity, the same instance and its LiveData survive a configuration change.
     */
    private val viewModel by lazy { createViewModel() }

    private val binding by lazy { createBinding() }

    /**
     * Both adapters are assigned only by setupFoodImages and setupMenuImages from bindData, so
     * touching them before the first formData emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var foodImgAdapter : CheckInWriteImageAdapter

    private lateinit var menuImgAdapter : CheckInWriteImageAdapter

    /**
     * Built on the first showProgress call and reused after that; onDestroy dismisses it.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * 999.0 is the fallback when neither saved state nor the intent carries a value; these
     * coordinates are only forwarded to the image picker.
     */
    private var restLat: Double = 999.0
    private var restLng: Double = 999.0
    /**
     * An empty vRid makes onCreate finish with RESULT_CANCELED. An empty checkInId marks a new
     * check-in for onBackPressed, and bindData overwrites it with the id from the loaded form.
     */
    private var vRid = ""
    private var checkInId = ""

    /**
     * Each edit trims the text, shows the trimmed length as the counter and pushes the trimmed
     * text to the view model; for example "  hi " shows 2 and stores "hi".
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // ignore
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {

                val comment = it.toString().trim()
                val wordCount = comment.length

                binding.commentInfoWordCountView.text = wordCount.toString()
                viewModel.setComment(comment)
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            // ignore
        }
    }

    /**
     * Acts only on the Done key in the comment field with non-empty text. Clearing the field first
     * fires textWatcher with an empty string, so the later setComment(text) is the value left in
     * the view model, untrimmed. Returning true consumes the action; false lets the default IME
     * handling run.
     */
    private val editorActionListener = TextView.OnEditorActionListener { pView, pActionId, _ ->
        if (pView?.id == R.id.comment_info_edit_text && pActionId == EditorInfo.IME_ACTION_DONE) {
            val text = pView.text.toString()
            if (text.isNotEmpty()) {
                (pView as EditText).text.clear()
                pView.clearFocusAndKeyboard()

                viewModel.setComment(text)

                return@OnEditorActionListener true
            }
        }
        false
    }

    private fun createViewModel(): CheckInWriteViewModel {
        // The factory receives the Application so the view model can be built with it.
        val factory = BaseViewModel.ViewModelFactory(application)
        return ViewModelProvider(this, factory).get(CheckInWriteViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Saved state wins over the intent, so a recreated activity keeps the checkInId that
        // bindData learned from the server rather than the one it was launched with.
        if (savedInstanceState != null) {
            restLat = savedInstanceState.getDouble("rest_lat", 999.0)
            restLng = savedInstanceState.getDouble("rest_lng", 999.0)
            vRid = savedInstanceState.getString("v_rid").orEmpty()
            checkInId = savedInstanceState.getString("check_in_id").orEmpty()

        } else {

            intent.also {
                restLat = it.getDoubleExtra("rest_lat", 999.0)
                restLng = it.getDoubleExtra("rest_lng", 999.0)
                vRid = it.getStringExtra("v_rid").orEmpty()
                checkInId = it.getStringExtra("check_in_id").orEmpty()
            }
        }

        // finish() only schedules the close and does not return, so the observer setup and form
        // request below still run in this call.
        if (vRid.isEmpty()) {
            setResult(RESULT_CANCELED)
            finish()
        }

        // Observers must be registered before the form request so the formData and progress
        // emissions it triggers are delivered.
        setObserver()
        loadCheckInForm()
    }

    /**
     * Persists the same four keys that onCreate reads back, so the ids outlive process death.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putDouble("rest_lat", restLat)
        outState.putDouble("rest_lng", restLng)
        outState.putString("v_rid", vRid)
        outState.putString("check_in_id", checkInId)
    }

    /**
     * On a touch-down outside the focused EditText's visible rectangle, focus is cleared and the
     * keyboard hidden. The event is always passed on to super, so the touch still reaches whatever
     * it landed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let {
                if (it is EditText) {
                    val outRect = Rect()
                    it.getGlobalVisibleRect(outRect)
                    if (outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()).not()) {
                        it.clearFocusAndKeyboard()

                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Null until the form has loaded, in which case the screen closes at once.
        val checkInFormData = getFormDataOrNull()

        checkInFormData?.also {
            ULog.d(LOG_TAG, "checkInFormData=$it")

            // A new check-in (empty id) asks for confirmation: the negative button leaves the
            // screen open and the positive one finishes it. An existing check-in closes without
            // asking.
            if (it.checkInId.isEmpty()) {
                // 답글 글쓰기 > 취소
                MessageDialog(
                    this,
                    resources.getString(R.string.general_checkin_comment_cancel_title),
                    resources.getString(R.string.general_checkin_comment_cancel_message),
                    "취소",
                    { _ ->
                        // cancel
                    },
                    "확인"
                ) {
                    // 확인
                    finish()
                }.show()

            } else {

                finish()
            }
            return
        }
        finish()
    }

    override fun onClick(view: View?) {

        when (view?.id) {
            // Routed through onBackPressed so the close button gets the same confirmation as the
            // back key.
            R.id.iv_check_in_write_close -> {
                // X 닫기
                onBackPressed()
            }

            R.id.iv_check_in_write_option -> {
                openSortPopup()
            }

            R.id.tv_check_in_write_submit -> {
                // Disabled at once to block a second submission; the exceptionData observer and
                // the Fail and Error branches of saveResult re-enable it, while Success finishes
                // the activity.
                binding.checkInWriteSubmitView.isClickable = false

                // 체크인(답글 생성) 데이터 전송
                val token = DiningSession.getInstance(this).getTOKEN()
                // The result comes back through the saveResult observer rather than a return
                // value.
                viewModel.saveCheckIn(token, vRid, "", checkInId)
            }
        }

    }

    private fun setObserver() {
        // Every observer is tied to this activity's lifecycle, so emissions are delivered only
        // while it is at least started and are dropped after onDestroy.
        viewModel.progressFlag.observe(this,
            { isProgress ->
                if (isProgress) {
                    showProgress("")
                } else {
                    dismissProgress()
                }
            }
        )

        viewModel.exceptionData.observe(this,
            {
                // Only exceptions with a non-null message are handled; one without a message
                // leaves the progress dialog and the disabled submit button as they were.
                it.message?.let { message ->
                    viewModel.setProgressFlag(false)
                    showErrorToastMessage()
                    binding.checkInWriteSubmitView.isClickable = true
                    ULog.e(LOG_TAG, message, it)
                }
            })

        viewModel.apiFailMsg.observe(this,
            {
                // Unlike the exception path, this one hides progress and shows the server's text
                // but does not re-enable the submit button.
                viewModel.setProgressFlag(false)
                showToastMsg(it) })

        viewModel.formData.observe(this,
            {
                // A null form value is ignored; each non-null one rebuilds the whole screen
                // through bindData.
                it?.let { formData->
                    bindData(formData)
                }
            }
        )

        viewModel.photoStatus.observe(this, {
            // photoStatus drives the photo workflow: MODIFY_* opens the edit dialog on the current
            // list, the capture and gallery states start the permission chain, SUCCESS_* refreshes
            // the matching list, and NONE or any other value does nothing.
            when (it) {
                ImageActionType.MODIFY_FOOD -> {
                    viewModel.setProgressFlag(false)
                    showImageModifyDialog(
                        viewModel.getFoodImages(),
                        resources.getString(R.string.general_checkin_comment_edit_food_img_title)
                    )
                }

                ImageActionType.MODIFY_MENU -> {
                    viewModel.setProgressFlag(false)
                    showImageModifyDialog(
                        viewModel.getMenuImages(),
                        resources.getString(R.string.general_checkin_comment_edit_menu_img_title)
                    )
                }

                // All four start by asking for media permission; the camera path then also checks
                // camera and media-location permission in proceedAfterPermission.
                ImageActionType.CAMERA_FOOD,
                ImageActionType.CAMERA_MENU,
                ImageActionType.GALLERY_FOOD,
                ImageActionType.GALLERY_MENU -> {
                    requestMediaPermission()
                }
                ImageActionType.SUCCESS_FOOD -> {
                    updateFoodImages()
                    viewModel.setProgressFlag(false)
                }
                ImageActionType.SUCCESS_MENU -> {
                    updateMenuImages()
                    viewModel.setProgressFlag(false)
                }
                else -> { /* no-op */ }
            }
        })


        viewModel.saveResult.observe(this,
            {
                // Progress is hidden for every outcome. Success reports, returns RESULT_OK and
                // closes; Fail shows the network error toast and re-enables submit; Error only
                // re-enables submit, with no toast.
                viewModel.setProgressFlag(false)
                when (it) {
                    is NetworkResult.Success -> {
                        FAManager.sendScreenViewEvent(this, "review_checkin")

                        showToastMsg("체크인 되었습니다")
                        setResult(RESULT_OK)
                        finish()
                    }
                    is NetworkResult.Fail -> {
                        FAManager.sendScreenViewEvent(this, "review_checkinf")

                        showErrorToastMessage()
                        binding.checkInWriteSubmitView.isClickable = true
                    }
                    is NetworkResult.Error -> {
                        FAManager.sendScreenViewEvent(this, "review_checkinf")

                        binding.checkInWriteSubmitView.isClickable = true
                    }
                }
            }
        )
    }

    private fun showErrorToastMessage() {
        Toast.makeText(this, resources.getString(R.string.error_system_network), Toast.LENGTH_SHORT)
            .show()
    }

    private fun showToastMsg(pValue: String) {
        Toast.makeText(this, pValue, Toast.LENGTH_SHORT).show()
    }
    
    // #############################################################################################
    //  Forms
    // #############################################################################################
    private fun loadCheckInForm() {
        val token = DiningSession.getInstance(this).getTOKEN()
        // The form comes back asynchronously through the formData observer, which calls bindData.
        viewModel.requestCheckInFormData(token, vRid, checkInId)
    }


    // #############################################################################################
    //  UI
    // #############################################################################################

    @SuppressLint("NotifyDataSetChanged")
    private fun updateFoodImages() {
        // The view model's list is the source of truth; the adapter is replaced from it, and the
        // placeholder info view shows only when the list is empty.
        val foodList = viewModel.getFoodImages()
        foodImgAdapter.update(foodList)

        binding.foodImgInfoView.visibility = if (foodList.isEmpty()) View.VISIBLE else View.GONE
        binding.foodImgImgCountView.text = foodList.size.toString()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateMenuImages() {
        val menuList = viewModel.getMenuImages()
        menuImgAdapter.update(menuList)

        binding.menuImgInfoView.visibility = if (menuList.isEmpty()) View.VISIBLE else View.GONE
        binding.menuImgImgCountView.text = menuList.size.toString()
    }

    private fun bindData(pData: CheckInFormData) {
        // Taking the id from the server means later saves and the back-key check treat the form as
        // an existing check-in once one exists.
        checkInId = pData.checkInId

        // 매장명
        bindRestaurantName(pData.restaurantName)

        // 음식 사진
        setupFoodImages(pData.foodImages)

        // 메뉴판 사진
        setupMenuImages(pData.menuImages)

        // 후기
        setupCheckInText(pData.comment)

        // 체크인 버튼(등록/저장)
        setupSubmitButton()

        // Ends the progress started for the form request after every part has been bound.
        viewModel.setProgressFlag(false)
    }


    private fun setupCheckInText(pComment: String) {

        binding.commentInfoEditText.apply {
            // The text is set before the watcher is attached, so the initial comment is not pushed
            // back into the view model through the watcher.
            setText(pComment)

            addTextChangedListener(textWatcher)

            setOnEditorActionListener(editorActionListener)
        }

        // The initial counter uses the untrimmed length of the loaded comment.
        binding.commentInfoWordCountView.text = pComment.length.toString()
    }


    private fun setupSubmitButton() {
        binding.checkInWriteSubmitView.setOnClickListener(this)
    }


    private fun setupFoodImages(pImgDataList: ArrayList<UploadImageData>) {
        // The adapter starts with one ImageItem keyed "image_add"; the server's images are
        // appended after it with addAll below.
        val images = arrayListOf(
            ImageItem("image_add", Any())
        )
        foodImgAdapter = CheckInWriteImageAdapter(
            images,
            this
        ).apply {
                // A delete sets MODIFY_FOOD, which the photoStatus observer turns into the edit
                // dialog; an add tap shows the food sheet unless it is already on screen, so
                // repeated taps do not stack it.
                listener = object : CheckInWriteImageAdapter.ImageActionListener {
                    override fun onImageDelete() {
                        viewModel.setPhotoStatus(ImageActionType.MODIFY_FOOD)
                    }

                    override fun onAddClick() {
                        if (!foodPickerSheet.isShowing) {
                            foodPickerSheet.show()
                        }
                    }
                }

            }

        // Horizontal strip with a wrap-content layout manager; setting itemAnimator to null turns
        // off change animations on update. The spacing is 10 dp across and 15 dp down, converted
        // to pixels for this screen.
        binding.foodImgRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(
                this@CheckInWriteActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = foodImgAdapter
            itemAnimator = null
            addOnItemTouchListener(CustomItemTouchListener(this, this@CheckInWriteActivity))
            addItemDecoration(
                HorizontalSpacingDecoration(
                    horizontalSpacingInPx = ConvertUtil.DpToPixel(this@CheckInWriteActivity, 10),
                    verticalSpacingInPx = ConvertUtil.DpToPixel(this@CheckInWriteActivity, 15)
                )
            )
        }


        if (pImgDataList.isNotEmpty()) {
            foodImgAdapter.addAll(pImgDataList)
            binding.foodImgInfoView.visibility = View.GONE
        } else {
            binding.foodImgInfoView.visibility = View.VISIBLE
        }
        // The count is the server list's size, not the adapter's, since the adapter also holds the
        // initial "image_add" entry.
        binding.foodImgImgCountView.text = pImgDataList.size.toString()

    }

    private fun setupMenuImages(pImgDataList: ArrayList<UploadImageData>) {
        // Same setup as the food list, but delete posts MODIFY_MENU and add opens the menu sheet,
        // keeping the two categories separate.
        val menuImages = arrayListOf(
            ImageItem("image_add", Any())
        )

        menuImgAdapter = CheckInWriteImageAdapter(
            menuImages,
            this
        ).apply{
                listener = object : CheckInWriteImageAdapter.ImageActionListener {
                    override fun onImageDelete() {
                        viewModel.setPhotoStatus(ImageActionType.MODIFY_MENU)
                    }

                    override fun onAddClick() {
                        if (!menuPickerSheet.isShowing) {
                            menuPickerSheet.show()
                        }
                    }
                }

            }

        binding.menuImgRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(
                this@CheckInWriteActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = menuImgAdapter
            itemAnimator = null
            addOnItemTouchListener(CustomItemTouchListener(this, this@CheckInWriteActivity))
            addItemDecoration(
                HorizontalSpacingDecoration(
                    horizontalSpacingInPx = ConvertUtil.DpToPixel(this@CheckInWriteActivity, 10),
                    verticalSpacingInPx = ConvertUtil.DpToPixel(this@CheckInWriteActivity, 15)
                )
            )
        }

        if (pImgDataList.isNotEmpty()) {
            menuImgAdapter.addAll(pImgDataList)
            binding.menuImgInfoView.visibility = View.GONE
        } else {
            binding.menuImgInfoView.visibility = View.VISIBLE
        }
        // As with food, the count excludes the extra "image_add" entry in the adapter.
        binding.menuImgImgCountView.text = pImgDataList.size.toString()
    }

    private fun bindRestaurantName(pValue: String) {
        binding.checkInWriteTitleView.let {
            // The name is inserted into a formatted string resource as its argument.
            it.text = resources.getString(R.string.general_checkin_comment_title, pValue)
        }

        // The close and option buttons are wired only here, so they do nothing until the form has
        // loaded; before that only the system back key closes the screen.
        binding.checkInWriteCloseView.setOnClickListener(this)
        binding.checkInWriteOptionView.setOnClickListener(this)
    }

    private fun createBinding(): CheckInWriteBinding {
        // Inflated from the activity's layoutInflater without a parent; onCreate makes its root
        // the content view.
        return CheckInWriteBinding.inflate(layoutInflater)
    }

    // #############################################################################################
    //  Progress
    // #############################################################################################
    fun showProgress(pMessage: String) {
        // One dialog instance is reused; if it is already showing, the call returns without
        // changing its message.
        if (progressDialog == null) {
            progressDialog = LoadingDialog(this, pMessage)
        }

        progressDialog?.also {
            if (it.isShowing) {
                return
            }
            it.setMessage(pMessage)
            it.show()
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    fun dismissProgress() {
        // After destruction the dialog is left alone; onDestroy has already dismissed it.
        if (isDestroyed) {
            return
        }

        progressDialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    // #############################################################################################
    //  Bottom 정렬팝업 Open
    // #############################################################################################
    private fun openSortPopup() {
        val intent = Intent(this, BottomPopupDialog::class.java)

        // Offers two choices keyed "1" and "2"; the one marked as selected is "2" when the view
        // model reports isDraftModified, otherwise "1".
        intent.putExtra("menus", arrayListOf(SortItem().apply {
            sortKey = "1"
            sortText = "공개"
        },
            SortItem().apply {
                sortKey = "2"
                sortText = "익명"
            }))
        intent.putExtra("type", "checkin")
        intent.putExtra("select", if (viewModel.isDraftModified()) "2" else "1")
        // The transition override is applied before the popup starts, slide_up in and stay out.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
        // The user's choice comes back through sortPopupLauncher, which updates the draft flag.
        sortPopupLauncher.launch(intent)
    }


    // #############################################################################################
    //  ActivityResult
    // #############################################################################################
    private val sortPopupLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Only a RESULT_OK carrying a SortItem under "select" changes the flag; a cancel
                // or any other payload leaves it as it was.
                result.data?.also { m_data ->
                    m_data.getSerializableExtra("select")?.also {
                        if (it is SortItem) {
                            // Any SortItem whose key is not "2" clears the draft flag.
                            viewModel.setDraftFlag(it.sortKey == "2")
                        }
                    }
                }
            }
        }

    /**
     * The camera writes into the temp file created in launchCamera.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // On success, progress is shown and the media scanner is asked to index the temp
                // file before the view model post-processes it.
                viewModel.setProgressFlag(true)
                viewModel.tempFile.value?.also {
                    MediaScannerConnection.scanFile(
                        applicationContext,
                        arrayOf(it.absolutePath),
                        arrayOf("image/*"),
                        null
                    )
                }

                viewModel.requestImagePostProcessFromCamera(vRid)

            } else {
                // On a cancelled capture the view model post-processing is still called, and the
                // status is then reset to NONE so the photo workflow is idle again.
                viewModel.requestImagePostProcessFromCamera(vRid)
                viewModel.setPhotoStatus(ImageActionType.NONE)
            }
        }

    /**
     * On success the picker returns its selection as a string list under "image_uri", which the
     * view model processes for this restaurant; any other result code resets the status to NONE.
     */
    private val imagePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                viewModel.setProgressFlag(true)

                result.data?.getStringArrayListExtra("image_uri")?.also {
                    viewModel.requestImagePostProcessFromGallery(it, vRid)
                }
            } else {
                viewModel.setPhotoStatus(ImageActionType.NONE)
            }
        }

    private val imageModifyListener = object : ImageModifyDialogFragment.ImageModifyListener {

        // Passes the kept and removed lists to the view model; isConfirmed is only logged, not
        // branched on.
        override fun onResult(pImgDataList: ArrayList<UploadImageData>, pRemoveImgDataList: ArrayList<UploadImageData>, isConfirmed: Boolean) {
            ULog.d("CheckInWriteActivity_onImageModifyDialogListener",
                "{" +
                    "pImgDataList=$pImgDataList" +
                    ", pRemoveImgDataList=$pRemoveImgDataList" +
                "}")
            viewModel.requestImageModifyPostProcess(pImgDataList, pRemoveImgDataList)
        }

        // Dismissal hides the progress, while onCancel turns it on.
        override fun onDismissed() {
            viewModel.setProgressFlag(false)
        }

        override fun onCancel() {
            viewModel.setProgressFlag(true)
        }

    }

    private fun showImageModifyDialog(
        pImgDataList: ArrayList<UploadImageData>,
        pTitleValue: String,
        pMaxImgCnt: Int = 100
    ) {
        // Returns early if an ImageModifyDialogFragment is already attached, so a repeated
        // MODIFY_* emission, such as one redelivered after recreation, does not open a second
        // dialog.
        supportFragmentManager.fragments.forEach {
            if (it is ImageModifyDialogFragment) {
                return // Modify dialog has already shown.
            }
        }

        // Settings go in as fragment arguments, which survive the fragment being recreated; the
        // listener is set directly on this instance.
        val dialog = ImageModifyDialogFragment()
        dialog.setOnImageModifyListener(imageModifyListener)
        Bundle().apply {
            putString("title", pTitleValue)
            putInt("max_img_cnt", pMaxImgCnt)
            putSerializable("image_list", pImgDataList)
            putString("v_rid", vRid)

        }.also {
            dialog.arguments = it
        }

        dialog.show(
            supportFragmentManager,
            "ImageModifyDialogFragment"
        )
    }

    // #############################################################################################
    //  Permission
    // #############################################################################################
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Each request code continues the chain from proceedAfterPermission; a granted result
        // calls it again, and it re-checks every permission the current photoStatus needs.
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    proceedAfterPermission()
                } else {
                    // A denied camera request offers the settings screen, with request code 0 for
                    // that launch.
                    showPermissionRationale(
                        "카메라 권한을 허용해주세요.\n권한 > 카메라 > 앱 사용 중에만 허용",
                        0
                    )
                }
            }
            REQUEST_STORAGE_PERMISSION -> {
                // requestMediaPermission asks for one permission from API 33 and two below it, so
                // both results must be granted on older versions before continuing.
                val storageGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                } else {
                    grantResults.isNotEmpty() &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[1] == PackageManager.PERMISSION_GRANTED
                }

                if (storageGranted) {
                    proceedAfterPermission()
                } else {
                    // A denied storage request offers the settings screen, with request code 1 for
                    // that launch.
                    showPermissionRationale(
                        "사진 접근 권한을 허용해주세요.\n권한 > 사진 및 동영상 > 항상 모두 허용",
                        1
                    )
                }
            }
            REQUEST_MEDIA_LOCATION_PERMISSION -> {
                // A denied media-location request does nothing more, so the photo flow stops with
                // photoStatus unchanged.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    proceedAfterPermission()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The screen-view event is sent on every resume, including when returning from the camera,
        // picker or settings.
        FAManager.sendScreenViewEvent(this, "review_checkin")
    }

    private fun showPermissionRationale(message: String, requestCode: Int) {
        // The positive button opens this app's details page in system settings; if starting that
        // throws, the general settings screen is opened instead. The negative button resets
        // photoStatus to NONE.
        DialogUtil.showDialogCanCancel(
            this@CheckInWriteActivity,
            message,
            "설정으로 이동",
            { dialog, _ ->
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    }
                    dialog?.dismiss()
                    startActivityForResult(intent, requestCode)
                } catch (e: Exception) {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    dialog?.dismiss()
                    startActivityForResult(intent, requestCode)
                }
            },
            "취소",
            { dialog, _ ->
                viewModel.setPhotoStatus(ImageActionType.NONE)
                dialog?.dismiss()
            }
        )
    }

    private fun proceedAfterPermission() {
        // Because each has* check requests the missing permission itself and returns false, the
        // flow pauses here and resumes in onRequestPermissionsResult. For a camera action with
        // neither permission granted: camera is requested; after a grant, media location is
        // requested; after that grant, launchCamera runs.
        when (viewModel.photoStatus.value) {
            ImageActionType.CAMERA_MENU,
            ImageActionType.CAMERA_FOOD -> {
                // The && short-circuits, so media location is only checked, and requested, once
                // the camera permission is held.
                if (hasCameraPermission() && hasMediaLocationPermission()) {
                    launchCamera()
                }
            }

            ImageActionType.GALLERY_MENU,
            ImageActionType.GALLERY_FOOD -> {
                if (hasMediaLocationPermission()) {
                    launchImagePicker()
                }
            }
            else -> { /* PASS */ }
        }
    }

    private fun hasCameraPermission() : Boolean {
        // Has the side effect of requesting the permission when it is missing; the answer arrives
        // in onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION.
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            REQUEST_CAMERA_PERMISSION
        )
        return false
    }

    private fun hasMediaLocationPermission(): Boolean {
        // ACCESS_MEDIA_LOCATION exists only from Android 10 (Q), so earlier versions count as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val result = checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
            ULog.d(LOG_TAG, "MEDIA_LOCATION_PERMISSION, $result")

            if (result == PackageManager.PERMISSION_GRANTED) {
                return true
            }
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_MEDIA_LOCATION),
                REQUEST_MEDIA_LOCATION_PERMISSION
            )
            return false
        }
        return true
    }

    private fun hasImagePermission(): Boolean {
        // From API 33 the check is READ_MEDIA_IMAGES; the two branches at 34 and 33 do the same
        // thing. Below 33 both read and write external storage must be granted. Any missing case
        // triggers requestMediaPermission and returns false.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                return if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    true
                } else {
                    requestMediaPermission()
                    false
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                return if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    true
                } else {
                    requestMediaPermission()
                    false
                }
            }
            else -> {
                val readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                val writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                return if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                    true
                } else {
                    requestMediaPermission()
                    false
                }
            }
        }
    }

    private fun requestMediaPermission() {
        // Media images replaced the storage permissions from API 33; both branches share one
        // request code, and onRequestPermissionsResult reads one or two results to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                REQUEST_STORAGE_PERMISSION
            )
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_STORAGE_PERMISSION
            )
        }
    }

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When the view model returns a file, a FileProvider content URI for it is put in
        // EXTRA_OUTPUT so the camera app writes the full image there.
        viewModel.createTempFileForCamera()?.also {
            val uri = FileProvider.getUriForFile(
                this,
                "com.zenrarix.android.provider",
                it
            )

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }?: run {
            viewModel.setPhotoStatus(ImageActionType.NONE)
            return
        }
        cameraLauncher.launch(intent)
    }

    private fun launchImagePicker(pIsAnim: Boolean = false) {
        // Up to 100 images per category; pick only the remaining count.
        var photoCnt = 0
        when (viewModel.photoStatus.value) {
            ImageActionType.GALLERY_MENU -> {
                photoCnt = 100 - viewModel.getMenuCount()
            }

            ImageActionType.GALLERY_FOOD -> {
                photoCnt = 100 - viewModel.getPhotoCount()
            }
            else -> { /* PASS */ }
        }

        // A full category, or any status other than the two gallery values, leaves the count at
        // zero or below, and then the picker is not opened.
        if (photoCnt > 0) {
            val intent = Intent(this, ImagePickerActivity::class.java).apply {
                // The restaurant coordinates, or their 999.0 fallbacks, are handed to the picker
                // along with the pick limit.
                putExtra("rest_lat", restLat)
                putExtra("rest_lng", restLng)
                putExtra("image_pick_max_cnt", photoCnt)
            }
            imagePickerLauncher.launch(intent)
        }
    }

    // #############################################################################################
    //  UIUtil Extension functions
    // #############################################################################################
    private fun EditText.clearFocusAndKeyboard() {
        // Posted to the view's queue so it runs after the current touch or key event finishes; the
        // InputMethodManager comes from the activity, and the window token from this EditText.
        this.post {
            clearFocus()
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }


    // #############################################################################################
    //  음식사진 선택 BottomSheet
    // #############################################################################################
    private val foodPickerSheet: BottomSheetDialog by lazy {
        // Built on the first add tap; the click handlers can refer to foodPickerSheet itself
        // because they only run after this lazy block has finished.
        val foodPickerView = layoutInflater.inflate(R.layout.select_photo, null)
        SelectPhotoBinding.bind(foodPickerView).apply{
            // [사진 앨범 이미지 선택]
            fromGalleryView.setOnClickListener {
                // Each option dismisses the sheet and sets a food status, which the photoStatus
                // observer picks up to go on with the flow.
                foodPickerSheet.dismiss()
                viewModel.setPhotoStatus(ImageActionType.GALLERY_FOOD)
            }
            // [카메라 이미지 촬영]
            fromCameraView.setOnClickListener {
                foodPickerSheet.dismiss()
                viewModel.setPhotoStatus(ImageActionType.CAMERA_FOOD)
            }
            // [취소]
            cancelView.setOnClickListener {
                foodPickerSheet.dismiss()
                viewModel.setPhotoStatus(ImageActionType.NONE)
            }
        }
        BottomSheetDialog(
            this,
            R.style.CustomBottomSheetDialogCarpool
        ).apply {
            // The sheet uses a custom style with a transparent window background behind the
            // inflated layout.
            setContentView(foodPickerView)
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    // #############################################################################################
    //  메뉴판 사진 선택 BottomSheet
    // #############################################################################################
    private val menuPickerSheet: BottomSheetDialog by lazy {
        // Same as the food sheet, but the statuses it posts are the MENU variants, so the chosen
        // images go to the menu list.
        val menuPickerView = layoutInflater.inflate(R.layout.select_photo, null)
        SelectPhotoBinding.bind(menuPickerView).apply {
            // [사진 앨범 이미지 선택]
            fromGalleryView.setOnClickListener {
                menuPickerSheet.dismiss()
                viewModel.setPhotoStatus(ImageActionType.GALLERY_MENU)
            }
            // [카메라 이미지 촬영]
            fromCameraView.setOnClickListener {
                menuPickerSheet.dismiss()
                viewModel.setPhotoStatus(ImageActionType.CAMERA_MENU)
            }
            // [취소]
            cancelView.setOnClickListener {
                menuPickerSheet.dismiss()
                viewModel.setPhotoStatus(ImageActionType.NONE)
            }
        }
        BottomSheetDialog(
            this,
            R.style.CustomBottomSheetDialogCarpool
        ).apply {
            setContentView(menuPickerView)
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    // #############################################################################################
    //  Etc.
    // #############################################################################################
    private fun getFormDataOrNull(): CheckInFormData? {
        // Null until the first form load, which onBackPressed uses to close without confirmation.
        return viewModel.formData.value
    }

    companion object {
        private const val LOG_TAG = "CheckInWriteActivity"

        /**
         * Request codes for requestPermissions; they must differ from each other because
         * onRequestPermissionsResult tells the flows apart by them.
         */
        private const val REQUEST_CAMERA_PERMISSION = 100
        private const val REQUEST_STORAGE_PERMISSION = 101
        private const val REQUEST_MEDIA_LOCATION_PERMISSION = 102
    }

}
