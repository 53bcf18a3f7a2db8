/*
 * Shows one restaurant on a Naver map with its own marker and info window, tracks the user's
 * location and device heading, and opens an external navigation app from a bottom sheet. onCreate
 * reads the restaurant position, name, address and title from saved state or arguments;
 * onCreateView builds the view and requests the map, and onMapReady places the restaurant marker.
 * Location fixes arrive in onLocationChanged and are routed by mapNavigationMode, while
 * rotation-vector events turn either the user marker or the camera. Flags shared by these
 * callbacks decide when a fix or a sensor event may move the camera.
 */
package com.zenrarix.android.feature.shopprofile

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PointF
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.R
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.navi.NaviData
import com.zenrarix.android.common.navi.NaviUtil
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.main.MainFragment
import com.zenrarix.android.feature.shopprofile.adapter.DialogNaviBottomPopupAdapter
import com.zenrarix.android.feature.shopprofile.util.LocationUtilsForProfileMap
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.CameraUpdateParams
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.NaverMapSdk
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import app.binding.ShopProfileMapBinding
import decoration2.HorizontalSpacingDecoration
import infowindow.InfoWindowAdapter
import kotlin.math.sqrt
import map.MapMarker

class ShopProfileMapFragment : BaseFragment(),
    View.OnClickListener, OnMapReadyCallback, LocationUtilsForProfileMap.OnLocationChangeListener {

    /**
     * Both flags only decide, in onDestroyView, whether the main tab layout is shown again; they
     * are saved and restored with the other values.
     */
    private var isFromBucket = false
    private var isFromBucketList = false

    private var restaurantName = ""
    private var address = ""
    private var title = ""
    /**
     * Restaurant position; onCreate finishes the activity when it is null after restoring, so
     * later code expects it to be set.
     */
    private var restLatLng: LatLng? = null
    private var naverMap: NaverMap? = null

    private lateinit var sensorManager: SensorManager
    private lateinit var rotationVector: Sensor
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Gate for the rotation sensor: changeNavigationMode clears it, and only the finish or cancel
     * callback of the framing move in frameUserAndRestaurant sets it, so heading events are
     * ignored until that move ends.
     */
    private var canUserBearingChange = false
    /**
     * Magnetic declination in degrees added to the sensor azimuth; it stays 0 until a fix arrives
     * in mode 1 or 2, because mode 0 never recomputes it.
     */
    private var declination = 0f
    private var deviceHasGyroSensor = false
    /**
     * Starts true, so the first fix in whichever mode is active does the one-time camera move for
     * that mode; each mode switch sets it again.
     */
    private var isNavigationModeChanged = true
    /**
     * Set false by a user gesture on the map and true by any other camera change, including this
     * fragment's own moves, so in modes 1 and 2 a sensor-driven camera move also resumes
     * following.
     */
    private var isCameraFollwUser = true
    /**
     * While false, onLocationChanged drops every fix; it is cleared just before the framing move
     * and set again by that move's callbacks.
     */
    private var isCameraAnimationFinished = true

    private lateinit var locationUtils: LocationUtilsForProfileMap
    lateinit var markerInfoWindowAdapter: InfoWindowAdapter

    /**
     * 0 shows the user without following, 1 follows the user with a fixed map bearing and turns
     * the marker, 2 follows the user and turns the map with the device heading.
     */
    private var mapNavigationMode = 0
    private var myLocMarker: Marker? = null
    private var restMarker: Marker? = null

    /**
     * 16 floats is the 4x4 form that both getRotationMatrixFromVector and getOrientation accept;
     * it is reused for every sensor event.
     */
    private var rotationMatrix = FloatArray(16)

    private var _binding: ShopProfileMapBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertion throws outside
     * that span.
     */
    private val binding: ShopProfileMapBinding
        get() = _binding!!

    private val onNaviLayoutClickListener = object : DialogNaviBottomPopupAdapter.OnNaviLayoutClickListener {
        override fun onNaviLayoutClicked(index: Int) {
            // Nothing happens when the name or address is empty, and indexes other than 0, 1 and 2
            // only build the data; each handled case dismisses the sheet before starting the app.
            if (restaurantName.isNotEmpty() && address.isNotEmpty()) {
                val naviData = NaviData().apply {
                    szDestName = restaurantName
                    // The latitude goes to the fX setter and the longitude to the fY setter, as
                    // the navigation helpers receive them.
                    setfX(restLatLng?.latitude.toString())
                    setfY(restLatLng?.longitude.toString())
                    address = this@ShopProfileMapFragment.address
                }

                when (index) {
                    0 -> {
                        bottomSheetDialog?.dismiss()
                        NaviUtil.startKakaoMapNavi(requireContext(), naviData)
                    }
                    1 -> {
                        bottomSheetDialog?.dismiss()
                        NaviUtil.startTMapNavi(requireContext(), naviData)
                    }
                    2 -> {
                        bottomSheetDialog?.dismiss()
                        NaviUtil.startNaverMapNavi(requireContext(), naviData)
                    }
                }
            }
        }
    }

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            try {
                // orientationAngles[0] is the azimuth in radians in -π..π. It is converted to
                // degrees, corrected by the declination and shifted into 0..360, so -90° becomes 270°.
                if (event != null && event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                    val orientationAngles = FloatArray(3)
                    SensorManager.getOrientation(rotationMatrix, orientationAngles)

                    val angle = Math.toDegrees(orientationAngles[0].toDouble()).toFloat() + declination
                    val angleCompensation = if (angle < 0f) {
                        angle + 360f
                    } else {
                        angle % 360f
                    }

                    ULog.d("ProfileMapKtFragment_onSensorChanged", "canUserBearingChange=$canUserBearingChange")
                    // Mode 2 turns the camera to the heading, mode 1 only turns the user marker,
                    // and mode 0 ignores the event.
                    if (canUserBearingChange && mapNavigationMode == 2) {
                        updateCameraWithBearing(angleCompensation)
                    } else if (canUserBearingChange && mapNavigationMode == 1) {
                        updateLocationOverlayWithBearing(angleCompensation)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws if the activity has no fragment tagged with MainFragment's
        // simple name, so this screen must be opened inside it.
        mainFragment = requireActivity().supportFragmentManager.findFragmentByTag(
            MainFragment::class.simpleName) as MainFragment

        // On recreation all values are restored from the saved bundle. On first creation they are
        // read from the arguments.
        savedInstanceState?.let { bundle ->
            restLatLng = bundle.getParcelable<LatLng>("latLng")
            restaurantName = bundle.getString("restaurant_name") ?: ""
            address = bundle.getString("address") ?: ""
            title = bundle.getString("title") ?: ""
            isFromBucket = bundle.getBoolean("isFromBucket", false)
            isFromBucketList = bundle.getBoolean("isFromBucketList", false)
        } ?: run {
            arguments?.let { bundle ->
                restLatLng = bundle.getParcelable<LatLng>("latLng")
                restaurantName = bundle.getString("restaurant_name") ?: ""
                address = bundle.getString("address") ?: ""
                title = bundle.getString("title") ?: ""
                isFromBucket = bundle.getBoolean("isFromBucket", false)
                isFromBucketList = bundle.getBoolean("isFromBucketList", false)
            }
        }
        // Without a restaurant position there is nothing to show, so the activity is finished and
        // the map client setup below is skipped.
        if (restLatLng == null) {
            requireActivity().finish()
            return
        }

        try {
            // The Naver map client ID is read from the manifest meta-data; if the meta-data bundle
            // is missing nothing is set, and if only the key is missing an error is logged.
            val applicationInfo = requireContext().packageManager.getApplicationInfo(requireContext().packageName, PackageManager.GET_META_DATA)
            val bundle = applicationInfo.metaData
            bundle?.let {
                val clientID = it.getString("com.naver.maps.map.NCP_KEY_ID")
                if (clientID != null) {
                    NaverMapSdk.getInstance(requireContext())
                        .setClient(NaverMapSdk.NaverCloudPlatformClient(clientID))
                } else {
                    ULog.e("MoreMapFragment_onCreate", "clientID=$clientID")
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ShopProfileMapBinding.inflateAndAttach(inflater, container, false)
        // init reads binding, so it must run after _binding is assigned.
        init()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("latLng", restLatLng)
        outState.putString("restaurant_name", restaurantName)
        outState.putString("address", address)
        outState.putString("title", title)
        outState.putBoolean("isFromBucket", isFromBucket)
        outState.putBoolean("isFromBucketList", isFromBucketList)
    }

    override fun onStart() {
        super.onStart()

        val sharedPref = requireContext().getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE)

        // rotationVector is lateinit and only assigned when the device has the sensor, so every
        // use is guarded by deviceHasGyroSensor.
        if (deviceHasGyroSensor) {
            sensorManager.registerListener(sensorListener, rotationVector, SensorManager.SENSOR_DELAY_UI)
        }

        // With permission, updates start on every onStart and stop in onStop. Without it, the
        // snackbar appears only after an earlier permission request has been recorded in the
        // shared preferences.
        if (locationUtils.checkLocationPermission()) {
            locationUtils.requestLocationUpdates()
        } else {
            if (sharedPref.getBoolean("location_has_requested", false)) {
                showLocationSnackBar(binding.navigationImage)
            }
        }
    }

    override fun onStop() {
        super.onStop()

        if (deviceHasGyroSensor) {
            sensorManager.unregisterListener(sensorListener)
        }
        locationUtils.removeLocationUpdates()
    }

    override fun onClick(view: View?) {
        // The click is handled only when isThrottleClick returns true.
        if (mainFragment.isThrottleClick()) {
            view?.let { v ->
                when (v.id) {
                    binding.backImage.id -> requireActivity().onBackPressed()
                    binding.naviPopupImage.id -> {
                        // Each tap builds a new sheet; the dismiss listener below clears the
                        // field, so a dismissed sheet is never reused.
                        val bottomSheetLayout: View = requireActivity().layoutInflater.inflate(R.layout.dialog_navi_bottom_sheet_layout, null)
                        bottomSheetDialog = BottomSheetDialog(requireActivity())

                        bottomSheetLayout.let {
                            bottomSheetDialog?.setContentView(it)

                            val listWidth = requireContext().resources.displayMetrics.widthPixels
                            val iconSize = ConvertUtil.DpToPixelRounded(requireContext(), 50)
                            val arrList = ArrayList(DialogNaviBottomPopupAdapter.VIEWTYPE_LIST) // 타입 목록
                            (0 until arrList.size).forEach {
                                val random = arrList.indices.random()
                                val temp = arrList[it]
                                arrList[it] = arrList[random]
                                arrList[random] = temp
                            }
                            // Width left after all icons are laid side by side; it is split into
                            // quarters for the spacing.
                            val remainingSpace = listWidth - (iconSize * arrList.size)

                            val rvNaviLayout = bottomSheetDialog?.findViewById<RecyclerView>(R.id.rvNaviLayout)
                            rvNaviLayout?.let {
                                rvNaviLayout.layoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                                rvNaviLayout.adapter = DialogNaviBottomPopupAdapter(arrList, onNaviLayoutClickListener, requireContext())
                                // When the icons fill or exceed the screen, fixed 29 dp and 46 dp
                                // spacings are used instead. Otherwise, for example, a 1080-pixel
                                // screen with icons totalling 450 pixels leaves 630, and integer
                                // division gives 157 pixels for each spacing value.
                                val itemSpacing = if (remainingSpace <= 0) {
                                    HorizontalSpacingDecoration(ConvertUtil.DpToPixelRounded(requireContext(), 29), ConvertUtil.DpToPixelRounded(requireContext(), 46))
                                } else {
                                    HorizontalSpacingDecoration(
                                        remainingSpace / 4,
                                        remainingSpace / 4
                                    )
                                }
                                rvNaviLayout.addItemDecoration(itemSpacing)
                            }

                            bottomSheetDialog?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
                                bottomSheetDialog?.dismiss()
                            }
                        }

                        bottomSheetDialog?.setOnDismissListener {
                            bottomSheetDialog = null
                        }
                        bottomSheetDialog?.show()
                    }
                    binding.navigationImage.id -> changeNavigationMode()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        mainFragment.hideTabLayout()
        mainFragment.enterFullscreenLayout()
        FAManager.sendScreenViewEvent(requireContext(), "profile_map")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tab layout is shown again only when this screen was not opened from a bucket or
        // bucket list; full screen is always left.
        if (!isFromBucket && !isFromBucketList) mainFragment.showTabLayout()
        mainFragment.exitFullscreenLayout()
        // Releasing the binding here keeps the fragment from holding the destroyed view.
        _binding = null
    }

    override fun onMapReady(naverMap: NaverMap) {
        ULog.d("ProfileMapKtFragment_onMapReady", "myLocMarker=$myLocMarker")
        this.naverMap = naverMap

        naverMap.uiSettings?.let { uiSettings ->
            uiSettings.setScaleBarEnabled(false)
            uiSettings.setZoomControlEnabled(false)
            uiSettings.setScrollGesturesEnabled(true)
            uiSettings.setZoomGesturesEnabled(true)
            uiSettings.setTiltGesturesEnabled(true)
            uiSettings.setRotateGesturesEnabled(true)
            uiSettings.setStopGesturesEnabled(false)
            uiSettings.setCompassEnabled(false)
        }

        // Listens for every camera change, whatever its cause; only the reason decides the follow
        // flag.
        naverMap.addOnCameraChangeListener { reason, _ ->
            isCameraFollwUser = reason != CameraUpdate.REASON_GESTURE
        }

        // Runs only when the restaurant position is set; it places the marker, opens its info
        // window and flies the camera there.
        restLatLng?.let { latLng ->
            val markerOptions = Marker().apply {
                icon = OverlayImage.fromResource(
                    requireContext().resources.getIdentifier("marker_shopprofilemap", "drawable", "com.zenrarix")
                )
                position = latLng
                width = ConvertUtil.DpToPixelRounded(requireContext(), 22)
                height = ConvertUtil.DpToPixelRounded(requireContext(), 37)
                // The marker's z-index of 1000 stays above the info window's 999, so the pin is
                // drawn over its own label.
                globalZIndex = 1000
                tag = MapMarker(0, title, "", false)
            }

            restMarker = markerOptions.also {
                it.map = naverMap

                val infoWindow = InfoWindow().apply {
                    adapter = markerInfoWindowAdapter
                    // Anchors the window at its left edge, halfway down, then the negative offsets
                    // move it left and up relative to the marker.
                    anchor = PointF(0f, .5f)
                    offsetX = -ConvertUtil.DpToPixel(requireContext(), 19)
                    offsetY = -ConvertUtil.DpToPixel(requireContext(), 11)
                    globalZIndex = 999
                    open(it)
                }
            }

            // Zoom 15 centred on the restaurant, animated over 300 ms.
            val cameraUpdate = CameraUpdate.scrollAndZoomTo(latLng, 15.0)
                .animate(CameraAnimation.Fly, 300)
            naverMap.moveCamera(cameraUpdate)
        }
    }

    override fun onLocationChanged(pLocation: Location) {
        ULog.d("ProfileMapKtFragment_onLocationChanged", "pLocation=$pLocation")

        // Fixes are dropped while the framing move runs, so that move is not interrupted by a
        // following move.
        if (isCameraAnimationFinished) {
            when (mapNavigationMode) {
                0 -> turnOffNavigationMode(pLocation)
                1 -> turnOnNavigationModeFixedBearing(pLocation)
                2 -> turnOnNavigationModeWithBearing(pLocation)
            }
        }
    }

    /**
     * Builds a square box centred on userLatLng whose half-side is the plane distance to
     * restaurantLatLng plus 10%, so restaurantLatLng always falls inside. Example: (37.00, 127.00)
     * and (37.03, 127.04) give radius 0.05 and margin 0.005, so the box is 36.945..37.055 by
     * 126.945..127.055. Identical points give radius 0 and a box of a single point.
     */
    private fun getLatLngBounds(userLatLng: LatLng, restaurantLatLng: LatLng): LatLngBounds {
        // 두 좌표의 위도, 경도 차이 계산
        val latDifference = Math.abs(restaurantLatLng.latitude - userLatLng.latitude)
        val lngDifference = Math.abs(restaurantLatLng.longitude - userLatLng.longitude)

        // 두 좌표 사이의 거리를 반지름으로 사용 (피타고라스 정리)
        val radius = sqrt(latDifference * latDifference + lngDifference * lngDifference)
        val margin = radius / 10.0

        // userLatLng을 중심으로 반지름과 여백만큼 떨어진 두 모서리 좌표 계산
        val bottomLeft = LatLng(userLatLng.latitude - radius - margin, userLatLng.longitude - radius - margin)
        val topRight = LatLng(userLatLng.latitude + radius + margin, userLatLng.longitude + radius + margin)

        // LatLngBounds 계산
        return LatLngBounds.Builder()
            .include(arrayListOf(userLatLng, bottomLeft, topRight))
            .build()
    }

    /**
     * Moves the camera once to frame the user and the restaurant. Location handling resumes when the
     * move finishes or is cut short; without a map the framing is tried again on the next fix.
     */
    private fun frameUserAndRestaurant(myLatLng: LatLng, restaurant: LatLng) {
        val cameraUpdate = CameraUpdate.fitBounds(getLatLngBounds(myLatLng, restaurant))
            .animate(CameraAnimation.Fly, 300)
            .finishCallback {
                isCameraAnimationFinished = true
                canUserBearingChange = true
            }
            .cancelCallback {
                isCameraAnimationFinished = true
                canUserBearingChange = true
            }
        // The run branch also clears the flag that blocks fixes and marks the mode as changed
        // again, so the next fix retries the framing; canUserBearingChange stays false in that
        // case.
        naverMap?.moveCamera(cameraUpdate) ?: run {
            isCameraAnimationFinished = true
            isNavigationModeChanged = true
        }
    }

    private fun init() {
        setLayoutMarginTop()
        setTitle(title)
        locationUtils = LocationUtilsForProfileMap(requireContext(), this)
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (rotationSensor == null) {
            deviceHasGyroSensor = false
        } else {
            deviceHasGyroSensor = true
            rotationVector = rotationSensor
        }
        markerInfoWindowAdapter = InfoWindowAdapter(requireContext())

        binding.let { binding ->
            val mapFragment = childFragmentManager.findFragmentById(R.id.naverMapFragment) as MapFragment
            mapFragment.getMapAsync(this)

            binding.backImage.setOnClickListener(this)
            binding.naviPopupImage.setOnClickListener(this)
            binding.navigationImage.setOnClickListener(this)
        }
    }

    private fun setLayoutMarginTop() {
        val statusBarHeight: Int
        // getIdentifier returns 0 when the resource is absent, so the check falls back to a fixed
        // 35 dp.
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarId > 0) {
            // The title guideline sits 10 dp below the system status bar.
            statusBarHeight = ConvertUtil.DpToPixel(requireContext(), 10) + resources.getDimensionPixelSize(statusBarId)
        } else {
            statusBarHeight = ConvertUtil.DpToPixel(requireContext(), 35)
        }
        binding.titleTopGuideline.setGuidelineBegin(statusBarHeight)
    }

    private fun setTitle(title: String) {
        binding.titleText.text = title
    }

    private fun turnOffNavigationMode(location: Location) {
        val myLatLng = LatLng(location.latitude, location.longitude)

        try {
            // The user marker is created once, only after the map is ready, and later fixes just
            // move it and reset its icon, size and anchor; 188 is set in pixels, not dp.
            myLocMarker?.let { marker ->
                marker.position = myLatLng
                marker.icon = OverlayImage.fromResource(R.drawable.ic_location_map_marker)
                marker.width = 188
                marker.height = 188
                marker.anchor = PointF(.5f, .5f)
            } ?: run {
                if (naverMap != null) {
                    myLocMarker = Marker().apply {
                        position = myLatLng
                        icon = OverlayImage.fromResource(R.drawable.ic_location_map_marker)
                        width = 188
                        height = 188
                        anchor = PointF(.5f, .5f)
                        map = naverMap
                    }
                }
            }

            // In mode 0 the camera moves once per mode switch: back to the restaurant at zoom 15
            // with no tilt, keeping the bearing because these params leave it unset.
            if (isNavigationModeChanged) {
                isNavigationModeChanged = false
                val defaultLatLng = restLatLng
                defaultLatLng?.let {
                    val cameraParams = CameraUpdateParams().apply {
                        scrollTo(defaultLatLng)
                        tiltTo(0.0)
                        zoomTo(15.0)
                    }
                    val cameraUpdate = CameraUpdate.withParams(cameraParams).animate(CameraAnimation.Fly, 300)

                    naverMap?.moveCamera(cameraUpdate)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun turnOnNavigationModeFixedBearing(location: Location) {
        val myLatLng = LatLng(location.latitude, location.longitude)
        val defaultLatLng = restLatLng
        defaultLatLng?.let {
            try {
                // In mode 1 a device with the rotation sensor gets the direction icon, which is
                // 218 pixels tall instead of 188, since the sensor turns this marker.
                myLocMarker?.let { marker ->
                    val markerSrc = if (deviceHasGyroSensor) R.drawable.ic_location_map_marker_direction else R.drawable.ic_location_map_marker
                    marker.position = myLatLng
                    marker.icon = OverlayImage.fromResource(markerSrc)
                    marker.width = 188
                    marker.height = if (deviceHasGyroSensor) 218 else 188
                    marker.anchor = PointF(.5f, .5f)
                } ?: run {
                    if (naverMap != null) {
                        val markerSrc = if (deviceHasGyroSensor) R.drawable.ic_location_map_marker_direction else R.drawable.ic_location_map_marker
                        myLocMarker = Marker().apply {
                            position = myLatLng
                            icon = OverlayImage.fromResource(markerSrc)
                            width = 188
                            height = if (deviceHasGyroSensor) 218 else 188
                            anchor = PointF(.5f, .5f)
                            map = naverMap
                        }
                    }
                }

                // The first fix after a switch frames the user and the restaurant and blocks
                // further fixes until that move ends. Later fixes move only the target to the
                // user, keeping zoom, tilt and bearing, and only while the user has not panned the
                // map.
                if (isNavigationModeChanged) {
                    isNavigationModeChanged = false
                    isCameraAnimationFinished = false
                    val defaultLatLng = restLatLng
                    defaultLatLng?.let { frameUserAndRestaurant(myLatLng, it) }
                } else {
                    if (isCameraFollwUser) {
                        if (naverMap != null) {
                            val cameraPosition = naverMap!!.cameraPosition
                            val newCameraPosition = CameraPosition(myLatLng, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing)
                            val cameraUpdate = CameraUpdate.toCameraPosition(newCameraPosition).animate(CameraAnimation.Linear)
                            naverMap!!.moveCamera(cameraUpdate)
                        }
                    }
                }

                // Declination is recomputed on every fix from the user's position, altitude and
                // the current time, and is added to the sensor azimuth.
                val declinationModel = GeomagneticField(
                    location.latitude.toFloat(),
                    location.longitude.toFloat(),
                    location.altitude.toFloat(),
                    System.currentTimeMillis()
                )
                declination = declinationModel.declination
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: run {
            ULog.e("ProfileMapKtFragment_turnOnNavigationModeFixedBearing", "restLatLng=$defaultLatLng")
        }
    }

    private fun turnOnNavigationModeWithBearing(location: Location) {
        val myLatLng = LatLng(location.latitude, location.longitude)
        val defaultLatLng = restLatLng
        defaultLatLng?.let {
            try {
                // In mode 2 the marker always uses the direction icon at 188 by 218 pixels; the
                // map's bearing, not the marker's angle, shows the heading.
                myLocMarker?.let { marker ->
                    marker.position = myLatLng
                    marker.icon = OverlayImage.fromResource(R.drawable.ic_location_map_marker_direction)
                    marker.width = 188
                    marker.height = 218
                    marker.anchor = PointF(.5f, .5f)
                } ?: run {
                    if (naverMap != null) {
                        myLocMarker = Marker().apply {
                            position = myLatLng
                            icon = OverlayImage.fromResource(R.drawable.ic_location_map_marker_direction)
                            width = 188
                            height = 218
                            map = naverMap
                        }
                    }
                }

                // Same camera handling as mode 1: one framing move after a switch, then following
                // the user with the current zoom, tilt and bearing.
                if (isNavigationModeChanged) {
                    isNavigationModeChanged = false
                    isCameraAnimationFinished = false
                    val defaultLatLng = restLatLng
                    defaultLatLng?.let { frameUserAndRestaurant(myLatLng, it) }
                } else {
                    if (isCameraFollwUser) {
                        if (naverMap != null) {
                            val cameraPosition = naverMap!!.cameraPosition
                            val newCameraPosition = CameraPosition(myLatLng, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing)
                            val cameraUpdate = CameraUpdate.toCameraPosition(newCameraPosition).animate(CameraAnimation.Linear)
                            naverMap!!.moveCamera(cameraUpdate)
                        }
                    }
                }

                val declinationModel = GeomagneticField(
                    location.latitude.toFloat(),
                    location.longitude.toFloat(),
                    location.altitude.toFloat(),
                    System.currentTimeMillis()
                )
                declination = declinationModel.declination
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: run {
            ULog.e("ProfileMapKtFragment_turnOnNavigationModeWithBearing", "restLatLng=$defaultLatLng")
        }
    }

    /**
     * Keeps the current target, zoom and tilt and swaps in the heading as the bearing. Each sensor
     * event can start a new 300 ms move, and each such move counts as non-gesture, so it also sets
     * the follow flag back to true.
     */
    private fun updateCameraWithBearing(bearing: Float) {
        if (naverMap != null) {
            val cameraPosition = naverMap!!.cameraPosition
            val newCameraPosition = CameraPosition(cameraPosition.target, cameraPosition.zoom, cameraPosition.tilt, bearing.toDouble())
            // The marker angle is reset to 0 because the whole map now turns with the heading.
            myLocMarker?.angle = 0f
            val cameraUpdate = CameraUpdate.toCameraPosition(newCameraPosition)
                .animate(CameraAnimation.Fly, 300)
            naverMap!!.moveCamera(cameraUpdate)
        }
    }

    private fun updateLocationOverlayWithBearing(bearing: Float) {
        // Marker angle is the heading in degrees in 0..360; the map bearing is left unchanged.
        myLocMarker?.anchor = PointF(.5f, .5f)
        myLocMarker?.angle = bearing
    }

    private fun changeNavigationMode() {
        var isLocationAllowed = false
        // GPS must be on and location permission granted; otherwise a snackbar explains which is
        // missing and the mode stays as it is.
        if (getLocationManager().checkGpsEnable(requireContext())) {
            if (locationUtils.checkLocationPermission()) {
                isLocationAllowed = true
            } else {
                showLocationSnackBar(binding.navigationImage)
            }
        } else {
            showGpsSnackBar(binding.navigationImage)
        }

        if (isLocationAllowed) {
            // With the rotation sensor the cycle is 0, 1, 2, 1, 2 and so on; without it, it is 0,
            // 1, 0. Every switch sets isNavigationModeChanged and blocks the sensor until the new
            // mode's camera move has run.
            if (mapNavigationMode == 0) {
                mapNavigationMode = 1
                isNavigationModeChanged = true
                canUserBearingChange = false
                binding.navigationImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_location_orientation_map))
            } else if (mapNavigationMode == 1) {
                mapNavigationMode = if (deviceHasGyroSensor) 2 else 0
                isNavigationModeChanged = true
                canUserBearingChange = false
                binding.navigationImage.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), if (deviceHasGyroSensor) R.drawable.ic_location_orientation_animation_map else R.drawable.ic_location_map)
                )
            } else if (mapNavigationMode == 2) {
                mapNavigationMode = 1
                isNavigationModeChanged = true
                canUserBearingChange = false
                binding.navigationImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_location_orientation_map))
            }

            // Called only after a successful switch, right after the new mode and icon are set.
            locationUtils.getLastKnownLocation()
        }
    }
}
