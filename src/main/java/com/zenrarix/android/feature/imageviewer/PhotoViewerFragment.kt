/*
 * Shows a swipeable pager of photos passed in through arguments or saved state, with a title, a
 * position counter and a bottom panel describing the review or check-in behind the current photo.
 * Each page change runs the same four steps in order: update the title and counter, possibly
 * request the next page of photos, set the crop buttons from the image's proportions, and ask the
 * view model for the photo's detail. Detail results come back through a LiveData observer that
 * fills the bottom panel and the avatar. Extra photo pages come back through the network listener
 * callbacks and are appended to the same list the adapter shows. The loadMore flag keeps at most
 * one page request in flight.
 */
package com.zenrarix.android.feature.imageviewer

import StatusBarUtil
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.network.listener.NetworkResultListener
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.CircleTransform
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.common.util.DialogUtil
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.common.reviewkt.adapter.ReviewAspectAdapter
import com.zenrarix.android.feature.imageviewer.adapter.PhotoAdapter
import app.binding.PhotoViewerBinding
import app.image.ImageInfoData
import app.photodetail.PhotoDetail
import app.photodetail.toDetailModel
import app.photodetail.PhotoResult
import app.photodetail.ResultData
import app.photodetail.UserInfo
import org.json.JSONObject

/**
 * Receives network results for photo-list paging through NetworkResultListener, and handles taps
 * on the bottom panel, avatar and crop buttons through View.OnClickListener.
 */
class PhotoViewerFragment : BaseFragment(), NetworkResultListener, View.OnClickListener {

    /**
     * REVIEW_TYPE and CHECK_IN_TYPE are passed to the view model's getPhotoDetail to say which
     * kind of id is being looked up.
     */
    companion object {
        private const val TAG = "PhotoViewerFragment"
        private const val REVIEW_TYPE = "REVIEW"
        private const val CHECK_IN_TYPE = "CHECK_IN"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding() throws outside that
     * window.
     */
    private var binding: PhotoViewerBinding? = null
    /**
     * Kept across view recreation, because onViewCreated only builds a new adapter when this is
     * null.
     */
    private var photoAdapter: PhotoAdapter? = null
    private lateinit var commonAPI: CommonAPI
    private lateinit var jsonParserUtil: JSONParserUtil
    /**
     * Compared against fixed strings such as "review", "check_in", "profile_userimage" and
     * "user_profiel", which select the title format, the paging rules and whether panels are
     * shown.
     */
    private var viewType = ""
    private var parentType = ""
    private var from = ""
    // true while the square crop mode is active
    private var rvPagerOrder = true
    /**
     * This list is shared with the adapter, so appending to it in onSuccessResult is what shows
     * new pages.
     */
    private var photoList: ArrayList<ImageInfoData>? = ArrayList()
    private var vrid = ""
    private var position = 0
    /**
     * Nonzero means the caller is showing one category of a larger set, so the counter shows
     * totalCount instead of the list size and an initial fetch is sent.
     */
    private var typeItemCount = 0
    /**
     * Server-reported photo count; it is overwritten from the "total" field of each photo-list
     * response.
     */
    private var totalCount = 0
    /**
     * Last page number requested; loadMorePhotos increments it before each request and
     * navigateToUserProfile returns it to the caller.
     */
    private var page = 0
    private var type = ""
    private var typeString = ""
    private var restName = ""
    private var viewTracked = false
    /**
     * True while a photo-list request is outstanding; loadMorePhotos checks it before sending.
     */
    private var loadMore = false

    private var recyclerView: RecyclerView? = null

    /**
     * Last successful detail response; until it is set, taps on the bottom panel are ignored.
     */
    private var photoDetailData: PhotoDetail? = null
    /**
     * Detail model built from photoDetailData's result data; it is what the bottom sheet and
     * bindPhotoDetail read.
     */
    private var currentPhoto: ImageInfoData? = null
    /**
     * Created lazily so the ViewModelProvider call happens only after the fragment is attached to
     * an activity.
     */
    private val viewModel: PhotoDetailViewModel by lazy { createViewModel() }
    private var reviewAdapter: ReviewAspectAdapter? = null

    /**
     * Throws if the view has been destroyed, so callers after an async result must check binding
     * first.
     */
    private fun getBinding(): PhotoViewerBinding = binding!!

    private fun createViewModel(): PhotoDetailViewModel {
        val application = requireActivity().application
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(application)).get(PhotoDetailViewModel::class.java)
    }

    /**
     * Saved state holding the list wins over arguments. When neither exists the activity is finished and this
     * returns early, leaving commonAPI and jsonParserUtil uninitialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets position before reading saved state or arguments, so a missing "pos" key falls
        // back to the first photo.
        position = 0

        // Only a saved state that contains "list" counts as restorable; otherwise the arguments
        // are read with the same keys.
        if (savedInstanceState != null && savedInstanceState.containsKey("list")) {
            position = savedInstanceState.getInt("pos", 0)
            restName = savedInstanceState.getString("rest_name", "")
            viewType = savedInstanceState.getString("view_type", "")
            parentType = savedInstanceState.getString("parent_type", "")
            photoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelableArrayList("list", ImageInfoData::class.java) ?: ArrayList()
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelableArrayList("list") ?: ArrayList()
            }
            // The paging keys are read only for the profile image viewer; every other view type
            // keeps the defaults of page 0, empty ids and zero counts.
            if (viewType == "profile_userimage") {
                page = savedInstanceState.getInt("page", 0)
                vrid = savedInstanceState.getString("vrid", "")
                type = savedInstanceState.getString("type", "")
                typeString = savedInstanceState.getString("type_string", "")
                totalCount = savedInstanceState.getInt("total_count", 0)
                typeItemCount = savedInstanceState.getInt("type_item_count", 0)
                from = savedInstanceState.getString("from", "")
            }
        } else if (arguments != null) {
            position = requireArguments().getInt("pos", 0)
            restName = requireArguments().getString("rest_name", "")
            viewType = requireArguments().getString("view_type", "")
            parentType = requireArguments().getString("parent_type", "")
            photoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList("list", ImageInfoData::class.java) ?: ArrayList()
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelableArrayList("list") ?: ArrayList()
            }
            if (viewType == "profile_userimage") {
                page = requireArguments().getInt("page", 0)
                vrid = requireArguments().getString("vrid", "")
                type = requireArguments().getString("type", "")
                typeString = requireArguments().getString("type_string", "")
                totalCount = requireArguments().getInt("total_count", 0)
                typeItemCount = requireArguments().getInt("type_item_count", 0)
                from = requireArguments().getString("from", "")
            }

        } else {
            activity?.finish()
            return
        }
        // Drops digits and parentheses so a category label used in titles loses its count, for
        // example "Food (12)" becomes "Food".
        typeString = typeString.replace(Regex("""[\d()]"""), "").trim()
        // The fragment passes itself as the listener, so every photo-list response arrives in
        // onSuccessResult or onFailResult.
        commonAPI = CommonAPI(requireContext(), this)
        jsonParserUtil = JSONParserUtil()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false; the fragment manager attaches the returned root.
        binding = PhotoViewerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Time of the last accepted bottom-panel tap, used with minClickInterval to drop taps that
     * come less than 600 ms after it.
     */
    private var lastClickTime = 0L
    private val minClickInterval = 600L

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so late callbacks (Glide targets, observers) can detect that the view is gone
        // through the binding null checks.
        binding = null

        ULog.e("dev_tester", "GAManager Destroy photo_zoom")
        viewTracked = false

    }

    private var pause = false
    override fun onPause() {
        super.onPause()
        pause = true
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from a paused state.
        FAManager.sendScreenViewEvent(requireContext(), "review_photo_zoom")
        // A resume after onPause only resets the tracking flags and returns early.
        if (pause) {
            viewTracked = false
            pause = false
            return
        }

        if (!viewTracked) {
            viewTracked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets a black status bar to match the viewer's background.
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(requireContext(), R.color.black))
        getBinding().let { b_ ->
            val viewPager = b_.photoViewerPager
            val closeButton = b_.ivPhotoViewerClose

            closeButton.setOnClickListener { activity?.finish() }
            b_.clPhotoViewerBottom.setOnClickListener(this)
            b_.ivPhotoViewerUser.setOnClickListener(this)
            b_.ivPhotoViewerSquare.setOnClickListener(this)
            b_.ivPhotoViewerRectangular.setOnClickListener(this)

            // Clamps an out-of-range start index, for example position 5 with 3 photos becomes 0.
            if ((photoList?.size ?: 0) <= position) {
                position = 0
            }

            // The click lambda toggles the overlay controls when a page is tapped.
            photoAdapter = photoAdapter ?: PhotoAdapter(requireActivity(), photoList) {
                toggleControls()
            }

            // With an empty list no adapter is attached and no page callback is registered, so the
            // pager stays blank.
            if (!photoList.isNullOrEmpty()) {
                if (!isAdded || binding == null) return

                // The first fetch sets loadMore, so loadMorePhotos, called just below, cannot send
                // a second request. The flag is cleared again by any success response or by
                // onFailResult.
                if ((typeItemCount != 0) && (from != "common_gallery")) {
                    loadMore = true
                    commonAPI.sendPhotoList(vrid, DiningSession.getInstance(context).getTOKEN(), page, type)
                }
                // These four steps run for the start position before the adapter is attached and
                // again in onPageSelected for each later page, so both paths behave the same.
                updatePageIndicator(position)
                loadMorePhotos(position)
                checkImageSize(position)
                updateActionVisibility(position)

                // setCurrentItem with smoothScroll false jumps straight to the start page without
                // animating through the pages before it.
                viewPager.adapter = photoAdapter
                viewPager.setCurrentItem(position, false)

                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // Stores the new index so later clicks and state logic see the page the
                        // user is on.
                        this@PhotoViewerFragment.position = position
                        updatePageIndicator(position)
                        loadMorePhotos(position)
                        checkImageSize(position)
                        updateActionVisibility(position)
                        // Resets the adapter's zoom state and shows the title bar again after each
                        // swipe.
                        photoAdapter?.resetZoomed()
                        showControls()
                    }
                })
            }
        }
        setObserver()
    }

    /**
     * Applies visibility from the current flag and then flips it, so the flag holds the state the
     * next tap will apply. Example: after showControls sets it to false, a tap hides the title and
     * bottom panel and sets it to true, and the next tap shows them again.
     */
    private fun toggleControls() {
        updateControlsVisibility()
        updateCheckInButton()
        controlsVisible = !controlsVisible
    }

    /**
     * Read by updateControlsVisibility and updateCheckInButton before toggleControls flips it.
     */
    private var controlsVisible = false

    private fun updateControlsVisibility() {
        // The "user_profiel" view type never shows the title or subtitle bars, and isAdded guards
        // calls arriving after detachment.
        if (viewType != "user_profiel" && isAdded) {
            val b_ = getBinding()
            if (controlsVisible) {
                b_.clPhotoViewerTitle.visibility = View.VISIBLE
                b_.clPhotoViewerSubtitle.visibility = View.VISIBLE
            } else {
                b_.clPhotoViewerTitle.visibility = View.INVISIBLE
                b_.clPhotoViewerSubtitle.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shows or hides the bottom detail panel together with the title bars, except in the
     * "user_profiel" view type.
     */
    private fun updateCheckInButton() {
        if (viewType != "user_profiel") {
            // 컨트롤 표시 상태에 따라 버튼 가시성 변경
            getBinding().clPhotoViewerBottom.visibility = if (controlsVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Makes the title bars visible and sets the flag to false, so the next page tap hides them.
     */
    private fun showControls() {
        if (viewType != "user_profiel") {
            controlsVisible = false
            getBinding().apply {
                clPhotoViewerTitle.visibility = View.VISIBLE
                clPhotoViewerSubtitle.visibility = View.VISIBLE
            }
        }
    }

    private fun updatePageIndicator(position: Int) {
        // The counter is one-based, for example position 0 of 12 photos shows "1 / " and "12".
        val num1 = position + 1

        var result = ""
        if (viewType == "review") {
            result = "\'$restName\' 평가사진"
        } else if (viewType == "check_in") {
            result = "\'$restName\' 체크인사진"
        }
        if (viewType == "profile_userimage") {
            result = if (typeString == "" || typeString == "전체") "\'$restName\' 사진" else "\'$restName\' $typeString 사진"
        }

        binding?.let { b_ ->
            if (isAdded) {
                b_.tvPhotoViewerTitle.text = result
                if (viewType != "user_profiel") {
                    // When typeItemCount is nonzero the total comes from the server's totalCount
                    // instead of the photos loaded so far.
                    val totalSize = if (typeItemCount == 0) photoList?.size ?: 0 else totalCount
                    b_.tvPhotoViewCount.text = "$num1 / "
                    b_.tvPhotoViewTotalCount.text = totalSize.toString()
                } else {
                    b_.clPhotoViewerSubtitle.visibility = View.INVISIBLE
                    b_.clPhotoViewerBottom.visibility = View.INVISIBLE
                    b_.tvPhotoViewerTitle.text = restName
                }
            }
        }
    }


    /**
     * Besides paging, this rewrites the title for the profile image viewer. Any exception, such as
     * an index outside the list, is caught and ignored.
     */
    private fun loadMorePhotos(position: Int) {
        try {
            if (viewType != "user_profiel") {
                val b_ = binding ?: return

                if (!isAdded) return
                // ArrayList.get throws for an index outside the list, so this check throws rather
                // than returning null; the catch below absorbs it.
                if (photoList?.get(position) != null) {
                    if (viewType == "profile_userimage") {
                        typeString.let {
                            b_.tvPhotoViewerTitle.text = if (it != "" && it != "전체") {
                                "\'$restName\' $typeString 사진"
                            } else {
                                "\'$restName\' 사진"
                            }
                        }
                        // Paging only runs when "from" is empty or "common_gallery".
                        if (from == "" || from == "common_gallery") {
                            if (photoList != null) {
                                // Requests the next page once the user is within three photos of
                                // the end and the server reports more. Example: 20 loaded,
                                // totalCount 50, reaching position 17 sends page+1 and sets
                                // loadMore.
                                if ((position >= photoList!!.size - 3)) {
                                    if ((totalCount > (photoList?.size ?: 0))) {
                                        if (!loadMore) {
                                            loadMore = true
                                            page++
                                            commonAPI.sendPhotoList(
                                                vrid,
                                                DiningSession.getInstance(context).getTOKEN(),
                                                page,
                                                type
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
        }
    }

    override fun onResult(data: NetworkData?) {
    }

    /**
     * Clears loadMore first so a parsing failure cannot block later page requests.
     */
    override fun onSuccessResult(data: NetworkData?) {
        try {
            loadMore = false
            // An empty body shows the server-error toast without parsing.
            if (data == null || data.mMessage == "") {
                showServerError()
                return
            }

            val responseJSON = JSONObject(data.mMessage)

            // Only photo-list responses are handled; other request codes are parsed and then
            // ignored.
            when (data.mRequestCode) {
                CommonCodes.NETWORK_CODE_PROFILE_PHOTOLIST -> {
                    val resultCode = jsonParserUtil.getString(responseJSON, "result_code")

                    // Only result code "101" is accepted; any other code shows the server-error
                    // toast.
                    if (resultCode == "101") {
                        val resultData = jsonParserUtil.getJsonObject(responseJSON, "result_data")

                        totalCount = jsonParserUtil.getInt(resultData, "total")
                        val photoArray = jsonParserUtil.getJsonArray(resultData, "list")
                        if (photoArray != null && photoArray.length() > 0) {
                            val photoArrayList = ArrayList<ImageInfoData>()
                            // For page 1 the first six entries of the array are skipped and the
                            // rest are appended.
                            val number = if (page == 1) 6 else 0
                            for (i in number until photoArray.length()) {
                                val photo = photoArray.getJSONObject(i)
                                val photoImageInfo = ImageInfoData().apply {
                                    imageUrl = jsonParserUtil.getString(photo, "origin")
                                    thumbUrl = jsonParserUtil.getString(photo, "thumb")
                                    userPhoto = jsonParserUtil.getString(photo, "user_photo")
                                    userName = jsonParserUtil.getString(photo, "user_name")
                                    userIntro = jsonParserUtil.getString(photo, "user_intro")
                                    vuid = jsonParserUtil.getString(photo, "user_v_uid")
                                    writeDate = jsonParserUtil.getString(photo, "date")
                                    vRVID = jsonParserUtil.getString(photo, "v_rvid")
                                    vCIID = jsonParserUtil.getString(photo, "v_ciid")
                                }
                                photoArrayList.add(photoImageInfo)
                            }
                            // Appends to the shared list and notifies only the new range. Example:
                            // 20 existing photos and 10 new ones notify an insertion of 10 items
                            // starting at index 20.
                            photoList?.let { list ->
                                val count = list.size
                                list.addAll(photoArrayList)
                                photoAdapter?.apply {
                                    setItems(list)
                                    notifyItemRangeInserted(count, photoArrayList.size)
                                }
                            }
                            // loadMore is also cleared after a non-empty list is appended.
                            loadMore = false
                        }
                    } else {
                        showServerError()
                        return
                    }
                }
            }
        } catch (e: Exception) {
            showServerError()
        }
    }

    /**
     * Uses the nullable context so a response arriving after detachment shows no toast and does
     * not throw.
     */
    private fun showServerError() {
        val ctx = context ?: return
        Toast.makeText(ctx, ctx.getString(R.string.alert_error_to_serverconnection), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only clears the flag, so the next qualifying page change can retry the request.
     */
    override fun onFailResult(data: NetworkData?) {
        loadMore = false
    }

    /**
     * Each branch returns after handling its view id, and unknown ids do nothing.
     */
    override fun onClick(v: View) {
        val id = v.id

        // The square button turns square crop on for the current page, then changeRVPagerEffect
        // refreshes the nearby pages.
        if (id == R.id.photo_viewer_square) {
            getBinding().let { b_ ->
                b_.ivPhotoViewerSquare.setImageResource(R.drawable.ic_square_crop_pressed)
                // When the other mode was active, the rectangular icon is also set back to its
                // normal state.
                if (!rvPagerOrder) {
                    b_.ivPhotoViewerRectangular.setImageResource(R.drawable.ic_rotate_crop_normal)
                    b_.ivPhotoViewerSquare.setImageResource(R.drawable.ic_square_crop_pressed)
                }
            }
            photoAdapter?.setSquareCrop(true, getBinding().photoViewerPager.currentItem)
            changeRVPagerEffect(true)
            return
        }

        // The mirror of the square branch: switches to rectangular crop and swaps which icon is
        // pressed.
        if (id == R.id.photo_viewer_rectangular) {
            getBinding().let { b_ ->
                b_.ivPhotoViewerSquare.setImageResource(R.drawable.ic_square_crop_normal)
                if (rvPagerOrder) {
                    b_.ivPhotoViewerRectangular.setImageResource(R.drawable.ic_rotate_crop_pressed)
                    b_.ivPhotoViewerSquare.setImageResource(R.drawable.ic_square_crop_normal)
                }
            }
            photoAdapter?.setSquareCrop(false, getBinding().photoViewerPager.currentItem)
            changeRVPagerEffect(false)
            return
        }

        // The bottom panel opens a detail sheet only after a detail response has arrived.
        if (id == R.id.photo_viewer_bottom) {
            val data = photoDetailData ?: run {
                ULog.e("PhotoViewerFragment_onClick", "photoDetailData is not initialized yet")
                return
            }
            // Debounce: a tap less than minClickInterval ms after the last accepted tap is
            // dropped.
            val now = System.currentTimeMillis()
            if (now - lastClickTime < minClickInterval) return
            lastClickTime = now

            currentPhoto?.let { photo ->
                val dialogFragment =
                    PhotoDetailBottomSheet.newInstance(photo) {
                        // The user id is read from the stored response when the callback runs; an
                        // id containing "DEL", an empty id or a null id shows a dialog instead of
                        // navigating.
                        val vuid = data.resultData?.userInfo?.userId
                        if (vuid != null && !(vuid.contains("DEL") || vuid.isEmpty()))
                            navigateToUserProfile(vuid)
                        else DialogUtil.showDialog(mContext, "탈퇴한 회원입니다.")
                    }

                dialogFragment.show(parentFragmentManager, "PhotoViewerReviewDialogFragment")
            }
            return
        }
        // The user id comes from the tag that bindUserProfile set on the view.
        if (id == R.id.photo_viewer_user || id == R.id.photo_viewer_user_name) {
            // A missing tag becomes an empty string, which takes the dialog branch below.
            val vuid = v.getTag(R.id.tag_user_vuid)?.toString() ?: ""
            if (!(vuid.contains("DEL") || vuid.isEmpty()))
                navigateToUserProfile(vuid)
            else DialogUtil.showDialog(mContext, "탈퇴한 회원입니다.")
            return
        }

    }


    /**
     * Returns the user id, the current page and the loaded photo list to the calling activity as
     * an OK result, then finishes the activity.
     */
    private fun navigateToUserProfile(userId: String) {
        // Intent에 プロフィール情報を設定
        val intent = Intent().apply {
            putExtra("v_uid", userId)
            putExtra("page", page)
            putExtra("img_list", photoList)
        }

        // When the fragment is detached, nothing is returned and only an error is logged.
        activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        } ?: ULog.e("PhotoViewerFragment_navigateToUserProfile", "Activity is null")

        // Runs after finish() has been requested, so it runs even while the activity is closing.
        clickUserProfile(userId)
    }

    /**
     * Does nothing when the requested mode is already active. Otherwise it flips the mode and
     * rebinds up to three pages on each side of the current one.
     */
    private fun changeRVPagerEffect(flag: Boolean) {
        if (rvPagerOrder != flag) {
            rvPagerOrder = !rvPagerOrder
            val currentItem = getBinding().photoViewerPager.currentItem
            val prefetchItemCount = photoAdapter?.itemCount ?: 0
            // Example: current item 5 of 10 refreshes items 2 to 8 (7 items). Current item 0 of 2
            // refreshes items 0 to 1. With no items, end is -1 and the count is 0.
            val start = (currentItem - 3).coerceAtLeast(0)
            val end = (currentItem + 3).coerceAtMost(prefetchItemCount - 1)
            photoAdapter?.notifyItemRangeChanged(start, end - start + 1)
        }
    }

    /**
     * Loads the current photo as a bitmap only to read its dimensions and set the crop buttons. An
     * index outside the list is caught and logged.
     */
    private fun checkImageSize(position: Int) {
        try {
            val photoList = photoList
            val imageInfoData = photoList?.get(position)
            val url = imageInfoData?.imageUrl

            if (isAdded && binding != null) {
                Glide.with(requireContext())
                    .asBitmap()
                    .load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            imageBitmap: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            if (isAdded && binding != null) {
                                // A square image hides the rectangular button and marks square
                                // crop as pressed, because both modes would look the same.
                                if (imageBitmap.width == imageBitmap.height) {
                                    binding!!.ivPhotoViewerRectangular.visibility = View.INVISIBLE
                                    binding!!.ivPhotoViewerSquare.visibility = View.VISIBLE
                                    binding!!.ivPhotoViewerSquare.setImageResource(R.drawable.ic_square_crop_pressed)
                                } else {
                                    binding!!.ivPhotoViewerRectangular.visibility = View.VISIBLE
                                    binding!!.ivPhotoViewerSquare.visibility = View.VISIBLE
                                    // For non-square images, the pressed icon follows the active
                                    // crop mode.
                                    if (rvPagerOrder) {
                                        binding!!.ivPhotoViewerRectangular.setImageResource(R.drawable.ic_rotate_crop_normal)
                                        binding!!.ivPhotoViewerSquare.setImageResource(R.drawable.ic_square_crop_pressed)
                                    } else {
                                        binding!!.ivPhotoViewerRectangular.setImageResource(R.drawable.ic_rotate_crop_pressed)
                                        binding!!.ivPhotoViewerSquare.setImageResource(R.drawable.ic_square_crop_normal)
                                    }
                                    // The rectangular icon is rotated -90 degrees for landscape
                                    // images and left at 0 for portrait ones.
                                    if (imageBitmap.width > imageBitmap.height) {
                                        binding!!.ivPhotoViewerRectangular.rotation = -90f
                                    } else {
                                        binding!!.ivPhotoViewerRectangular.rotation = 0f
                                    }
                                }
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ULog.e("PhotoViewerFragment_checkImageSize", Unit.toString())
            e.printStackTrace()
        }
    }

    /**
     * Fetches the detail only when the photo's id differs from the view model's current id. A
     * repeated id just shows the bottom panel again.
     */
    private fun updateActionVisibility(position: Int) {
        // Check-in photos are looked up by vCIID with CHECK_IN_TYPE, and all others by vRVID with
        // REVIEW_TYPE. A photo that has both ids returns without fetching.
        photoList?.get(position)?.let { imageInfoData ->
            if (viewType == "user_profiel") return

            if (!imageInfoData.vCIID.isNullOrEmpty()) {
                if (!imageInfoData.vRVID.isNullOrEmpty()) return
                // setCurrentId is called right after the request, so swiping back and forth
                // between photos of the same review sends only one request.
                if (imageInfoData.vCIID != viewModel.currentId.value) {
                    val token = DiningSession.getInstance(requireContext()).getTOKEN()
                    viewModel.getPhotoDetail(token,CHECK_IN_TYPE,imageInfoData.vCIID)
                    viewModel.setCurrentId(imageInfoData.vCIID)
                }else{
                    getBinding().clPhotoViewerBottom.visibility = View.VISIBLE
                }
            } else {
                // An empty or null vRVID still reaches the request below unless it matches the
                // current id.
                if (imageInfoData.vRVID == viewModel.currentId.value) {
                    getBinding().clPhotoViewerBottom.visibility = View.VISIBLE
                    return
                }
                val token = DiningSession.getInstance(requireContext()).getTOKEN()
                viewModel.getPhotoDetail(token,REVIEW_TYPE,imageInfoData.vRVID)
                viewModel.setCurrentId(imageInfoData.vRVID)
            }
        }
    }

    /**
     * Must run after the view is created, because each branch writes to the binding.
     */
    fun setObserver(){
        // Empty hides the bottom panel and avatar. Error only logs. Success binds the panel.
        viewModel.detailState.observe(this) { state ->
            when(state){
                is PhotoResult.Empty -> {
                    getBinding().clPhotoViewerBottom.visibility = View.INVISIBLE
                    getBinding().ivPhotoViewerUser.visibility = View.INVISIBLE
                }
                is PhotoResult.Error -> {
                    ULog.e("PhotoViewerFragment_onError", state.message)
                }
                is PhotoResult.Success -> {
                    val detailData = state.data
                    // Only result code "101" with non-null result data updates the stored detail
                    // and the views; other codes only log.
                    if("101" == detailData.resultCode) {
                        detailData.resultData?.let { resultData ->
                            photoDetailData = detailData
                            // currentPhoto must be set before bindPhotoDetail, which reads the
                            // date, review text and aspects from it.
                            currentPhoto = toDetailModel(resultData)
                            bindUserProfile(resultData.userInfo)
                            bindPhotoDetail(resultData)
                            getBinding().clPhotoViewerBottom.visibility = View.VISIBLE
                            getBinding().ivPhotoViewerUser.visibility = View.VISIBLE
                        }
                        ULog.d("PhotoViewerFragment_onSuccessResult", detailData.resultData.toString())
                    } else ULog.e("PhotoViewerFragment_onFailResult", "Result Code is not 101")
                }
            }
        }
    }

    /**
     * Using the current drawable as the placeholder keeps the previous avatar visible while the
     * new one loads.
     */
    private fun bindUserProfile(userInfo: UserInfo) {
        getBinding().apply {
            Glide.with(requireContext())
                .load(userInfo.userPhotoUrl)
                .placeholder(ivPhotoViewerUser.drawable)
                .transform(
                    CircleTransform(requireContext()),
                    ResizeTransformation()
                ).into(ivPhotoViewerUser)
            // These tags hold the user id that onClick reads for the avatar and name taps.
            clPhotoViewerBottom.setTag(R.id.tag_user_vuid, userInfo.userId)
            ivPhotoViewerUser.setTag(R.id.tag_user_vuid, userInfo.userId)
        }
    }

    /**
     * Chooses one of three layouts for the bottom panel: free review text, a per-aspect score row,
     * or neither, each with its own padding.
     */
    private fun bindPhotoDetail(data: ResultData) {
        getBinding().apply {
            // Data binding
            reviewAdapter = null
            recyclerView = null
            data.userInfo.let {
                tvPhotoViewerUser.text = it.userName
                // The level label is shown only when the level text equals "다코미식가".
                tvPhotoViewerUserLevel.visibility =
                    if (it.userLevel?.text == "다코미식가") View.VISIBLE else View.GONE
            }

            // Every view change below is skipped if currentPhoto is null.
            currentPhoto?.let {
                if (it.writeDate.isNotEmpty()) {
                    tvPhotoViewerTime.visibility = View.VISIBLE
                    tvPhotoViewerDot.visibility = View.VISIBLE
                    tvPhotoViewerTime.text = it.writeDate
                } else {
                    tvPhotoViewerTime.visibility = View.GONE
                    tvPhotoViewerDot.visibility = View.GONE
                }
                when {
                    // Review text takes priority over aspects; newlines become spaces so the text
                    // runs on one line.
                    it.reviewContent.isNotEmpty() -> {
                        llReviewClassify.visibility = View.GONE
                        val reviewText = it.reviewContent.replace("\n", " ")
                        tvPhotoViewerReview.visibility = View.VISIBLE
                        tvPhotoViewerReview.text = reviewText
                        // The "more" label is shown only when the rendered text overflows its
                        // view.
                        tvPhotoViewerReview.setOnTextRenderedListener { isOverflow ->
                            tvPhotoViewerMore.visibility = if (isOverflow) View.VISIBLE else View.GONE
                        }
                        clPhotoViewerBottom.setPadding(
                            CommonUtils.dpToPx(context, 9),
                            CommonUtils.dpToPx(context, 8),
                            CommonUtils.dpToPx(context, 9),
                            CommonUtils.dpToPx(context, 10)
                        )
                    }
                    // Aspect List 있음
                    it.aspectList.isNotEmpty() -> {
                        llReviewClassify.visibility = View.VISIBLE
                        tvPhotoViewerReview.visibility = View.GONE
                        tvPhotoViewerMore.visibility = View.VISIBLE
                        // answerTextValue is read as pairs joined by "&", each split on ":", for
                        // example "맛:4&가격:3". A pair without ":" is skipped.
                        clearReviewDetail()
                        // Only the first aspect whose question is "항목별 평점" is used, and other
                        // aspects are ignored. If none matches, the score row stays cleared.
                        val items = it.aspectList.firstOrNull { entry -> entry.questionValue == "항목별 평점" }
                        items?.let {
                            val content = it.answerTextValue.split("&")
                            for (item in content) {
                                val title = item.split(":")
                                if (title.size > 1) bindReviewDetail(title[0], title[1])
                            }
                        }
                        clPhotoViewerBottom.setPadding(
                            CommonUtils.dpToPx(context, 9),
                            CommonUtils.dpToPx(context, 8),
                            CommonUtils.dpToPx(context, 9),
                            CommonUtils.dpToPx(context, 10)
                        )
                    }
                    else -> {
                        // With neither text nor aspects, everything is hidden and taller vertical
                        // padding is used.
                        llReviewClassify.visibility = View.GONE
                        tvPhotoViewerMore.visibility = View.GONE
                        tvPhotoViewerReview.visibility = View.GONE
                        clPhotoViewerBottom.setPadding(
                            CommonUtils.dpToPx(context, 9),
                            CommonUtils.dpToPx(context, 14),
                            CommonUtils.dpToPx(context, 9),
                            CommonUtils.dpToPx(context, 16)
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets the eight labels and three dividers so scores from the previously shown photo do not
     * remain, and so bindReviewDetail's divider checks start from empty text.
     */
    private fun clearReviewDetail() {
        getBinding().apply {
            tvTasteTitle.text = ""
            tvTasteScore.text = ""
            tvPriceTitle.text = ""
            tvPriceScore.text = ""
            tvServiceTitle.text = ""
            tvServiceScore.text = ""
            tvCleanTitle.text = ""
            tvCleanScore.text = ""
            dividerTaste.visibility = View.GONE
            dividerPrice.visibility = View.GONE
            dividerService.visibility = View.GONE
        }
    }

    /**
     * Fills one fixed slot per known title, and unknown titles are ignored. A divider appears only
     * if the slot before it was already filled, so the result depends on pair order: "가격" before
     * "맛" leaves the taste divider hidden.
     */
    private fun bindReviewDetail(title: String, score: String){
        getBinding().apply {
            when (title) {
                "맛" -> {
                    tvTasteTitle.text = "맛: "
                    tvTasteScore.text = score
                }
                "가격" -> {
                    // Each divider check reads the text set by an earlier call, which is why
                    // clearReviewDetail must run before the pairs are bound.
                    if (tvTasteScore.text.isNotEmpty()) dividerTaste.visibility = View.VISIBLE
                    tvPriceTitle.text = "가격: "
                    tvPriceScore.text = score
                }
                "응대" -> {
                    if (tvPriceScore.text.isNotEmpty()) dividerPrice.visibility = View.VISIBLE
                    tvServiceTitle.text = "응대: "
                    tvServiceScore.text = score
                }
                "위생" -> {
                    // Unlike the other branches, this one checks the service title, not the
                    // service score.
                    if (tvServiceTitle.text.isNotEmpty()) dividerService.visibility = View.VISIBLE
                    tvCleanTitle.text = "위생: "
                    tvCleanScore.text = score
                }
            }
        }
    }
}
