/*
 * Shows a user's saved restaurants for one bucket folder on a Naver map. It adds a folder picker
 * that slides down from the top, a restaurant info sheet that rises from the bottom, and a full
 * restaurant list that can replace the map. Data flows from BucketFolderViewModel LiveData into
 * the observers in setObserver. Those observers fit the camera, rebuild markers and fill the
 * sheets, and the map's camera-idle callback asks the model to filter by visible bounds, which
 * feeds visibleItems back into marker creation. Child fragments report through fragment-result
 * keys and activity results that trigger reloads. The map arrives asynchronously, so camera
 * fitting is deferred through pendingUpdateCamera until onMapReady has run.
 */
package com.zenrarix.android.feature.bucket.folder.map.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.PointF
import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.share.ShareUtils
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.CustomToast
import com.zenrarix.android.common.util.DateTimeUtil
import com.zenrarix.android.common.util.GestureUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderAddRestActivity
import com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderListFragment
import com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderRemoveDialog
import com.zenrarix.android.feature.bucket.folder.manage.data.BucketFolderManageType
import com.zenrarix.android.feature.bucket.folder.manage.view.BucketFolderManageActivity
import com.zenrarix.android.feature.bucket.folder.map.data.BucketFolderMapData
import com.zenrarix.android.feature.bucket.folder.map.data.BucketRestMapData
import com.zenrarix.android.feature.bucket.folder.map.viewmodel.BucketFolderViewModel
import com.zenrarix.android.feature.bucket.rest.list.view.BucketRestListFragment
import com.zenrarix.android.feature.shopprofile.ShopProfileFragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage

import app.binding.BucketFolderBinding
import app.binding.ShopProfilePopUpBinding

import kotlin.math.abs

class BucketFolderMapFragment : BaseFragment(), OnMapReadyCallback, View.OnClickListener {
    /**
     * Scoped to this fragment rather than its view, so the model and its LiveData outlive a view
     * recreation; every observer in setObserver is tied to viewLifecycleOwner instead.
     */
    private val model by lazy {
        ViewModelProvider(this, BaseViewModel.ViewModelFactory(requireActivity().application))
            .get(BucketFolderViewModel::class.java)
    }

    private var _binding: BucketFolderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertion throws if a
     * delayed callback touches the view after _binding has been cleared.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in onMapReady; setCameraBounds checks both mapReady and isInitialized before
     * using it.
     */
    private lateinit var naverMap: NaverMap
    /**
     * Kept in step with the model through the selectedFolderId observer; the value "all" switches
     * several branches below (list fragment id, toggle buttons, restInfo handling).
     */
    private lateinit var selectedFolderId: String
    private lateinit var selectedFolderName: String

    /**
     * Replaced, not moved, on each location fix; showMyLocationMarker detaches the previous one
     * first.
     */
    private var myLocationMarker: Marker? = null

    /**
     * Becomes true only when the peek animation finishes and false only when the hide animation
     * finishes, so it lags the visible sheet by up to 300 ms.
     */
    private var isShowInfoSheet = false
    private var isShowListSheet = false

    /**
     * Full display height in pixels, used as the off-screen translation for both sheets; peekY is
     * this height minus the measured info card height.
     */
    private var screenHeight = 0
    private var peekY = 0

    /**
     * Every restaurant marker currently on the map, including selectedMarker; the my-location
     * marker is tracked separately and never enters this list.
     */
    private val currentMarkers = mutableListOf<Marker>()
    private var selectedMarker: Marker? = null

    private var popupWindow: PopupWindow? = null
    private lateinit var listFragment: BucketFolderListFragment
    private lateinit var restListFragment: BucketRestListFragment

    private lateinit var shareUtils: ShareUtils

    /**
     * Matches a run of newlines together with the whitespace around it, so a line break and its
     * indentation collapse to one space.
     */
    private val REG_ENTER = "\\s*\\n+\\s*".toRegex()
    /**
     * Collapses any remaining run of two or more whitespace characters after REG_ENTER has run.
     */
    private val REG_MULTI_SPACE = "\\s{2,}".toRegex()
    /**
     * Matches a number followed by one of the listed time units, or the standalone word in the
     * third group; only the first match is underlined in onClick.
     */
    private val REG_TIME: Regex = Regex("(\\d+)(주|일|시간|분|개월|년)|(방금)")

    private var mapReady = false
    /**
     * While true, the next mapData emission fits the camera to the folder's markers;
     * onBucketRestModResult clears it so a refresh after an edit keeps the current view.
     */
    private var shouldUpdateCamera = true
    /**
     * 0 means the map mode (map and quick folder list shown), 1 means the full restaurant list
     * mode with the map hidden; passed to the folder list as showAllFolder = whichFragment == 0.
     */
    private var whichFragment = 0

    private var shouldUpdateMarker = false
    /**
     * Set by the mapData observer when data arrives before the map is ready; onMapReady consumes
     * it once.
     */
    private var pendingUpdateCamera = false

    /**
     * Filled from the "bucket_delete" fragment result just before showFolderRemoveNoti reads them.
     */
    private var removeFolderId: String = ""
    private var removeFolderName: String = ""

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is started,
     * which the Activity Result API requires.
     */
    private val folderNameModifyIntentForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing extra or a different type yields null, and the whole block is then
                // skipped.
                val result = it.data?.getSerializableExtra("bucket_folder_data") as? BucketFolderData
                result?.let { data ->
                    // 선택된 폴더 이름이 변경되는 경우 타이틀 수정
                    if (data.vBfId == selectedFolderId) {
                        // Updating the model also reaches the selectedFolderName observer, which
                        // sets the field and restyles the title again.
                        model.setSelectedFolderName(data.name)
                        setBucketTitleStyle(data.name)
                    }

                    // 폴더 정보 수정 요청
                    model.requestFolderModForMap(
                        DiningSession.getInstance(mContext).getTOKEN(),
                        data
                    ) { success ->
                        // 현재 선택된 폴더가 수정된 폴더일 경우 맛집 리스트 갱신
                        if (success && data.vBfId == selectedFolderId) {
                            // Reloaded only after the server accepted the change and only when the
                            // edited folder is the one on screen; other folders' markers are left
                            // as they are.
                            model.requestRestListForMap(DiningSession.getInstance(mContext).getTOKEN(), data.vBfId)
                        }
                    }

                    // 폴더 리스트 갱신
                    if (isShowInfoSheet) {
                        hideInfoSheet()
                    }
                    // Reloaded without a selectedId, so the folder list keeps whatever selection
                    // it applies by default.
                    listFragment.reloadFolderList(
                        showAllFolder = whichFragment == 0
                    )
                }
            } else if (it.resultCode == Activity.RESULT_CANCELED) {
                // Cancellation changes no state.
                ULog.d("BucketFolderMapFragment", "Modifying bucket folder name is canceled")
            }
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BucketFolderBinding.inflate(inflater, container, false)
        shareUtils = ShareUtils(mContext, requireActivity())
        // MapView must receive onCreate before getMapAsync; onMapReady is called later, so
        // naverMap is not usable during the rest of onCreateView.
        binding.mvBucketFolderMap.onCreate(savedInstanceState)
        binding.mvBucketFolderMap.getMapAsync(this)
        // Resources.getSystem gives the whole display size, not the fragment's height, so
        // translating by it is enough to push either sheet fully off screen.
        screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Starts the info sheet below the screen and the folder picker above it; the show and hide
        // methods animate between these offsets and 0 or peekY.
        binding.llBucketFolderMapPopup.translationY = screenHeight.toFloat()
        binding.flBucketFolderSelectFolder.translationY = -screenHeight.toFloat()

        checkMyLocationButton()

        // Without arguments the lateinit folder id and name stay unset here and are filled only
        // once the model's observers emit.
        arguments?.let {
            selectedFolderId = it.getString("selected_vbfid") ?: ""
            selectedFolderName = it.getString("selected_folder_name") ?: "내가 저장한 맛집"
            // Example: an argument name equal to that literal is replaced by the default title,
            // the same text used as the fallback above.
            if (selectedFolderName == "전체") {
                selectedFolderName = "내가 저장한 맛집"
            }
            // Pushing into the model makes the LiveData observers the single source for the fields
            // from here on.
            model.setSelectedFolderId(selectedFolderId)
            model.setSelectedFolderName(selectedFolderName)
            setBucketTitleStyle(selectedFolderName)
        }

        // Observers are attached before init issues its first requests, so every response lands in
        // a registered observer.
        setObserver()
        init()

        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        // 지도 데이터 조회
        model.requestRestListForMap(DiningSession.getInstance(mContext).getTOKEN(), selectedFolderId)
        // The restaurant list drives markers and camera through mapData; the folder list feeds
        // folderListData, which reloads the picker.
        model.requestFolderListInfoForMap(DiningSession.getInstance(mContext).getTOKEN())

        // 폴더 리스트 프래그먼트
        listFragment = BucketFolderListFragment()
        // The picker lives in the top container that is translated off screen; it is shown by
        // showListSheet.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_bucket_folder_select_folder, listFragment, "BucketFolderListFragment")
            .commit()

        // 식당 리스트 프래그먼트
        restListFragment = BucketRestListFragment().apply {
            arguments = Bundle().apply {
                // The list fragment receives "likelist" in place of "all"; the map itself keeps
                // "all" as the selected id.
                val vBfid = if (selectedFolderId == "all") "likelist" else selectedFolderId
                putString("v_bfid", vBfid)
                putString("bucket_folder_name", selectedFolderName)
            }
        }
        childFragmentManager.beginTransaction()
            .add(R.id.fl_bucket_folder_rest_list, restListFragment, "BucketRestListFragment")
            .commit()

        // 더보기 버튼 표시 설정
        setMoreButtonVisibility(selectedFolderId)

        // 클릭 리스너 등록
        with(binding) {
            // Every click below goes through onClick, which drops it when the main fragment's
            // throttle check returns false.
            ivBucketFolderBack.setOnClickListener(this@BucketFolderMapFragment)
            ivBucketFolderMapCurLocation.setOnClickListener(this@BucketFolderMapFragment)
            ivBucketFolderMapMemo.setOnClickListener(this@BucketFolderMapFragment)
            llBucketFolderMapShare.setOnClickListener(this@BucketFolderMapFragment)
            clBucketFolderMapType.setOnClickListener(this@BucketFolderMapFragment)
            tvBucketFolderMapType.setOnClickListener(this@BucketFolderMapFragment)
            tvBucketFolderMapPopupName.setOnClickListener(this@BucketFolderMapFragment)
            clBucketFolderSelectMore.setOnClickListener(this@BucketFolderMapFragment)
            llBucketFolderRestList.setOnClickListener(this@BucketFolderMapFragment)
            llBucketFolderMap.setOnClickListener(this@BucketFolderMapFragment)
            tvBucketFolderMapName.setOnClickListener(this@BucketFolderMapFragment)
            llBucketFolderMapInfo.setOnClickListener(this@BucketFolderMapFragment)
            clBucketFolderMemo.setOnClickListener(this@BucketFolderMapFragment)
        }

        // 터치 애니메이션 (버튼 축소/확대 효과)
        val touchListener = View.OnTouchListener { view, event -> init_touch(view, event) }
        // Both mode toggles shrink while pressed; the listener returns false, so the same touches
        // still reach onClick.
        binding.llBucketFolderRestList.setOnTouchListener(touchListener)
        binding.llBucketFolderMap.setOnTouchListener(touchListener)

        // 타이틀 스크롤 처리
        binding.tvBucketFolderMapType.apply {
            // setHorizontallyScrolling lets a long folder name extend past the view width instead
            // of wrapping.
            GestureUtil.setGesture(this) { /*dummy*/ }
            setHorizontallyScrolling(true)
        }
        GestureUtil.setGesture(binding.tvBucketFolderMapName) { /*dummy*/ }

        // 드래그 핸들러 설정
        with(binding.llBucketFolderMapPopup) {
            // Inside this with block, this@with is the popup view itself, so this sets the drag
            // view's own screenHeight, not the fragment field.
            this@with.screenHeight = Resources.getSystem().displayMetrics.heightPixels
            onDrag = { translationY: Float -> this@with.translationY = translationY }
            // Releasing with an upward drag expands to full and passes the release velocity for
            // the animation speed; any other release returns to the peek position.
            onDragEnd = { isUp: Boolean, velocity: Float ->
                if (isUp) showInfoSheetFull(velocity) else showInfoSheetPeek()
            }
        }

        binding.flBucketFolderContainer.apply {
            setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN is recorded; returning false leaves the event to the
                    // layout's normal dispatch.
                    binding.flBucketFolderContainer.recordDownY(event.rawY)
                }
                false
            }

            // SheetClose 콜백
            setOnSheetClosedListener(object : InterceptBucketFrameTouchLayout.OnSheetClosedListener {
                // Hides rather than removes the profile fragment; showInfoSheetPeek replaces it
                // with a fresh instance on the next selection.
                override fun onSheetClosed() {
                    childFragmentManager.findFragmentByTag("ShopProfileFragment")?.let {
                        childFragmentManager.beginTransaction().hide(it).commit()
                    }
                    // 전체 뒤로 가기
                    if (childFragmentManager.backStackEntryCount > 0) {
                        // The count is read once and one pop is queued per entry, so every child
                        // back stack entry is popped; popBackStack runs asynchronously.
                        val backStackCount = childFragmentManager.backStackEntryCount
                        for (i in 0 until backStackCount) {
                            childFragmentManager.popBackStack()
                        }
                    }
                }
            })
        }
    }


    /**
     * Returns false so the touch is not consumed and the click still fires; ACTION_CANCEL restores
     * the scale when the gesture is taken away.
     */
    private fun init_touch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> animateButton(view, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateButton(view, false)
        }
        return false
    }

    private fun animateButton(view: View, isPressed: Boolean) {
        // Example: pressed scales to 90%, any release or cancel goes back to 100%.
        val scale = if (isPressed) 0.9f else 1f
        view.scaleX = scale
        view.scaleY = scale
    }

    /**
     * Configures the map once, then does positioning work that was waiting for the map instance.
     */
    override fun onMapReady(naverMap: NaverMap) {
        this.naverMap = naverMap

        naverMap.uiSettings.setLogoGravity(Gravity.BOTTOM or Gravity.END)
        naverMap.uiSettings.setZoomControlEnabled(false)
        naverMap.uiSettings.setLogoClickEnabled(false)
        naverMap.uiSettings.setScaleBarEnabled(false)
        naverMap.uiSettings.setTiltGesturesEnabled(false)

        // Zoom is clamped between 5 and 19; setCameraBounds and requestMyLocation move only within
        // that range.
        naverMap.setMaxZoom(19.0)
        naverMap.setMinZoom(5.0)
        naverMap.uiSettings.setLogoMargin(
            0, 0,
            ConvertUtil.DpToPixel(mContext, 16),
            ConvertUtil.DpToPixel(mContext, 30)
        )

        // 데이터 필터링
        mapReady = true
        // The map stays invisible until setCameraBounds or the empty-folder branch makes it
        // visible, so the default camera position is not shown first.
        binding.mvBucketFolderMap.visibility = View.INVISIBLE
        // isCentered = true only draws the location marker and leaves the camera where the bounds
        // fit will put it.
        requestMyLocation(isCentered = true)
        // After every pan or zoom settles, the model filters restaurants to the visible bounds and
        // emits visibleItems, which rebuilds the markers.
        naverMap.addOnCameraIdleListener(object : NaverMap.OnCameraIdleListener {
            override fun onCameraIdle() {
                updateVisibleMarkers()
            }
        })

        // Marker clicks return true and consume the event, so only taps on empty map area reach
        // this listener.
        naverMap.setOnMapClickListener { _, _ ->
            // 지도 탭 시 BottomSheet 닫기 & 복귀
            hideInfoSheet()
        }
        // 지도 준비 전에 미뤄둔 카메라 이동 처리
        if (pendingUpdateCamera) {
            // Cleared before fitting so the deferred move runs once.
            pendingUpdateCamera = false
            setCameraBounds()
        }
    }

    /**
     * Slides the info sheet below the screen; the selected marker is reset at once, while the flag
     * and the location button offset change only when the animation ends.
     */
    private fun hideInfoSheet() {
        with(binding) {
            llBucketFolderMapPopup.animate()
                .translationY(screenHeight.toFloat())
                .setDuration(300)
                .withEndAction {
                    ivBucketFolderMapCurLocation.translationY = 0f
                    isShowInfoSheet = false
                }
                .start()
        }
        resetSelectedMarker()
    }

    private fun hideListSheet() {
        with(binding) {
            flBucketFolderSelectFolder.animate()
                .translationY(-screenHeight.toFloat())
                .setDuration(300)
                .withEndAction {
                    // GONE only after the slide finishes, so the animation is visible; the flag
                    // below is cleared immediately.
                    flBucketFolderSelectFolder.visibility = View.GONE
                }
                .start()
            ivBucketFolderSelectMore.animate().rotation(0f).setDuration(300).start()
        }
        isShowListSheet = false
    }

    /**
     * The folder picker takes priority over the info sheet; returns true when a sheet was closed,
     * so back presses and mode toggles stop there.
     */
    private fun handleExpandedSheet(): Boolean {
        return when {
            isShowListSheet -> {
                hideListSheet()
                true
            }
            isShowInfoSheet -> {
                hideInfoSheet()
                true
            }
            else -> false
        }
    }

    override fun onStart() {
        super.onStart()
        // MapView needs each lifecycle event forwarded; the order here matches the fragment's own
        // start, resume, pause, stop and destroy.
        binding.mvBucketFolderMap.onStart()
    }

    override fun onResume() {
        super.onResume()
        FAManager.sendScreenViewEvent(requireContext(), "bucketfoldermap")
        // Paired with exitFullscreenLayout in onDestroyView.
        mainFragment.enterFullscreenLayout()
        binding.mvBucketFolderMap.onResume()

        // Rechecked on every resume because location permission can change while the fragment is
        // in the background.
        checkMyLocationButton()
    }

    override fun onPause() {
        binding.mvBucketFolderMap.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mvBucketFolderMap.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainFragment.exitFullscreenLayout()
        // Runs before _binding is cleared, since the map view is reached through the binding.
        binding.mvBucketFolderMap.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 폴더 선택 결과 수신 리스너
        childFragmentManager.setFragmentResultListener("folder_selected", viewLifecycleOwner) { _, bundle ->
            val vBfid = bundle.getString("v_bfid") ?: ""
            // A missing id becomes an empty string and a missing name becomes the default title;
            // the empty id is still requested from the model.
            val name = bundle.getString("name") ?: "내가 저장한 맛집"

            binding.apply {
                // Called with the new id before the model's id changes; setMoreButtonVisibility
                // depends only on its argument and whichFragment.
                setMoreButtonVisibility(vBfid)
                model.setSelectedFolderId(vBfid)
                model.setSelectedFolderName(name)

                // 리스트 데이터 로드
                model.requestRestListForMap(
                    DiningSession.getInstance(mContext).getTOKEN(),
                    vBfid
                )
                // 맛집 리스트 갱신
                if (vBfid != "all") {
                    // The rest list fragment is not updated for "all".
                    restListFragment.updateRestList(vBfid, name)
                }
                // 리스트 아이템 클릭 후 닫히기
                flBucketFolderSelectFolder.postDelayed({ hideListSheet() }, 200)
                // Makes the next mapData emission fit the camera to the newly chosen folder.
                shouldUpdateCamera = true
            }
        }

        // 폴더 삭제 결과 수신 리스너
        childFragmentManager.setFragmentResultListener("bucket_delete", viewLifecycleOwner) { _, bundle ->
            val vBfid = bundle.getString("v_bfid") ?: return@setFragmentResultListener
            // Both keys must be present; otherwise the result is ignored and no dialog appears.
            val name = bundle.getString("name") ?: return@setFragmentResultListener

            removeFolderId = vBfid
            removeFolderName = name
            // Opens the confirmation dialog; nothing is deleted until it confirms.
            showFolderRemoveNoti()
        }

        // 폴더 수정 요청 수신 리스너
        childFragmentManager.setFragmentResultListener("bucket_edit", viewLifecycleOwner) { _, bundle ->
            val selectedVbfid = bundle.getString("v_bfid") ?: return@setFragmentResultListener
            // The name only has to be present; its value is not used.
            bundle.getString("name") ?: return@setFragmentResultListener

            // 선택된 폴더의 수정 화면 열기
            model.folderListData.value?.list?.find { it.v_bfid == selectedVbfid }
                ?.let { folder ->
                    showBucketFolderModifyActivity(
                        model.run { folder.toBucketFolderData() }
                    )
                }
        }

        // A restaurant removed inside a child fragment triggers a reload of both the markers and
        // the folder list.
        childFragmentManager.setFragmentResultListener("rest_delete", viewLifecycleOwner) { _, _ ->
            updateFolderAndMap()
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleExpandedSheet()) {
                    // 기본 뒤로가기
                    isEnabled = false
                    // The callback disables itself before re-dispatching, so the back press falls
                    // through to the next handler instead of returning here.
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    // 폴더 & 맛집 리스트 업데이트
    fun updateFolderAndMap() {
        // Shared refresh used after restaurant deletions, restaurant edits and list edits; camera
        // behavior follows whatever shouldUpdateCamera currently holds.
        model.requestRestListForMap(
            DiningSession.getInstance(mContext).getTOKEN(),
            selectedFolderId
        )

        // Passes the current id so the picker keeps the selection, and matches the picker mode to
        // the current view mode.
        listFragment.reloadFolderList(
            selectedId = selectedFolderId,
            showAllFolder = whichFragment == 0
        )
    }

    override fun onClick(v: View?) {
        if (!mainFragment.isThrottleClick()) {
            return
        }
        binding.apply {
            when (v?.id) {
                R.id.iv_bucket_folder_back -> {
                    requireActivity().onBackPressed()
                }
                R.id.iv_bucket_folder_map_cur_location -> {
                    requestMyLocation(isCentered = false)
                }
                // The info card, the popup name and the close icon all expand the sheet to full
                // height.
                R.id.ll_bucket_folder_map_info, R.id.tv_bucket_folder_map_popup_name, R.id.bucket_map_shopinfo_close_iv -> {
                    showInfoSheetFull()
                }
                R.id.iv_bucket_folder_map_memo -> {
                    // Started through the activity, so the result reaches the activity's
                    // onActivityResult first; onActivityResult below handles this request code
                    // only when no child view is showing.
                    val intent = Intent(requireContext(), BucketFolderAddRestActivity::class.java)
                    intent.putExtra("v_rid", model.restInfoData.value?.v_rid)
                    intent.putExtra("memo", model.restInfoData.value?.memo)
                    intent.putExtra("lat", "")
                    intent.putExtra("lng", "")
                    intent.putExtra("title", model.restInfoData.value?.rn)
                    intent.putExtra("from", "BucketFolderMapFragment")
                    intent.putExtra("tab", 0)
                    intent.putExtra("rv_id", "")
                    intent.putExtra("focus_memo", true)
                    requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_BUCKET_REST_MOD)
                }
                R.id.cl_bucket_folder_memo -> {
                    // Same extras as the memo icon except focus_memo.
                    val intent = Intent(requireContext(), BucketFolderAddRestActivity::class.java)
                    intent.putExtra("v_rid", model.restInfoData.value?.v_rid)
                    intent.putExtra("memo", model.restInfoData.value?.memo)
                    intent.putExtra("lat", "")
                    intent.putExtra("lng", "")
                    intent.putExtra("title", model.restInfoData.value?.rn)
                    intent.putExtra("from", "BucketFolderMapFragment")
                    intent.putExtra("tab", 0)
                    intent.putExtra("rv_id", "")
                    requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_BUCKET_REST_MOD)
                }
                R.id.cl_bucket_folder_map_type, R.id.tv_bucket_folder_map_type -> {
                    // Reads the saved-date text that setBottomSheet filled.
                    val text = tvBucketFolderMapTypeBefore.text.toString()
                    // A cheap contains test before running the regex; the regex decides the exact
                    // range.
                    if (text.contains("주") || text.contains("일") || text.contains("시간") || text.contains("분")
                        || text.contains("개월") || text.contains("년") || text.contains("방금") ) {

                        SpannableString(text).apply {
                            // 시간 표현과 처음 일치하는 부분에 UnderlineSpan 적용
                            val yearMatchResult = REG_TIME.find(text)
                            yearMatchResult?.let { matchResult ->
                                val start = matchResult.range.first
                                // Example: for "2시간 전에" the match is "2시간" with range 0..2, so the
                                // underline covers characters 0 up to, but not including, 3.
                                val end = matchResult.range.last + 1

                                setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                // The span is set on the TextView's text only when a match exists;
                                // the popup's dismiss listener later replaces it with plain text.
                                tvBucketFolderMapTypeBefore.text = this
                            }
                        }
                    }
                    // The popup opens even when nothing was underlined, as long as the restaurant
                    // has folders.
                    showTimePopUp()
                }
                R.id.ll_bucket_folder_map_share -> {
                    model.restInfoData.value?.let {
                        // Example: rn "A" with branch "B" gives "A B"; a null branch gives "A".
                        val name = it.rn + (it.branch?.let { branch -> " $branch" } ?: "")
                        val shareAddr = it.address.ifEmpty { "" }
                        val shareDescription = shareAddr
                        val shareUrl = it.image
                        // Nothing is shared until a restaurant has been loaded into restInfoData.
                        shareUtils.shareToSNS(103, name, shareDescription, it.v_rid, shareUrl, DiningLog(mContext))
                    }
                }
                R.id.cl_bucket_folder_select_more, R.id.tv_bucket_folder_map_name -> {
                    // Opening the picker also closes the info sheet; closing the picker leaves the
                    // info sheet alone.
                    if (isShowListSheet) {
                        hideListSheet()
                    } else {
                        showListSheet()
                        if (isShowInfoSheet) hideInfoSheet()
                    }
                }
                R.id.ll_bucket_folder_rest_list -> {
                    // If a sheet was open, this tap only closes it and the mode does not change.
                    if (handleExpandedSheet()) return
                    if (whichFragment == 0) { // 빠른 리스트 -> 전체 리스트
                        // Reached only from map mode; tapping while already in list mode does
                        // nothing.
                        whichFragment = 1

                        // 전체 리스트 새로고침
                        listFragment.reloadFolderList(
                            selectedId = selectedFolderId,
                            showAllFolder = false
                        )

                        // Switches to list mode: the map and location button are hidden and the
                        // list container is shown, with the other toggle offered.
                        llBucketFolderRestList.visibility = View.GONE
                        llBucketFolderMap.visibility = View.VISIBLE
                        mvBucketFolderMap.visibility = View.GONE
                        ivBucketFolderMapCurLocation.visibility = View.GONE
                        flBucketFolderRestList.visibility = View.VISIBLE
                    }
                }
                R.id.ll_bucket_folder_map -> {
                    if (handleExpandedSheet()) return
                    if (whichFragment == 1) { // 전체 리스트 -> 빠른 리스트
                        // Reverses the list-mode switch; the map becomes visible again with its
                        // previous camera.
                        whichFragment = 0

                        // 빠른 리스트 새로고침
                        listFragment.reloadFolderList(
                            selectedId = selectedFolderId,
                            showAllFolder = true
                        )

                        llBucketFolderMap.visibility = View.GONE
                        llBucketFolderRestList.visibility = View.VISIBLE
                        ivBucketFolderMapCurLocation.visibility = View.VISIBLE
                        flBucketFolderRestList.visibility = View.GONE
                        mvBucketFolderMap.visibility = View.VISIBLE
                    }
                }
            }

        }
    }

    /**
     * Registers every LiveData observer; each is bound to the view lifecycle, so none of them runs
     * after onDestroyView.
     */
    private fun setObserver() {
        // 로딩 처리
        model.progressFlag.observe(
            viewLifecycleOwner, Observer { flag ->
                when {
                    // A true flag shows the progress dialog and any other value dismisses it.
                    flag -> {
                        showProgress("")
                    }
                    else -> {
                        dismissProgress()
                    }
                }
            }
        )

        // 맛집 데이터 수신
        model.mapData.observe(viewLifecycleOwner, Observer { data ->
            data?.list?.let {
                // When the camera should follow the folder, it fits now if the map exists or is
                // deferred to onMapReady; nothing here clears shouldUpdateCamera.
                if (shouldUpdateCamera) {
                    if (mapReady && ::naverMap.isInitialized) setCameraBounds() else pendingUpdateCamera = true
                } else {
                    // Without camera following, only an empty list reacts: the map is shown,
                    // centered on the user, and the camera is re-armed for the next load.
                    if (it.isEmpty()) {
                        binding.mvBucketFolderMap.visibility = View.VISIBLE
                        requestMyLocation(isCentered = false)
                        val profileFragment = childFragmentManager.findFragmentByTag("ShopProfileFragment")
                        // The toast is skipped while the profile fragment is visible.
                        if (profileFragment?.isVisible != true) {
                            CustomToast.show(requireActivity(), mContext, "아직 ${selectedFolderName}에 맛집이 없어요.", 1)
                        }
                        shouldUpdateCamera = true
                    }
                }
                // Runs for every non-null list, so markers are refreshed even when the camera is
                // not moved; before the map is ready it returns without filtering.
                updateVisibleMarkers()
            }
        })

        // 폴더 리스트 정보 수신
        model.folderListData.observe(viewLifecycleOwner, Observer { data ->
            if (data?.list != null) {
                // A new folder list re-filters the map data by the current visible bounds, since
                // marker images depend on folder data.
                if (mapReady) {
                    model.filterMapData(naverMap.contentBounds)
                }
                listFragment.reloadFolderList(
                    selectedId = selectedFolderId,
                    showAllFolder = whichFragment == 0
                )
            }
        })

        // 선택된 폴더 ID 변화
        model.selectedFolderId.observe(viewLifecycleOwner, Observer {
            // Keeps the field equal to the model, which createMarkerImageTypeToList and the
            // restInfo branches read.
            selectedFolderId = it
        })

        // 선택된 폴더 이름 변화
        model.selectedFolderName.observe(viewLifecycleOwner, Observer {
            selectedFolderName = it
            setBucketTitleStyle(it)
        })

        // 화면에 표시되어야 할 식당 마커 데이터
        model.visibleItems.observe(viewLifecycleOwner, Observer {
            // 기존 마커 제거 (선택된 마커 제외)
            currentMarkers.forEach { marker ->
                if (marker != selectedMarker) marker.map = null
            }
            // Removes every detached marker from the list, keeping only the selected one so its
            // selected style survives the rebuild.
            currentMarkers.removeAll { it != selectedMarker }

            // 새 마커 추가
            it!!.forEach { item ->
                if (selectedMarker?.tag == null || (selectedMarker?.tag as? BucketRestMapData)?.v_rid != item.v_rid) {
                    // Example: with the selected marker on restaurant r1 and visible items r1 and
                    // r2, only r2 gets a new marker and r1 keeps its selected marker.
                    createCustomMarker(item, false).let {
                        currentMarkers.add(it)
                    }
                }
            }
        })

        // 식당 정보 응답
        model.restInfoData.observe(
            viewLifecycleOwner,
            Observer { restData ->
                restData?.let { rest ->
                    // 선택 마커 스타일 적용
                    if (shouldUpdateMarker) {
                        // Rebuilds the selected marker from the fresh data only when
                        // shouldUpdateMarker was set, then clears the flag.
                        updateSelectedMarkerStyle(rest)
                        shouldUpdateMarker = false
                    }

                    // With "all", every restaurant belongs: the first load animates the peek sheet
                    // and loads the profile, later loads only refresh the sheet.
                    if (selectedFolderId == "all") {
                        if (binding.flBucketFolderContainer.visibility == View.GONE) {
                            showInfoSheetPeek(rest, true)
                        } else {
                            setBottomSheet(rest)
                        }
                    } else {
                        when {
                            // 최초 바텀시트
                            binding.flBucketFolderContainer.visibility == View.GONE && rest.folders.any { it.v_bfid == selectedFolderId } -> {
                                // First load for a restaurant in the selected folder opens the
                                // peek sheet and inserts a hidden profile fragment.
                                showInfoSheetPeek(rest, true)
                            }

                            // 상세 화면이 열린 상태에서 선택된 폴더에 포함된 경우
                            binding.flBucketFolderContainer.visibility == View.VISIBLE && rest.folders.any { it.v_bfid == selectedFolderId } -> {
                                // With the full profile already open, only the sheet text is
                                // refreshed, so the profile is not replaced.
                                setBottomSheet(rest)
                            }

                            // 선택된 폴더가 아닌 폴더가 있는 경우 마커 제거
                            rest.folders.any { it.v_bfid != selectedFolderId } -> {
                                // Reached when the earlier branches did not match and the
                                // restaurant is in some other folder; it drops the marker, closes
                                // the sheet and removes the restaurant from the model's data.
                                removeSelectedMarker()
                                hideInfoSheet()
                                model.removeResData(rest.v_rid)
                            }

                            else -> {
                                // 그 외의 경우
                                setBottomSheet(rest)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Swaps a tapped marker for a selected-style copy built from its tag; a marker whose tag is
     * not restaurant data is left unchanged.
     */
    private fun applySelectedMarkerStyle(marker: Marker) {
        val rest = marker.tag as? BucketRestMapData ?: return
        val selectedMarker = createCustomMarker(rest, true)
        // The old marker is detached from the map and removed from the list so only the copy is
        // tracked.
        marker.map = null
        currentMarkers.remove(marker)
        currentMarkers.add(selectedMarker)
        this.selectedMarker = selectedMarker
    }

    /**
     * Replaces whatever marker is selected with a selected-style marker for the given restaurant,
     * which need not be the one tapped.
     */
    private fun updateSelectedMarkerStyle(rest: BucketRestMapData) {
        selectedMarker?.let {
            it.map = null
            currentMarkers.remove(it)
        }
        selectedMarker = createCustomMarker(rest, true)
        currentMarkers.add(selectedMarker!!)
    }

    /**
     * Swaps the selected marker back to its normal style; if the tag is not restaurant data the
     * method returns and selectedMarker stays set.
     */
    private fun resetSelectedMarker() {
        selectedMarker?.let { marker ->
            val rest = marker.tag as? BucketRestMapData ?: return
            val restMarker = createCustomMarker(rest, false)
            marker.map = null
            currentMarkers.remove(marker)
            currentMarkers.add(restMarker)
            selectedMarker = null
        }
    }

    /**
     * Removes the selected marker without adding a normal one back, used when the restaurant left
     * the folder.
     */
    private fun removeSelectedMarker() {
        selectedMarker?.let {
            if (it.tag is BucketRestMapData){
                it.map = null
                currentMarkers.remove(it)
                selectedMarker = null
            }
        }
    }

    /**
     * Either fine or coarse permission is enough to show the location button.
     */
    private fun checkMyLocationButton() {
        val hasLocationPermission =
            (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)

        binding.ivBucketFolderMapCurLocation.visibility = if (hasLocationPermission) View.VISIBLE else View.GONE
    }

    /**
     * Reads the last known location only and does not request a fresh fix; a missing permission, a
     * null location or a failure hides the location button.
     */
    private fun requestMyLocation(isCentered: Boolean) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        // 권한이 없는 경우 -> 내 위치 버튼 숨기기
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            // Returns before the client is used when neither permission is held.
            binding.ivBucketFolderMapCurLocation.visibility = View.GONE
            return
        }

        val lastLocationTask: Task<Location> = fusedLocationClient.lastLocation
        lastLocationTask
            .addOnSuccessListener { location ->
                location ?: run {
                    binding.ivBucketFolderMapCurLocation.visibility = View.GONE
                    return@addOnSuccessListener // 위치 정보가 없으면 메서드 종료
                }

                showMyLocationMarker(location.latitude, location.longitude)
                // isCentered = false moves the camera to the user at zoom 14; true only draws the
                // marker.
                if (!isCentered) {
                    naverMap.moveCamera(CameraUpdate.scrollAndZoomTo(
                        LatLng(location.latitude, location.longitude), 14.0)
                    )
                }
            }.addOnFailureListener { _ ->
                binding.ivBucketFolderMapCurLocation.visibility = View.GONE
            }
    }

    private fun showMyLocationMarker(latitude: Double, longitude: Double) {
        // Detaches the previous marker before replacing the reference.
        myLocationMarker?.map = null
        myLocationMarker = Marker().apply {
            position = LatLng(latitude, longitude)
            icon = OverlayImage.fromResource(R.drawable.ic_map_marker_mylocation)
            width = ConvertUtil.DpToPixel(mContext, 60)
            height = ConvertUtil.DpToPixel(mContext, 60)
            // Bottom-center anchor puts the pin's tip on the coordinate.
            anchor = PointF(0.5f, 1f)
            // zIndex 3 keeps the user marker above restaurant markers, which use 0 and 1.
            zIndex = 3
            map = naverMap
        }
    }

    /**
     * Builds a restaurant marker and attaches it to the map at once; the caller must add it to
     * currentMarkers to have it removed later.
     */
    private fun createCustomMarker(
        data: BucketRestMapData,
        isSelected: Boolean
    ): Marker {
        // The icon depends on the current selectedFolderId, so markers built before a folder
        // change keep the old folder's color.
        val markerRes = createMarkerImageTypeToList(data.folders, isSelected)

        return Marker().apply {
            icon = OverlayImage.fromResource(markerRes)
            // The selected marker is drawn above unselected ones.
            zIndex = if (isSelected) 1 else 0
            position = LatLng(data.lat, data.lng)
            map = naverMap
            tag = data
            // Example: rn "A" with branch "B" captions "A B"; a null or empty branch captions "A"
            // with no trailing space.
            captionText = data.rn + (data.branch.takeIf { it != "" && it != null }?.let { " $it" } ?: "")
            captionTextSize = 13f
            captionRequestedWidth = ConvertUtil.DpToPixel(mContext, 100)
            captionOffset = ConvertUtil.DpToPixel(mContext, 0)
            // The selected icon uses a different vertical anchor than the normal icon.
            anchor = if (isSelected) PointF(0.5f, 0.77f) else PointF(0.5f, 0.5f)

            // Symbols and captions that collide with this marker are hidden.
            isHideCollidedSymbols = true
            isHideCollidedCaptions = true

            setOnClickListener { overlay ->
                val clickedMarker = overlay as Marker
                // Tapping the already selected marker is consumed and does nothing.
                if (selectedMarker == clickedMarker) return@setOnClickListener true

                resetSelectedMarker()


                // Snaps the info sheet off screen so the next peek animates up from the bottom.
                binding.llBucketFolderMapPopup.translationY = screenHeight.toFloat()
                applySelectedMarkerStyle(clickedMarker)
                // The response reaches the restInfoData observer, which decides whether to open or
                // refresh the sheet.
                model.requestRestInfoForMap(
                    DiningSession.getInstance(mContext).getTOKEN(), data.v_rid
                )
                // Returning true consumes the click, so the map click listener that closes the
                // sheet does not fire.
                true
            }
        }
    }

    private fun createMarkerImageTypeToList(folders: ArrayList<BucketFolderMapData>, isSelected: Boolean): Int {
        // 선택된 폴더가 없으면 첫 번째 폴더 기준
        val selectedTypeFolder = folders.firstOrNull { it.v_bfid == selectedFolderId } ?: folders.firstOrNull()
        // Prefers the folder matching the selected id, otherwise the first folder; an empty list
        // yields null and the default icon.
        val baseResId = when (selectedTypeFolder?.v_bfid) {
            "wishlist" -> R.drawable.ic_map_marker_default
            "likelist" -> R.drawable.ic_map_marker_favorite
            else -> when (selectedTypeFolder?.b_color) {
                // Colors 0 to 5 map to fixed icons; any other value, or null, falls back to the
                // default icon.
                0 -> R.drawable.ic_map_marker_red
                1 -> R.drawable.ic_map_marker_orange
                2 -> R.drawable.ic_map_marker_yellow
                3 -> R.drawable.ic_map_marker_green
                4 -> R.drawable.ic_map_marker_aqua
                5 -> R.drawable.ic_map_marker_blue
                else -> R.drawable.ic_map_marker_default
            }
        }

        if (isSelected) {
            val resName = resources.getResourceEntryName(baseResId) + "_selected"
            // Example: a base entry named ic_map_marker_red is looked up as
            // ic_map_marker_red_selected in this package's drawables.
            val selectedResId = resources.getIdentifier(resName, "drawable", requireContext().packageName)
            // getIdentifier returns 0 when no such resource exists, and the unselected icon is
            // used then.
            return if (selectedResId != 0) selectedResId else baseResId
        }

        return baseResId
    }

    /**
     * An empty folders list leaves the saved-date text blank.
     */
    private fun setBottomSheet(restInfo: BucketRestMapData) {
        with(binding) {
            // A null branch leaves a trailing space after the name.
            tvBucketFolderMapPopupName.text = "${restInfo.rn} ${restInfo.branch ?: ""}"
            tvBucketFolderMapPopupMainFood.text = restInfo.main_food
            tvBucketFolderMapType.text = restInfo.folders.firstOrNull()?.b_name
            // The "에" suffix is appended only when a date exists.
            tvBucketFolderMapTypeBefore.text  = restInfo.folders.firstOrNull()?.formatted_enter_date?.let { "${it}에" } ?: ""

            // 점수
            if (restInfo.score < 40) {
                // Example: a score of 39 hides the score, its label and icon; 40 shows them. The
                // text is set in both cases.
                tvBucketFolderMapDacoScore.visibility = View.GONE
                tvBucketFolderMapDacoScoreText.visibility = View.GONE
                ivBucketMapScoreIcon.visibility = View.GONE
                tvBucketFolderMapDacoScore.text = restInfo.score.toString()
            } else {
                tvBucketFolderMapDacoScore.visibility = View.VISIBLE
                tvBucketFolderMapDacoScoreText.visibility = View.VISIBLE
                ivBucketMapScoreIcon.visibility = View.VISIBLE
                tvBucketFolderMapDacoScore.text = restInfo.score.toString()
            }

            // 별점 & 리뷰 수
            if (restInfo.rating == 0.0 || restInfo.review_count == 0) {
                // The rating row hides when either the rating or the review count is zero.
                llBucketFolderRating.visibility = View.GONE
            } else {
                llBucketFolderRating.visibility = View.VISIBLE
                tvBucketFolderMapAspectScore.text = "${restInfo.rating}"
                tvBucketFolderMapAspectScoreCount.text = "(${restInfo.review_count}명)"
            }

            // 영업 상태
            if (restInfo.open_status == "확인필요") {
                // The status row hides for that single literal value; any other string is shown as
                // is.
                llBucketFolderStatus.visibility = View.GONE
            } else {
                llBucketFolderStatus.visibility = View.VISIBLE
                tvBucketFolderMapActive.text = restInfo.open_status
            }

            // 메모 (줄바꿈과 연속 공백을 한 칸으로 정리)
            val hasMemo = !("" == restInfo.memo)
            if (hasMemo) {
                // Example: "a\n\n b   c" becomes "a b   c" after REG_ENTER and "a b c" after
                // REG_MULTI_SPACE; trim removes edge spaces.
                val strippedMemo = restInfo.memo
                    .replace(REG_ENTER, " ")
                    .replace(REG_MULTI_SPACE, " ")
                    .trim()
                tvBucketFolderMapMemo.text = strippedMemo
                clBucketFolderMemo.visibility = View.VISIBLE
            } else clBucketFolderMemo.visibility = View.GONE

            // 이미지
            val hasImage = !("" == restInfo.image)
            if (hasImage) {
                // Glide is bound to mContext rather than this fragment.
                Glide.with(mContext)
                    .load(restInfo.image)
                    .into(ivBucketFolderMapImage)
                cvBucketFolderMapImage.visibility = View.VISIBLE
            } else {
                cvBucketFolderMapImage.visibility = View.GONE
            }

            // 저장된 폴더 수
            if (restInfo.folders.size > 1) {
                // The badge shows the total folder count only when the restaurant is in more than
                // one folder.
                tvBucketFolderMapBucketAddCount.text = restInfo.folders.size.toString()
                cvBucketFolderMapBucketAddCount.visibility = View.VISIBLE
            } else {
                cvBucketFolderMapBucketAddCount.visibility = View.GONE
            }
        }
    }

    /**
     * Moves the info sheet to its peek height; with a restaurant it also fills the sheet and
     * prepares a hidden profile fragment, and without one it only animates back to peek.
     */
    private fun showInfoSheetPeek(res: BucketRestMapData? = null, isFirst: Boolean = false) {
        with(binding) {
            res?.let {
                // [1] UI 먼저, 데이터 나중에
                setBottomSheet(res)

                // [2] 기존 프래그먼트 처리
                val existing = childFragmentManager.findFragmentByTag("ShopProfileFragment")
                // Any previous profile is removed so only one fragment carries the tag.
                existing?.let {
                    childFragmentManager.beginTransaction().remove(it).commit()
                }

                // [3] 새 프래그먼트 삽입
                val profileFragment = ShopProfileFragment()
                val bundle = Bundle().apply {
                    putString("v_rid", res.v_rid)
                    // Tells the profile fragment it was opened from the bucket screen.
                    putBoolean("isFromBucket", true) // 버킷 상세에서 열린 케이스임을 표시
                }
                profileFragment.arguments = bundle

                // Added hidden; showInfoSheetFull shows it once the sheet reaches the top.
                childFragmentManager.beginTransaction()
                    .add(R.id.fl_bucket_folder_container, profileFragment, "ShopProfileFragment")
                    .hide(profileFragment)
                    .commit()
            }

            // Posted so the info card has been laid out and its height is known.
            llBucketFolderMapInfo.post {
                // Example: screenHeight 2400 and a 600 px card give peekY 1800, leaving the card
                // visible at the bottom.
                peekY = screenHeight - llBucketFolderMapInfo.height
                llBucketFolderMapPopup.peekY = peekY

                if (isFirst) {
                    // isFirst starts the animation from off screen even if the sheet was still
                    // moving.
                    llBucketFolderMapPopup.translationY = screenHeight.toFloat()
                }

                llBucketFolderMapPopup.animate()
                    .translationY(peekY.toFloat())
                    .setDuration(300)
                    .withEndAction {
                        // Raises the location button above the card by its height, less 10 dp.
                        ivBucketFolderMapCurLocation.translationY = -llBucketFolderMapInfo.height.toFloat() + ConvertUtil.DpToPixel(mContext, 10)
                        isShowInfoSheet = true
                    }
                    .start()
            }
        }
    }

    /**
     * Animates the sheet to the top and then reveals the full profile container; the velocity only
     * picks the duration.
     */
    private fun showInfoSheetFull(velocity: Float = 0f) {
        with(binding) {
            // Velocity is in pixels per second and divided by 1000; abs ignores its sign.
            val normalizedVelocity = abs(velocity) / 1000f
            // Example: 600 gives 0.6 and 150 ms, 300 gives 0.3 and 200 ms, and 0 gives 300 ms.
            val duration = when {
                normalizedVelocity > 0.5f -> 150L
                normalizedVelocity > 0.2f -> 200L
                else -> 300L
            }

            // [1] BottomSheet를 끝까지 올림
            llBucketFolderMapPopup.animate()
                .translationY(0f)
                .setDuration(duration)
                .withEndAction {
                    // The container is shown only after the sheet reaches the top.
                    flBucketFolderContainer.visibility = View.VISIBLE
                    flBucketFolderContainer.translationY = 0f

                    // [2] ShopProfileFragment 트랜잭션
                    val fragment = childFragmentManager.findFragmentByTag("ShopProfileFragment")
                    fragment?.let {
                        // Reveals the profile fragment that showInfoSheetPeek added hidden; if
                        // none exists, the container stays empty.
                        childFragmentManager.beginTransaction().show(it).commit()
                    }

                    // [3] BottomSheet를 peek 위치로 되돌림
                    binding.root.postDelayed({
                        // After the same duration the sheet is put back at peekY, behind the now
                        // visible container, so closing the container leaves the peek card in
                        // place.
                        llBucketFolderMapPopup.translationY = peekY.toFloat()
                    }, duration)
                }
                .start()
        }
    }

    /**
     * Slides the folder picker in; the flag is set at once and the arrow turns 180 degrees.
     */
    private fun showListSheet() {
        with(binding) {
            flBucketFolderSelectFolder.visibility = View.VISIBLE
            flBucketFolderSelectFolder.animate()
                .translationY(0f)
                .setDuration(300)
                .start()

            ivBucketFolderSelectMore.animate()
                .rotation(180f)
                .setDuration(300)
                .start()
        }
        isShowListSheet = true
    }


    private fun showTimePopUp() {
        // Uses the first folder's enter date; with no restaurant or no folders no popup appears.
        val updateTime = model.restInfoData.value?.folders
            ?.takeIf { it.isNotEmpty() }
            ?: return

        val dateTimeUtil = DateTimeUtil()
        val inflater = LayoutInflater.from(requireContext())
        val popBinding = ShopProfilePopUpBinding.inflate(inflater)

        // Created focusable, so a tap outside dismisses it.
        popupWindow = PopupWindow(
            popBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setOnDismissListener {
                val originalText = binding.tvBucketFolderMapTypeBefore.text.toString()
                // Rewrites the text as a plain string, which drops the underline span set in
                // onClick.
                binding.tvBucketFolderMapTypeBefore.text = originalText
            }

            elevation = ConvertUtil.DpToPixel(requireContext(), 2).toFloat()
            // The same pattern is used for input and output.
            popBinding.tvShopprofilePopUp.text = dateTimeUtil.getFormatDate(
                "yyyy년 M월 d일 a h:mm", updateTime[0].enter_date, "yyyy년 M월 d일 a h:mm"
            )
            popBinding.tvShopprofilePopUp.setTextColor(ContextCompat.getColor(mContext, R.color.wf_gray05))
            popBinding.clShopprofilePopUp.background = ContextCompat.getDrawable(mContext, R.drawable.pop_up_updatetime_bg)

            // measure(0, 0) passes UNSPECIFIED specs, giving the popup's natural height before it
            // is shown.
            popBinding.root.measure(0, 0)
            val popUpHeight = popBinding.root.measuredHeight
            val textHeight = binding.tvBucketFolderMapTypeBefore.height

            // Example: a popup 80 px tall, a 40 px anchor and 4 dp = 12 px give yoff -132, so the
            // popup ends 12 px above the anchor's top.
            showAsDropDown(
                binding.tvBucketFolderMapTypeBefore, 0,
                -popUpHeight - textHeight - ConvertUtil.DpToPixel(requireContext(), 4)
            )
        }
    }

    /**
     * Shows only the toggle that leads out of the current mode; with "all" neither toggle is
     * shown.
     */
    private fun setMoreButtonVisibility(folderId: String) {
        with(binding) {
            when {
                folderId == "all" -> {
                    // 전체 선택기 숨김
                    llBucketFolderRestList.visibility = View.GONE
                    llBucketFolderMap.visibility = View.GONE
                }
                whichFragment == 0 -> {
                    // 빠른 선택기 표시
                    llBucketFolderRestList.visibility = View.VISIBLE
                    llBucketFolderMap.visibility = View.GONE
                }
                else -> {
                    // 전체 선택기 표시
                    llBucketFolderMap.visibility = View.VISIBLE
                    llBucketFolderRestList.visibility = View.GONE
                }
            }
        }
    }

    private fun setCameraBounds() {
        // Returns without effect before the map exists; the mapData observer defers through
        // pendingUpdateCamera instead.
        if (!mapReady || !::naverMap.isInitialized) return
        // Reads the model's current marker list for the selected folder.
        val markers = model.selectedFolderMarkers

        // Shows the map, centers on the user and notifies that the folder is empty.
        if (markers.isEmpty()) {
            binding.mvBucketFolderMap.visibility = View.VISIBLE
            requestMyLocation(isCentered = false)
            CustomToast.show(requireActivity(), mContext, "아직 ${selectedFolderName}에 맛집이 없어요.", 1)
            return
        }

        // Example: 150 markers fit only the first 100; 80 markers are all used.
        val limitedItems = if (markers.size > 100) {
            markers.subList(0, 100)
        } else {
            markers
        }

        val boundsBuilder = LatLngBounds.Builder()
        limitedItems.forEach {
            boundsBuilder.include(LatLng(it.lat, it.lng))
        }
        val bounds = boundsBuilder.build()

        // 200 px of padding on every side keeps edge markers clear of the overlays.
        val cameraUpdate = CameraUpdate.fitBounds(
            bounds,
            200, 200,
            200, 200
        )

        naverMap.moveCamera(cameraUpdate)
        // First place where a non-empty folder makes the map visible after onMapReady hid it.
        binding.mvBucketFolderMap.visibility = View.VISIBLE
    }

    private fun setBucketTitleStyle(name: String) {
        with(binding) {
            // 공백 제거 길이로 판단
            val cleanLength = name.replace(" ", "").length

            // Example: nine characters after removing spaces give 16 dp; seven or fewer give 20
            // dp; eleven or more give 14 dp. Only spaces are removed, not other whitespace.
            tvBucketFolderMapName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, when {
                cleanLength <= 7 -> 20f
                cleanLength <= 10 -> 16f
                cleanLength <= 12 -> 14f
                else -> 14f
            })
            tvBucketFolderMapName.text = name
        }
    }

    fun onBucketRestModResult(resultCode: Int, data: Intent?) {
        // Any result other than OK is ignored.
        if (resultCode != Activity.RESULT_OK) return

        // A missing intent or extra reads as 0, which matches no branch.
        val modifyCode = data?.getIntExtra("toastMsg", 0) ?: 0
        // Needs the restaurant currently shown; without it nothing is changed.
        val vRid = model.restInfoData.value?.v_rid ?: return

        when (modifyCode) {
            // Code 2 removes the restaurant locally without asking the server for the list again.
            2 -> {
                // 즉시 마커 삭제
                removeSelectedMarker()
                hideInfoSheet()
                model.removeResData(vRid)
                return
            }
        }

        when (modifyCode) {
            1,
            3 -> {
                // 새로고침
                shouldUpdateCamera = false
                // Codes 1 and 3 reload markers and folders with the camera held in place.
                updateFolderAndMap()
            }
        }
    }

    private fun showFolderRemoveNoti() {
        // Copied now because removeFolderId may be overwritten by another delete result before the
        // dialog confirms.
        val folderId = removeFolderId
        BucketFolderRemoveDialog.newInstance(
            removeFolderName,
            confirmCallback = {
                model.requestFolderDelForMap(
                    DiningSession.getInstance(mContext).getTOKEN(),
                    folderId
                ) { isSuccess ->
                    if (isSuccess) {
                        if (selectedFolderId == folderId) {
                            // Deleting the folder on screen reloads the restaurant list with an
                            // empty id and resets the screen to the default "all" state.
                            model.requestRestListForMap(
                                DiningSession.getInstance(mContext).getTOKEN(),
                                ""
                            )
                            // After 500 ms map mode is restored: map and location button shown,
                            // list container hidden.
                            binding.flBucketFolderRestList.postDelayed({
                                binding.apply {
                                    ivBucketFolderMapCurLocation.visibility = View.VISIBLE
                                    mvBucketFolderMap.visibility = View.VISIBLE
                                    flBucketFolderRestList.visibility = View.GONE
                                }
                            }, 500)
                            // Also reaches the id and name observers, which update the fields and
                            // the title.
                            model.setSelectedFolderId("all") // 상태 초기화
                            model.setSelectedFolderName("내가 저장한 맛집")
                            setMoreButtonVisibility("all")
                            whichFragment = 0
                        }
                        // Runs for every successful delete, selected or not, asking the picker to
                        // select its first entry.
                        listFragment.reloadFolderList(
                            selectFirstOnReload = true,
                            showAllFolder = whichFragment == 0
                        )
                        CustomToast.show(requireActivity(), mContext, "폴더 삭제가 완료되었습니다", 0)
                    }
                }
            }
        ).show(parentFragmentManager, "BucketFolderDeleteDialog")
    }

    private fun updateVisibleMarkers() {
        // Before the map exists there are no bounds to filter by.
        if (!mapReady) return
        model.filterMapData(naverMap.contentBounds)
    }

    private fun showBucketFolderModifyActivity(data: BucketFolderData) {
        val intent = Intent(mContext, BucketFolderManageActivity::class.java)
        intent.putExtra("manage_type", BucketFolderManageType.MODIFY)
        intent.putExtra("bucket_folder_data", data)
        // The result is handled by folderNameModifyIntentForResult.
        folderNameModifyIntentForResult.launch(intent)
    }


    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results go to one place by visibility: the profile fragment when the container is shown,
        // the list fragment when the list is shown, otherwise this fragment.
        if (binding.flBucketFolderContainer.visibility == View.VISIBLE) {
            // ShopProfileFragment가 보이는 중엔 여기서 처리하지 않고 내부로 넘김
            val fragment = childFragmentManager.findFragmentByTag("ShopProfileFragment")
            // Only forwarded; this fragment updates nothing itself while the profile is open.
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
        // BucketRestListFragment 결과 처리
        else if (binding.flBucketFolderRestList.visibility == View.VISIBLE) {
            // Edits and shares from the list refresh markers and folders before the list fragment
            // handles the result.
            if (requestCode == CommonCodes.RESULT_CODE_BUCKET_REST_LIST_EDIT || requestCode == CommonCodes.RESULT_CODE_BUCKET_REST_SHARE) {
                updateFolderAndMap()
            }
            val fragment = childFragmentManager.findFragmentByTag("BucketRestListFragment")
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
        else {
            // 하위 Fragment가 보이지 않을 때의 결과 처리
            if (requestCode == CommonCodes.RESULT_CODE_BUCKET_REST_MOD) {
                // Only the restaurant edit request code is handled here; others are dropped.
                onBucketRestModResult(resultCode, data)
            }
        }
    }

}
