package com.zenrarix.android.feature.imagepicker.view

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import android.widget.SimpleAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrarix.android.R
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.DialogUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.imagepicker.adapter.ImagePickerAdapter
import com.zenrarix.android.feature.imagepicker.viewmodel.ImagePickerViewModel
import app.binding.ImagePickerBinding
import app.imagepicker.data.ImagePickerGalleryData

class ImagePickerActivity : AppCompatActivity(), View.OnClickListener, ImagePickerAdapter.OnImagePickerListener {
    companion object {
        const val TAG = "ImagePickerActivity"

        const val SPAN_COUNT = 3          // 그리드 컬럼 개수 (한 행에 보여줄 이미지 수)
    }

    private lateinit var imgPickerAdapter: ImagePickerAdapter
    private var progressDialog : LoadingDialog? = null
    private var popupWindow: ListPopupWindow? = null

    private val viewModel: ImagePickerViewModel by lazy {
        createViewModel()
    }

    private val binding: ImagePickerBinding by lazy {
        createBinding()
    }

    /**
     * 999 lies outside any valid latitude or longitude. It is the default used when neither saved
     * state nor the intent supplies a value.
     */
    private var restLat = 999.toDouble()
    private var restLng = 999.toDouble()
    private var maxPickCount = 100            // 최대 선택 가능 이미지 수
    private var needPermissionCheck = true    // 권한 체크 최초 1회 처리 플래그

    private fun createBinding(): ImagePickerBinding {
        return ImagePickerBinding.inflate(layoutInflater)
    }

    /* 사진 접근 권한이 전체 허용이 아니면 설정 화면 이동 안내 다이얼로그 표시 */
    private fun showPermissionDialog() {
        // On API 34 and above the user can grant access to only some photos, and READ_MEDIA_IMAGES
        // then stays denied. The dialog is shown only in that case, and never below API 34.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val permissionResult = (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
            if (!permissionResult) {
                DialogUtil.showDialogCanCancel(this, "더 많은 사진을 선택하시려면 사진 접근 권한을 \"모두 허용\"으로 변경해주세요.\n권한 > 사진 및 동영상 > 항상 모두 허용", "설정으로 이동",
                    { dialog, which -> openAppSettings(dialog, which) }, "취소", { dialog, which -> dismissDialog(dialog, which) }
                )
            }
        }
    }

    private fun openAppSettings(dialog: DialogInterface?, which: Int) {
        try {
            val appSettingsIntent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            // Request code 1 is the value onActivityResult checks for.
            startActivityForResult(appSettingsIntent, 1)
        } catch (e: Exception) {
        }
    }

    private fun dismissDialog(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    /**
     * 앨범(디렉토리) 선택을 위한 ListPopupWindow를 생성한다.
     * - ViewModel이 보유한 selectedImagesState(현재 리스트)를 기반으로
     *   각 디렉토리 이름(dirNameValue)을 SimpleAdapter에 넣어 드롭다운 리스트를 만든다.
     * - 사용자가 항목 클릭 시 onItemClickListener에서 index를 받아 ViewModel.selectIndex 호출.
     */
    private fun showDirectoryPopup(anchor: View) {
        val popData = arrayListOf<HashMap<String, String?>>()
        viewModel.getSelectedImages().value?.forEach {
            popData.add(HashMap<String, String?>().apply {
                put("dir_name", it.dirName)
            })
        }

        val simpleAdapter = SimpleAdapter(
            this,
            popData,
            R.layout.item_image_picker_directory,
            arrayOf<String>("dir_name"),
            intArrayOf(R.id.directory_name)
        )

        popupWindow = ListPopupWindow(this).apply {
            anchorView = anchor
            setAdapter(simpleAdapter)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ImagePickerActivity, R.drawable.bg_white_alpha20_4radius))
            width = ConvertUtil.DpToPixel(this@ImagePickerActivity, 184)
            height = ConvertUtil.DpToPixel(this@ImagePickerActivity, 260)
            isModal = true
            setOnItemClickListener(onDirItemClickListener)
        }
    }

    private fun createViewModel(): ImagePickerViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(application))[ImagePickerViewModel::class.java]
    }

    private val onDirItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        val dataList = viewModel.getSelectedImages().value
        // Positions outside the current list are ignored, and the popup then stays open.
        if (!dataList.isNullOrEmpty() && position < dataList.size && position >= 0) {
            viewModel.selectIndex(position)
            popupWindow?.dismiss()
        }
    }

    /**
     * RecyclerView를 첫 항목으로 스크롤한다.
     * @param smooth true면 부드러운 스크롤, false면 즉시 이동 (기본: false)
     */
    private fun RecyclerView.scrollToTop(smooth: Boolean = false) {
        if (smooth) this.smoothScrollToPosition(0) else this.scrollToPosition(0)
    }

    /* Adapter 생성 및 최초 셋업 */
    private fun setupRecyclerView(dataList: ArrayList<ImagePickerGalleryData>) {
        imgPickerAdapter = ImagePickerAdapter(
            dataList,
            viewModel.getSelectedIndex().value ?: 0,
            30,
            this,
            this
        )
        binding.imageList.adapter = imgPickerAdapter
    }

    /* 선택 상태 변경 시 해당 인덱스만 부분 갱신 후 개수 반영 */
    private val onSelectionChanged : (List<Int>) -> Unit = { indexes ->
        indexes.forEach { index ->
            if (index >= 0 && index < imgPickerAdapter.itemCount) {
                imgPickerAdapter.notifyItemChanged(index)
            }
        }
        updateSelectedCount(viewModel.getSelectedCount())
        viewModel.setIdle(true)
    }

    /* 로딩 진행 상태 토글 (공통 로딩 다이얼로그 호출) */
    private val handleProgressFlag : (Boolean) -> Unit = {
        if (it) showProgress("") else dismissProgress()
    }

    /* 전체 이미지 목록 로드 완료 이벤트 */
    private val onImageListLoaded : (dataList: ArrayList<ImagePickerGalleryData>?) -> Unit = {
        it?.let {
            // Every list emission builds a new adapter. The selected directory comes from
            // selectedIndexState, or 0 when it has no value.
            setupRecyclerView(it)
            viewModel.setProgressFlag(false)
            // The flag is cleared before the dialog is shown. Later list emissions, such as the
            // reload after returning from settings, therefore never show the dialog again.
            if (needPermissionCheck) {
                needPermissionCheck = false
                showPermissionDialog()
            }
        }
    }

    /* 현재 디렉토리 변경될 때 타이틀, 리스트 최상단 스크롤, 선택 개수 갱신 */
    private val onCurrentDirChanged : (index: Int) -> Unit = {
        imgPickerAdapter.setSelectedPosition(it)
        viewModel.getSelectedImages().value?.let {list ->
            setTitle(list[it].dirName, viewModel.getSelectedCount())
            binding.imageList.scrollToTop()
        }
    }

    /* 단일 아이템 변경 시 해당 위치만 갱신 후 선택 개수 반영 */
    private val onItemChangedAt : (index: Int) -> Unit = {
        val pos = it
        val count = imgPickerAdapter.itemCount
        if (pos in 0 until count)  imgPickerAdapter.notifyItemChanged(pos)
        updateSelectedCount(viewModel.getSelectedCount())
        viewModel.setIdle(true)
    }

    private fun updateSelectedCount(count: Int) {
        binding.imgCountText.text = count.toString()
    }

    /* LiveData 구독 등록 */
    private fun setObserver() {
        viewModel.progressFlag.observe(this, this.handleProgressFlag)
        viewModel.getSelectedImages().observe(this, this.onImageListLoaded)
        // onCurrentDirChanged uses the lateinit imgPickerAdapter and list[it], so it needs a list
        // to have been delivered through selectedImagesState first, with an index inside that
        // list.
        viewModel.getSelectedIndex().observe(this, this.onCurrentDirChanged)
        viewModel.getLastAddedIndex().observe(this, this.onItemChangedAt)
        viewModel.getRemovedIndexes().observe(this, this.onSelectionChanged)
    }

    private fun setTitle(title: String, cnt: Int) {
        // Names longer than 13 characters are cut to 13 plus "...". For example, a 20-character
        // name is shown as 16 characters.
        val modifiedTitle = if (title.length > 13) "${title.substring(0, 13)}..." else title
        binding.dirNameText.text = modifiedTitle
        binding.imgCountText.text = cnt.toString()
    }

    /* 이미지 목록 요청, 클릭 리스너 및 GridLayoutManager/ItemDecoration 설정 */
    private fun initViews() {
        viewModel.requestGalleryList(restLat, restLng)

        binding.closeImage.setOnClickListener(this)
        binding.dirNameLayout.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)

        binding.imageList.apply {
            layoutManager = GridLayoutManager(this@ImagePickerActivity, SPAN_COUNT)
            // 아이템 변경 애니메이션 비활성화
            itemAnimator = null

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                /**
                 * 그리드 아이템 간 가로 간격을 일정하게 만들기 위해 좌/우 offset을 조정한다.
                 * - 세로 방향(bottom) 간격은 spacing 만큼 부여.
                 * - 가로 방향은 컬럼 인덱스를 기반으로 좌/우를 나눠 중앙 정렬 효과를 낸다.
                 */
                private val spacing = ConvertUtil.DpToPixel(this@ImagePickerActivity, 6)
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // 현재 아이템의 그리드 상 column index 계산
                    val position = parent.getChildAdapterPosition(view)
                    // Taking the position with mod rather than % keeps the column in 0 until
                    // SPAN_COUNT, because mod with a positive divisor never returns a negative
                    // result.
                    val column = position.mod(SPAN_COUNT)

                    // 가로 - spacing 을 각 컬럼 비율에 맞춰 배분하여 좌/우 offset 결정
                    outRect.left  = spacing - column * spacing / SPAN_COUNT
                    // Worked example with spacing 6 px and 3 columns: column 0 gets left 6 and
                    // right 2, column 1 gets 4 and 4, column 2 gets 2 and 6. Each inner gap is 2+4
                    // or 4+2 = 6, and both outer edges are 6. Integer division truncates when
                    // spacing is not a multiple of SPAN_COUNT.
                    outRect.right = (column + 1) * spacing / SPAN_COUNT

                    // 세로 - 행간 간격
                    outRect.bottom = spacing
                }
            })
        }
    }

    /**
     * 이미지 아이템 클릭(선택/해제 토글) 콜백.
     * @param galleryData 상위 리스트 모델 (해당 그리드 한 묶음의 이미지 목록)
     * @param position    전체 외부 리스트 인덱스
     * @param imagePosition 내부 갤러리 이미지 리스트 인덱스
     */
    override fun onItemClick(galleryData: ImagePickerGalleryData, position: Int, imagePosition: Int) {
        // Taps are dropped while isIdle is false. The lastAddedIndexState and removedIndexesState
        // observers set it back to true once they have refreshed the grid.
        if (!viewModel.isIdle()) return

        val imageModel = galleryData.imgList[imagePosition]

        if (imageModel.isSelected) {
            viewModel.requestRemoveImage(imageModel, position, imagePosition)
        } else if (viewModel.getSelectedCount() < maxPickCount) {
            viewModel.requestAddImage(imageModel,position, imagePosition)
        }
    }

    public fun dismissProgress() {
        // Nothing is dismissed once the activity is destroyed.
        if (!isDestroyed && progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    /**
     * 권한 다이얼로그로 설정 페이지 이동 후 돌아왔을 때 처리.
     * - Settings 화면에서 권한을 허용했는지 감지 후 이미지 목록 재요청.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // The flag is cleared here as well, so the reload below cannot raise the dialog.
                needPermissionCheck = false
                val permissionResult = (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
                // The list is reloaded only when full access has been granted. Otherwise the
                // current list stays as it is.
                if (!permissionResult) return

                viewModel.requestGalleryList(restLat, restLng)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_image_picker_close -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            R.id.tv_image_picker_confirm -> {
                if (viewModel.getSelectedCount() > 0) {
                    val result = Intent().apply {
                        // The selected paths are returned under "image_uri", and only when at
                        // least one image is selected.
                        putStringArrayListExtra("image_uri", viewModel.getSelectedImagePaths())
                    }
                    setResult(Activity.RESULT_OK, result)
                    finish()
                } else {
                    Toast.makeText(this, "이미지를 선택해 주세요", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.cl_image_picker_dir_name -> {
                // The popup is built only on the first open, so its directory names come from the
                // list as it was at that moment.
                if (popupWindow == null) {
                    showDirectoryPopup(v)
                }
                popupWindow?.show()
            }
        }
    }

    /**
     * 초기 Intent 로부터 맛집 위도/경도 및 최대 선택 개수 파라미터를 읽어온다.
     * savedInstanceState 가 있으면 우선 복원하고, 없으면 Intent extra 를 사용한다.
     * 권한 다이얼로그는 리스트 로딩 완료 후(onImageListLoaded) 한번만 노출한다.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Saved state takes precedence over the intent extras. Both use the same keys and
        // defaults, which are also written in onSaveInstanceState.
        if (savedInstanceState != null) {
            restLat = savedInstanceState.getDouble("rest_lat", 999.0)
            restLng = savedInstanceState.getDouble("rest_lng", 999.0)
            maxPickCount = savedInstanceState.getInt("image_pick_max_cnt", 100)
        } else {
            intent.apply {
                restLat = getDoubleExtra("rest_lat", 999.0)
                restLng = getDoubleExtra("rest_lng", 999.0)
                maxPickCount = getIntExtra("image_pick_max_cnt", 100)
            }
        }
        ULog.d(TAG, "restLat=${restLat}, restLng=$restLng")

        setObserver()
        initViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putDouble("rest_lat", restLat)
        outState.putDouble("rest_lng", restLng)
        outState.putInt("image_pick_max_cnt", maxPickCount)
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * 공통 진행 다이얼로그 표시. 이미 표시 중이면 무시.
     */
    public fun showProgress(pMessage: String) {
        // The dialog is created once with the first message, and later calls reuse it.
        if (progressDialog == null) {
            progressDialog = LoadingDialog(this, pMessage)
        }
        // While the dialog is showing, a new call neither changes its message nor shows it again.
        if (progressDialog!!.isShowing) return
        progressDialog!!.setMessage(pMessage)
        progressDialog!!.show()
    }

}
