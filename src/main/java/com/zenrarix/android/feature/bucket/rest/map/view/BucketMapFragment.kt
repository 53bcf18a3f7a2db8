/*
 * Shows a bucket folder's restaurants on a Naver map, with a horizontally snapping card list below
 * that stays in step with the map markers. onCreate passes saved state or fragment arguments to
 * BucketRestMapViewModel and registers the map client ID read from manifest meta-data.
 * onCreateView then wires the observers and views, and onMapReady configures the map and draws the
 * first markers with a camera fit. New results arrive through the model's filteredBucketRestList
 * LiveData, which redraws markers page by page (50 per page) without moving the camera. Marker
 * taps and list snaps both go through model.onMarkerClick; the selectedMarkerIdx observer then
 * restyles the markers, moves the camera and scrolls the list, while re-search, the more button
 * and reaching the list's end request pages for the area stored in rect.
 */
package com.zenrarix.android.feature.bucket.rest.map.view

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.binding.BucketRestMapBinding

import com.zenrarix.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.map.adapter.BucketRestMapListAdpater
import com.zenrarix.android.feature.bucket.rest.map.viewmodel.BucketRestMapViewModel
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.NaverMapSdk
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage

import dialog.SnapScrollHelper

import infowindow.InfoWindowAdapter

import map.MapMarker

class BucketMapFragment : BaseFragment(), View.OnClickListener, OnMapReadyCallback, Overlay.OnClickListener,
    SnapScrollHelper.SnapListener {

    /**
     * Created on first access through a factory that takes the application; onCreate touches it
     * first, so the ViewModel exists before any observer is registered.
     */
    private val model by lazy {
        ViewModelProvider(this, BaseViewModel.ViewModelFactory(requireActivity().application))
            .get(BucketRestMapViewModel::class.java)
    }

    /**
     * Set in onMapReady and null until then, so camera moves, the more button and re-search do
     * nothing before the map is ready.
     */
    private var mNaverMap: NaverMap? = null
    /**
     * True after the more button is pressed and reset by reSearch; while it is true, a new list
     * result leaves the re-search button as it is.
     */
    private var isMore = false
    private var isResearch = false
    /**
     * Backing field for the view binding, cleared in onDestroyView; binding throws if read after
     * that, which is why the overlay click handler checks _binding first.
     */
    private var _binding: BucketRestMapBinding? = null
    private val binding: BucketRestMapBinding
        get() = _binding!!

    private lateinit var restaurantAdapter: BucketRestMapListAdpater
    /**
     * One-based page number; pages hold 50 items, so page n covers list positions (n - 1) * 50
     * until n * 50. reSearch resets it to 1.
     */
    private var loadPage = 1
    /**
     * Markers indexed by list position: items without coordinates get a detached placeholder, so
     * indexOf on a tapped marker gives the same index the adapter and the model use.
     */
    private val mRestMarkerList = arrayListOf<Marker>()
    /**
     * Positions of placed markers only, used by initNaverMap to centre or fit the camera.
     */
    var latLngList = arrayListOf<LatLng>()
    private var myLocMarker: Marker? = null
    private var isDrag = false
    /**
     * Last searched area as "swLng,swLat,neLng,neLat"; empty until reSearch runs, and reused by
     * paging requests so that later pages come from the same area.
     */
    private var rect = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 스크린 다시 켰을 때 Fragment State Save 처리
         */
        var vBfid = ""
        var bucketFolderName = ""
        var distanceSortFlag = false
        var bucketRestList = arrayListOf<BucketRestData>()
        var totalCnt = 0
        // Saved state wins when it holds v_bfid; otherwise the same keys are read from the
        // arguments, each falling back to an empty string, false, an empty list or 0.
        if (savedInstanceState?.containsKey("v_bfid") == true) {
            vBfid = savedInstanceState.getString("v_bfid", "")
            bucketFolderName = savedInstanceState.getString("bucket_folder_name", "")
            distanceSortFlag =
                savedInstanceState.getBoolean("distance_sort_flag", false)
            bucketRestList = savedInstanceState.getSerializable(
                "bucket_rest_list"
            ) as? ArrayList<BucketRestData> ?: arrayListOf()
            totalCnt = savedInstanceState.getInt("totalCnt", 0)
        } else {
            vBfid = arguments?.getString("v_bfid") ?: ""
            bucketFolderName = arguments?.getString("bucket_folder_name") ?: ""
            distanceSortFlag = arguments?.getBoolean("distance_sort_flag") ?: false
            bucketRestList = arguments?.getSerializable(
                "bucket_rest_list"
            ) as? ArrayList<BucketRestData> ?: arrayListOf()
            totalCnt = arguments?.getInt("totalCnt") ?: 0
        }
        // When the current location is unknown, null coordinates are passed on to the model.
        model.initData(
            vBfid,
            bucketFolderName,
            distanceSortFlag,
            bucketRestList,
            mainFragment.currentLocation?.latitude,
            mainFragment.currentLocation?.longitude,
            totalCnt
        )
        // Registers the Naver Cloud client ID from the manifest meta-data with NaverMapSdk before
        // the map fragment asks for a map; if the key is absent, only an error is logged.
        try {
            val ai = requireContext().packageManager.getApplicationInfo(
                requireContext().packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            bundle?.let {
                val clientId: String? = bundle.getString("com.naver.maps.map.NCP_KEY_ID")
                clientId?.let {
                    NaverMapSdk.getInstance(requireContext()).setClient(NaverMapSdk.NaverCloudPlatformClient(clientId))
                } ?: let {
                    ULog.e("BucketRestMapFragment_onCreate", "clientID=$clientId")
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Observers are registered before init, but LiveData delivers values only once the view
     * lifecycle is started, and by then init has assigned restaurantAdapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BucketRestMapBinding.inflate(layoutInflater, container, false)
        setObserver()
        init()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mainFragment.enterFullscreenLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Leaves full screen when the view goes away, pairing with the enterFullscreenLayout call
        // made on every resume.
        mainFragment.exitFullscreenLayout()
    }

    /**
     * 맛집 Marker On/Off
     */
    override fun onClick(overlay: Overlay): Boolean {
        // The returned value tells the SDK whether the tap was consumed; throttled taps and taps
        // arriving after the view is gone return false.
        if (!mainFragment.isThrottleClick()) {
            return false
        }
        if (_binding == null) {
            return false
        }
        when (overlay) {
            is Marker -> {
                // A tap on a marker and a tap on its info window both resolve to the marker's list
                // position; a marker not in the list gives -1 from indexOf.
                val markerIdx = mRestMarkerList.indexOf(overlay)
                return model.onMarkerClick(markerIdx)
            }

            is InfoWindow -> {
                val marker = overlay.marker
                if (marker != null) {
                    val markerIdx = mRestMarkerList.indexOf(marker)
                    return model.onMarkerClick(markerIdx)
                } else {
                    return false
                }
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        if (!mainFragment.isThrottleClick()) {
            return
        }
        when (v?.id) {
            R.id.back_card -> {
                requireActivity().onBackPressed()
            }

            R.id.img_rest, R.id.rest_detail_container, R.id.img_call -> {
                // Opens the profile only when the clicked view carries a BucketRestData under
                // common_tag; any other tag is only logged.
                val data: BucketRestData? = v?.getTag(R.id.common_tag) as? BucketRestData
                if (data != null) {
                    mainFragment.showTabLayout()
                    mainFragment.exitFullscreenLayout()
                    openProfile(data.vRid)
                } else {
                    ULog.e("BucketRestMapFragment", "Invalid tag type: ${v?.getTag(R.id.common_tag)?.javaClass}")
                }
            }

            // Searches the area now on screen and hides the button until the next user gesture
            // shows it again.
            R.id.bucket_rest_map_re_search -> {
                isResearch = true
                setResearchBtnVisible(false)
                reSearch()
            }

            R.id.bucket_map_more -> {
                isMore = true
                ULog.e(
                    "BucketRestMapFragment",
                    "bucketRestCnt= ${model.bucketRestCnt}  totalCnt= ${model.totalCnt.value}"
                )
                if (mNaverMap != null) {
                    // Requests the next page of the area last searched; because isMore is set, the
                    // re-search button keeps its state when the result arrives.
                    loadPage++
                    val token = DiningSession.getInstance(requireContext()).getTOKEN()
                    model.requestBucketRestListResearch(token, loadPage, rect)
                }
            }

            R.id.cur_location_icon -> {
                mNaverMap?.let { naverMap ->
                    val lat = mainFragment.currentLocation?.latitude ?: Double.NaN
                    val lng = mainFragment.currentLocation?.longitude ?: Double.NaN
                    if (!lat.isNaN() && !lng.isNaN()) {
                        val mCoord = LatLng(lat, lng)
                        val cameraUpdate = CameraUpdate.scrollTo(mCoord)
                            .animate(CameraAnimation.Linear, 300L)
                        naverMap.moveCamera(cameraUpdate)
                    }
                    // Waits as long as the 300 ms camera animation, so reSearch reads the content
                    // bounds after the move.
                    Handler().postDelayed({ reSearch() }, 300)
                }
            }
        }
    }

    override fun onMapReady(naverMap: NaverMap) {
        ULog.d("BucketRestMapFragment", "onMapReady")

        mNaverMap = naverMap

        // The built-in zoom buttons and scale bar are hidden, all gestures stay on, and the logo
        // sits bottom-right, 10 dp up.
        naverMap.uiSettings?.let {
            it.setScaleBarEnabled(false)
            it.setZoomControlEnabled(false)
            it.setScrollGesturesEnabled(true)
            it.setZoomGesturesEnabled(true)
            it.setTiltGesturesEnabled(true)
            it.setRotateGesturesEnabled(true)
            it.setStopGesturesEnabled(false)
            it.setLogoGravity(Gravity.RIGHT or Gravity.BOTTOM)
            it.setLogoMargin(0, 0, 0, ConvertUtil.DpToPixel(requireContext(), 10))
        }

        mNaverMap?.let {
            val marginLeft = ConvertUtil.DpToPixel(requireContext(), 20)
            val marginRight = ConvertUtil.DpToPixel(requireContext(), 15)
            val marginTop = ConvertUtil.DpToPixel(requireContext(), 100)
            val marginBottom = ConvertUtil.DpToPixel(requireContext(), 134)
            // Content padding keeps the top 100 dp and bottom 134 dp out of contentBounds, which
            // reSearch sends as the search area, and out of the fitBounds framing in initNaverMap.
            it.setContentPadding(marginLeft, marginTop, marginRight, marginBottom)
            it.addOnCameraChangeListener(onCameraChangeListener)
        }
        // Markers are drawn only after mNaverMap is set, so they attach to the map; this is the
        // only place where the camera is fitted to all markers.
        initNaverMap()
    }

    /**
     * TITLE 변경
     */
    private fun setTitle(bucketTitle: String, totalCnt: Int) {
        binding.titleText.text =
            requireContext().resources.getString(R.string.bucket_rest_map_title, bucketTitle, totalCnt.toString())
    }

    /**
     * 화면 초기화
     */
    private fun init() {
        /**
         * 리스트 스냅기능 추가
         */
        val snapHelper = LinearSnapHelper()
        // The adapter is built on the model's list and gets this fragment as click listener, so
        // card clicks reach onClick(View).
        restaurantAdapter = BucketRestMapListAdpater(model.bucketRestList, requireContext(), this)

        val mapFragment = childFragmentManager.findFragmentById(R.id.bucket_rest_map_fragment)
                as MapFragment
        // onMapReady is called back asynchronously once the map is available.
        mapFragment.getMapAsync(this)

        binding.backCard.setOnClickListener(this)
        binding.bucketRestMapReSearch.setOnClickListener(this)
        binding.bucketMapMore.setOnClickListener(this)
        binding.curLocationIcon.setOnClickListener(this)

        // The current-location button appears only when GPS is enabled and location permission is
        // granted.
        binding.curLocationIcon.visibility =
            if (getLocationManager().checkGpsEnable(requireContext())
                && getLocationManager().checkLocationPermission(requireActivity())
            ) View.VISIBLE else View.GONE


        binding.restaurantList.setLayoutManager(
            WrapContentLinearLayoutManager(requireContext(),
                RecyclerView.HORIZONTAL, false
            )
        )

        binding.restaurantList.adapter = restaurantAdapter
        binding.restaurantList.itemAnimator = null
        binding.restaurantList.addOnScrollListener(onScrollListener)
        // LinearSnapHelper settles a card after a fling, and SnapScrollHelper reports the snapped
        // position to onSnapped, which selects the matching marker.
        snapHelper.attachToRecyclerView(binding.restaurantList)
        binding.restaurantList.addOnScrollListener(SnapScrollHelper(snapHelper, this, false))
        setLayoutMarginTop()
        setTitle(model.bucketFolderName, model.bucketRestCnt)
    }

    /**
     * 상단 가이드라인 위치 변경
     *
     */
    private fun setLayoutMarginTop() {
        // Uses the platform status_bar_height dimension plus 10 dp, or 35 dp if that dimension is
        // not found; for example, a 24 dp status bar puts the guideline at 34 dp.
        val resourceId: Int = requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
        val top: Int = if (resourceId > 0) {
            requireContext().resources.getDimensionPixelSize(resourceId) + ConvertUtil.DpToPixel(requireContext(), 10)
        } else {
            ConvertUtil.DpToPixel(requireContext(), 35)
        }
        binding.titleTopGuideline.setGuidelineBegin(top)
    }

    /**
     * 카메라 이벤트 핸들러
     */
    private val onCameraChangeListener = NaverMap.OnCameraChangeListener { reason, animated ->
        ULog.e("BucketRestMapFragment", "onCameraChangeListener   reason=$reason")
        // Reason -1 is the SDK's gesture reason, so only user drags and pinches show the re-search
        // button; camera moves made by this class leave it as it is.
        if (reason == -1) {
            setResearchBtnVisible(true)
        }
    }

    /**
     * UI 업데이트
     */
    private fun setObserver() {
        /**
         * 프로그레스바 표시
         */
        model.progressFlag.observe(viewLifecycleOwner) {
            if (it) {
                showProgress("")
            } else {
                dismissProgress()
            }
        }

        /**
         * 네트워크 실패 시 토스트 메세지
         */
        model.exceptionData.observe(viewLifecycleOwner) { data ->
            (data.message ?: data.toString()).let {
                // Errors and API failures clear the progress flag, so the spinner does not stay up
                // after a failed request.
                model.setProgressFlag(false)
                showErrorToastMessage()
                ULog.e("BucketRestMapFragment", it, data)
            }
        }

        model.apiFailMsg.observe(viewLifecycleOwner) {
            model.setProgressFlag(false)
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        model.location.observe(viewLifecycleOwner) { location ->
            location?.let {
                ULog.d("BucketRestMapFragment", "Location is Updated, $location")
                // Only moves an existing location marker; the marker itself is created in
                // changeMap and initNaverMap.
                onCurLocationMarkerChanged(location.first, location.second)
            }
        }

        // The model keeps the previous index, so the old marker can be restyled before the new one
        // is highlighted.
        model.selectedMarkerIdx.observe(viewLifecycleOwner) { idx ->
            onSelectedMarkerChanged(model.prevSelectedMarkerIdx, idx!!)
        }

        model.filteredBucketRestList.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                setEmptyToastMsg()
            }

            // The title shows the model's totalCnt, not the size of the loaded list; with 50 of
            // 120 loaded it shows 120.
            setTitle(model.bucketFolderName, model.totalCnt.value!!)
            restaurantAdapter.update(list, model.distanceSortFlag)
            // Redraws markers without moving the camera, so a re-search or a new page keeps the
            // user's view.
            changeMap()
            setMoreSearchBtnVisible()
            // A re-search result hides the re-search button; a page from the more button leaves it
            // as it was.
            if (!isMore) {
                setResearchBtnVisible(false)
            }
            model.setProgressFlag(false)
        }
    }

    /**
     * 현재 위치 업데이트
     */
    private fun onCurLocationMarkerChanged(lat: Double, lng: Double) {
        // Does nothing while no location marker exists.
        myLocMarker?.position = LatLng(lat, lng)
    }

    /**
     * 선택된 [Marker] 처리
     */
    private fun onSelectedMarkerChanged(prevSelectedMarkderIdx: Int, targetMarkderIdx: Int) {
        ULog.e("BucketRestMapFragment", "Changed_mRestMarkerLists= $mRestMarkerList")
        /** 기존 marker */
        mRestMarkerList.getOrNull(prevSelectedMarkderIdx)?.also {
            it.setIcon(
                OverlayImage.fromResource(
                    resources.getIdentifier(
                        "marker_bucketrestmap_unselect",
                        "drawable",
                        "com.zenrarix"
                    )
                )
            )
            // Restores the unselected stacking, where earlier items sit higher: index 2 gives the
            // marker 394 and its info window 393, which matches changeMap's 400 - markerIdx * 2
            // with markerIdx = index + 1.
            it.setGlobalZIndex(
                400 - ((prevSelectedMarkderIdx + 1) * 2)
            )

            /** MapMarker */
            val tag = it.getTag()
            if (tag is MapMarker) {
                tag.setSelected(false)
            }

            /** InfoWindow */
            it.infoWindow?.also { info ->
                info.setGlobalZIndex(
                    399 - ((prevSelectedMarkderIdx + 1) * 2)
                )
                // invalidate makes the info window redraw its content after the tag's selected
                // flag has changed.
                info.invalidate()
            }
        }

        /** 새로 클릭된 marker */
        val targeMarker = mRestMarkerList.getOrNull(targetMarkderIdx)
        targeMarker?.also {
            ULog.e("BucketRestMapFragment", "targetLatLng= ${it.getPosition()}")


            /** Marker */
            it.setIcon(OverlayImage.fromResource(resources.getIdentifier("marker_bucketrestmap_select","drawable","com.zenrarix")))
            // 1000 and 999 put the selected marker and its label above every marker this class
            // places, including the location marker at 400.
            it.setGlobalZIndex(1000)

            /** MapMarker */
            val tag = it.getTag()
            if (tag is MapMarker) {
                tag.setSelected(true)
            }

            /** InfoWindow */
            it.infoWindow?.also { info ->
                info.setGlobalZIndex(999)
                info.invalidate()
            }
        }
        // Only a valid position moves the camera and the card list; the list scroll is posted so
        // that it runs after pending layout.
        val position = targeMarker?.getPosition()?.takeIf { it.isValid }
        position?.let {
            val cameraUpdate = CameraUpdate.scrollTo(position)
                .animate(CameraAnimation.Linear, 300L)
            mNaverMap?.moveCamera(cameraUpdate)
            binding.restaurantList.post {
                binding.restaurantList.scrollToPosition(targetMarkderIdx)
            }
        }
    }

    /**
     * [입력한 태그] Infowindow
     */
    private val markerInfoWindowAdapter by lazy { InfoWindowAdapter(requireContext()) }

    /**
     * 목록 변경 시 마커 갱신 (카메라 이동 없음)
     */
    private fun changeMap() {
        // Builds the markers the same way as initNaverMap but leaves the camera where it is.
        myLocMarker?.setMap(null)
        myLocMarker = null

        var markerIdx = 1
        // Page 1 removes every restaurant marker and starts over; a later page keeps the existing
        // markers and numbers new ones from its first item, so page 3 starts at markerIdx 101 and
        // list position 100.
        if (loadPage == 1) {
            for (marker in mRestMarkerList) {
                marker.setMap(null)
            }
            mRestMarkerList.clear()
            latLngList = arrayListOf()
        } else {
            /** [스크롤] 마커 추가 처리 */
            markerIdx = (loadPage - 1) * 50 + 1
        }

        val myLat = model.location.value?.first
        val myLng = model.location.value?.second
        if (myLat != null && myLng != null) {
            // The location marker is rebuilt on each redraw from the model's last location, at
            // z-index 400, which places it above every unselected marker and info window.
            val myMarker = Marker().apply {
                setPosition(LatLng(myLat, myLng))
                setIcon(OverlayImage.fromResource(R.drawable.ic_my_loc_marker_36))
                setWidth(ConvertUtil.DpToPixel(requireContext(), 50))
                setHeight(ConvertUtil.DpToPixel(requireContext(), 50))
                setGlobalZIndex(400)
                setMap(mNaverMap)
            }
            myLocMarker = myMarker
        }
        // Loops from the first position of the current page to the end of the list, so page 1
        // covers everything.
        for (idx in (loadPage - 1) * 50 until model.filteredBucketRestList.value!!.size) {
            val item = model.filteredBucketRestList.value!![idx]
            val lat = item.lat.toDouble()
            val lng = item.lng.toDouble()

            // Items with a coordinate of -1.0 get no marker on the map, but markerIdx still
            // advances and a detached marker holds their slot, so numbers keep matching list positions.
            if ((lat == -1.0) || (lng == -1.0)) {
                markerIdx++
                mRestMarkerList.add(Marker())
                continue
            }

            // selectedMarkerIdx is a zero-based list position while markerIdx is one-based, hence
            // the + 1; with no selection, -1 + 1 = 0 matches no marker.
            val selectedMarkerIdx = model.selectedMarkerIdx.value ?: -1
            ULog.e("BucketRestMapFragment", "initNaverMap_selectedMarkderIdx=$selectedMarkerIdx")
            val isSelected = (markerIdx == (selectedMarkerIdx + 1))
            val drawableID =
                if (isSelected) "marker_bucketrestmap_select" else "marker_bucketrestmap_unselect"
            val marker = Marker().apply {
                setWidth(ConvertUtil.DpToPixel(requireContext(), 22))
                setHeight(ConvertUtil.DpToPixel(requireContext(), 37))
                setPosition(LatLng(lat, lng))
                setIcon(
                    OverlayImage.fromResource(
                        resources.getIdentifier(
                            drawableID,
                            "drawable",
                            "com.zenrarix"
                        )
                    )
                )
                // The unselected z-index falls by 2 per item, so each marker sits just above its
                // own info window and below earlier items: markerIdx 1 gives 398 and 397,
                // markerIdx 2 gives 396 and 395.
                setGlobalZIndex(if (isSelected) 1000 else (400 - markerIdx * 2))
                setOnClickListener(this@BucketMapFragment)
                // MapMarker carries the one-based number, the name and the selected flag;
                // onSelectedMarkerChanged reads it back to flip the flag.
                setTag(MapMarker(markerIdx, item.nm, "", isSelected))
                setMap(mNaverMap)
            }

            val infoWindow = InfoWindow().also {
                it.setAdapter(markerInfoWindowAdapter)
                // The label is anchored at its left middle and shifted by -19 dp and -11 dp from
                // the marker it is opened on.
                it.setAnchor(PointF(0f, 0.5f))
                it.setOffsetX(-ConvertUtil.DpToPixel(requireContext(), 19))
                it.setOffsetY(-ConvertUtil.DpToPixel(requireContext(), 11))
                it.setGlobalZIndex(if (isSelected) 999 else (399 - markerIdx * 2))
                it.setOnClickListener(this@BucketMapFragment)
                // open attaches the info window to the marker; a tap on it goes to
                // onClick(Overlay), which resolves the owning marker.
                it.open(marker)
            }

            markerIdx++
            mRestMarkerList.add(marker)

            // Only placed markers are added here, so latLngList can be shorter than
            // mRestMarkerList.
            latLngList.add(marker.getPosition())
        }
    }

    /**
     * 네이버 지도 빌드
     */
    private fun initNaverMap() {
        // Runs the same marker rebuild as changeMap, then moves the camera to show the placed
        // markers.
        myLocMarker?.setMap(null)
        myLocMarker = null

        var markerIdx = 1
        if (loadPage == 1) {
            for (marker in mRestMarkerList) {
                marker.setMap(null)
            }
            mRestMarkerList.clear()
            latLngList = arrayListOf()
        } else {
            /** [스크롤] 마커 추가 처리 */
            markerIdx = (loadPage - 1) * 50 + 1
        }

        val myLat = model.location.value?.first
        val myLng = model.location.value?.second
        if (myLat != null && myLng != null) {
            val myMarker = Marker().apply {
                setPosition(LatLng(myLat, myLng))
                setIcon(OverlayImage.fromResource(R.drawable.ic_my_loc_marker_36))
                setWidth(ConvertUtil.DpToPixel(requireContext(), 50))
                setHeight(ConvertUtil.DpToPixel(requireContext(), 50))
                setGlobalZIndex(400)
                setMap(mNaverMap)
            }
            myLocMarker = myMarker
        }
        for (idx in (loadPage - 1) * 50 until model.filteredBucketRestList.value!!.size) {
            val item = model.filteredBucketRestList.value!![idx]
            val lat = item.lat.toDouble()
            val lng = item.lng.toDouble()

            if ((lat == -1.0) || (lng == -1.0)) {
                markerIdx++
                mRestMarkerList.add(Marker())
                continue
            }

            val selectedMarkerIdx = model.selectedMarkerIdx.value ?: -1
            val isSelected = (markerIdx == (selectedMarkerIdx + 1))
            val drawableID =
                if (isSelected) "marker_bucketrestmap_select" else "marker_bucketrestmap_unselect"
            val marker = Marker().apply {
                setWidth(ConvertUtil.DpToPixel(requireContext(), 22))
                setHeight(ConvertUtil.DpToPixel(requireContext(), 37))
                setPosition(LatLng(lat, lng))
                setIcon(
                    OverlayImage.fromResource(
                        resources.getIdentifier(
                            drawableID,
                            "drawable",
                            "com.zenrarix"
                        )
                    )
                )
                setGlobalZIndex(if (isSelected) 1000 else (400 - markerIdx * 2))
                setOnClickListener(this@BucketMapFragment)
                setTag(MapMarker(markerIdx, item.nm, "", isSelected))
                setMap(mNaverMap)
            }

            val infoWindow = InfoWindow().also {
                it.setAdapter(markerInfoWindowAdapter)
                it.setAnchor(PointF(0f, 0.5f))
                it.setOffsetX(-ConvertUtil.DpToPixel(requireContext(), 19))
                it.setOffsetY(-ConvertUtil.DpToPixel(requireContext(), 11))
                it.setGlobalZIndex(if (isSelected) 999 else (399 - markerIdx * 2))
                it.setOnClickListener(this@BucketMapFragment)
                it.open(marker)
            }

            markerIdx++
            mRestMarkerList.add(marker)

            latLngList.add(marker.getPosition())
        }

        ULog.e("BucketRestMapFragment", "initNaverMap_latLngList=$latLngList, mRestMarkerList=$mRestMarkerList")

        // With no placed marker the camera stays put. A single marker is scrolled to, since one
        // point gives no bounds to fit, and two or more are fitted by their bounds.
        if (latLngList.isNotEmpty()) {
            mNaverMap?.let { naverMap ->
                val cameraUpdate = if (latLngList.size == 1) {
                    CameraUpdate.scrollTo(latLngList.first())
                        .animate(CameraAnimation.Fly, 300L)
                } else {
                    val latLngBounds = LatLngBounds.Builder()
                        .include(latLngList).build()
                    CameraUpdate.fitBounds(latLngBounds)
                        .animate(CameraAnimation.Fly, 300L)
                }
                naverMap.moveCamera(cameraUpdate)
            }
        }
    }

    /**
     * 현재 지도 영역으로 재검색
     */
    private fun reSearch() {
        mNaverMap?.let {
            // contentBounds is the visible area inside the content padding set in onMapReady.
            val latLngRect = it.contentBounds
            val swLat = latLngRect.southWest.latitude
            val swLng = latLngRect.southWest.longitude
            val neLat = latLngRect.northEast.latitude
            val neLng = latLngRect.northEast.longitude
            // Longitude comes before latitude in each corner, south-west first and then
            // north-east.
            rect = "$swLng,$swLat,$neLng,$neLat"
            // A new area starts paging again from page 1, so changeMap clears the old markers when
            // the result arrives.
            loadPage = 1
            isMore = false
            val token = DiningSession.getInstance(requireContext()).getTOKEN()
            model.requestBucketRestListResearch(token, loadPage, rect)
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            ULog.d("BucketRestMapFragment", "newState=$newState")
            // Reacts only when the list cannot scroll further right and has actually been
            // scrolled, so a list that fits without scrolling does not trigger paging.
            if (!recyclerView.canScrollHorizontally(1)) {
                if (recyclerView.computeHorizontalScrollOffset() > 0) {    // 마지막에 도달
                    // Loads more only when the total exceeds what the loaded pages hold and the
                    // current page came back full; with a total of 120 on page 2, 120 - 100 = 20 >
                    // 0 and 100 loaded items, so page 3 is requested.
                    if (model.totalCnt.value!! - (loadPage * 50) > 0 &&
                        model.filteredBucketRestList.value!!.size >= loadPage * 50) {
                        loadPage++    // 해당 50개 데이터를 다 읽었으므로 cursor 값을 1 증가시켜줌.
                        val token = DiningSession.getInstance(requireContext()).getTOKEN()
                        model.requestBucketRestListResearch(token, loadPage, rect)
                    } else {
                        // Otherwise only the more button is refreshed, and it is hidden once every
                        // item is loaded.
                        setMoreSearchBtnVisible()
                    }
                }
            }
        }
    }

    /**
     * [스크롤] 더보기 버튼 on/off
     */
    private fun setMoreSearchBtnVisible() {
        ULog.e(
            "BucketRestMapFragment",
            "setMoreSearchBtnVisible= ${model.filteredBucketRestList.value!!.size} totalCnt = ${model.totalCnt.value}"
        )
        // Visible while fewer items are loaded than the total, for example 50 of 120.
        binding.bucketMapMore.visibility =
            if (model.filteredBucketRestList.value!!.size < model.totalCnt.value!!) View.VISIBLE else View.GONE
    }

    /**
     * [재검색 버튼] on/off
     */
    private fun setResearchBtnVisible(isVisible: Boolean) {
        ULog.e("BucketRestMapFragment", "재검색 버튼: $isVisible")
        binding.bucketRestMapReSearch.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /* 결과 없음 안내 다이얼로그 표시 */
    fun setEmptyToastMsg() {
        // The dialog cannot be cancelled by the user and closes itself after 2000 ms.
        val mCustomDialog = Dialog(mContext, R.style.DialogThemeCustomProgressNoDim)
        mCustomDialog.setContentView(R.layout.bucket_rest_map_empty)
        if (mCustomDialog.window != null)
            mCustomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mCustomDialog.setCancelable(false)
        mCustomDialog.show()
        Handler().postDelayed(
            { mCustomDialog.dismiss() },
            2000
        )
    }

    override fun onDragged(index: Int) {}

    /**
     * A snapped card selects the same index a tapped marker would, so both paths end in
     * onSelectedMarkerChanged.
     */
    override fun onSnapped(index: Int) {
        ULog.d("BucketRestMapFragment_onSnapped", "position=$index")
        isDrag = true
        model.onMarkerClick(index)
    }

    companion object {
        private const val TAG = "BucketRestMapFragment"
    }

}
