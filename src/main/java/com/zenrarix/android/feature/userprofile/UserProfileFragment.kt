/*
 * Shows one user's profile as a list loaded from the server, and lets the viewer follow, block or
 * report that user, open related lists, and save or share picture cards of the brain-structure
 * chart and area tags. onCreateView inflates the binding and calls init, which builds the adapter
 * and sends the profile request. onSuccessResult then handles each response by request code,
 * updating adapter items, the title and the scroll position. Save and share inflate an overlay
 * card on the root layout, animate it, draw it into a bitmap and write it to a file. pendingAction
 * and the pending card data carry a request across a storage-permission prompt, and pendingBanData
 * and pendingPosition carry a row across the block request.
 */
package com.zenrarix.android.feature.userprofile

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.customview.Dialogs.MessageDialog
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.CustomToast
import com.zenrarix.android.common.util.FileUtil
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.authenticate.AuthenticateActivity
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.checkinlist.CheckInListFragment
import com.zenrarix.android.feature.common.user.data.UserProfile
import com.zenrarix.android.feature.reviewfav.ReviewFavFragment
import com.zenrarix.android.feature.reviewlist.ReviewListFragment
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity
import com.zenrarix.android.feature.userlist.UserListFragment
import app.binding.AreaTagShareBinding
import app.binding.BrainStructureShareBinding
import app.binding.UserProfileBinding
import decoration.SpacingDecoration
import app.image.ImageInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import userprofile.UserProfileAdapter
import model.UserProfileAreaTagData
import model.UserProfileBanData
import model.UserProfileBrainStructureData
import profiledata.UserProfileItem
import model.UserProfileMenuData
import app.tracking.UidTracker

/**
 * The fragment is its own click listener, so the back button and list rows all arrive in onClick,
 * which tells them apart by view id.
 */
class UserProfileFragment : BaseFragment(),
    View.OnClickListener {

    /**
     * Which save or share step to resume once the storage-permission prompt returns; it is set in
     * onClick and reset to NONE by the save and share builders.
     */
    private enum class PendingAction {
        NONE, BRAIN_SAVE_IMG, BRAIN_SHARE, AREA_SAVE_IMG, AREA_SHARE
    }

    /**
     * The section of the profile list to jump to after the first load, chosen from the
     * "scroll_type" argument in onCreate.
     */
    enum class ScrollTarget {
        NONE, SCROLL_TO_BRAIN, SCROLL_TO_AREA_TAG
    }

    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached.
     */
    private val commonApi by lazy { CommonAPI(requireContext(), this) }
    private val jsonParser by lazy { JSONParserUtil(requireContext()) }
    private val fileUtil by lazy { FileUtil(requireContext()) }
    /**
     * 15 dp on every side of each list item; it is built once per fragment instance and added to
     * the list in init.
     */
    private val spacingDecoration by lazy {
        val padding = ConvertUtil.DpToPixel(requireContext(), 15)
        SpacingDecoration(padding, padding, padding, padding)
    }

    /**
     * The profile owner's id from the "v_uid" argument; it is compared with the session id to tell
     * the viewer's own profile from another user's, and it is sent with the profile, ban and
     * report requests.
     */
    private var vUid: String = ""
    /**
     * Filled from the UserProfile item of the profile response and empty until then, so the title
     * and share cards only show a name after loading.
     */
    private var userName: String = ""
    private var scrollTarget = ScrollTarget.NONE

    /**
     * The row being blocked or unblocked, kept from toggleBan until the ban response so its flag
     * can be set and its adapter position refreshed; pendingPosition is -1 when there is none.
     */
    private var pendingBanData: UserProfileBanData? = null
    private var pendingPosition: Int = -1
    /**
     * Card data kept while a storage-permission prompt is open, so the launcher callback can
     * finish the job; it is cleared after the action runs.
     */
    private var pendingBrainData: UserProfileBrainStructureData? = null
    private var pendingAreaData: UserProfileAreaTagData? = null
    private var pendingAction: PendingAction = PendingAction.NONE
    private lateinit var mAdapter: UserProfileAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; async callbacks test _binding first,
     * because binding throws while it is null.
     */
    private var _binding: UserProfileBinding? = null
    private val binding get() = _binding!!

    // 권한 목록 (필요한 종류만 선언)
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Asks for both storage permissions in one prompt and returns a map from permission name to
     * granted flag.
     */
    private val permissionContract = ActivityResultContracts.RequestMultiplePermissions()

    // 권한 요청 결과 콜백 등록
    private val permissionLauncher = registerForActivityResult(
        permissionContract
    ) { isGranted ->
        ULog.d("UserProfileFragment_permissionResult", "isGranted=$isGranted")
        // A single denied permission counts as refusal; in that case the pending action and data
        // stay set until the next click overwrites them.
        if (isGranted.containsValue(false)) {
            Toast.makeText(
                requireContext(),
                getString(R.string.user_profile_share_fail_permission_msg),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Resumes the action recorded in onClick before the prompt, then drops the data so a
            // later grant cannot replay it.
            when (pendingAction) {
                PendingAction.BRAIN_SAVE_IMG -> {
                    pendingBrainData?.let {
                        saveBrainImage(it)
                    }
                    pendingBrainData = null
                }

                PendingAction.BRAIN_SHARE -> {
                    pendingBrainData?.let {
                        shareBrainImage(it)
                    }
                    pendingBrainData = null
                }

                PendingAction.AREA_SAVE_IMG -> {
                    pendingAreaData?.let {
                        saveAreaTagImage(it)
                    }
                    pendingAreaData = null
                }

                PendingAction.AREA_SHARE -> {
                    pendingAreaData?.let {
                        shareAreaTag(it)
                    }
                    pendingAreaData = null
                }

                else -> {}
            }
        }
    }

    // 애니메이션 종료 시 부모에서 뷰 제거
    private class RemoveViewListener(
        private val parent: ViewParent,
        private val view: View
    ) : AnimatorListenerAdapter() {
        /**
         * The cast holds because animateSlideOut only builds this listener after checking that the
         * parent is a ViewGroup; the card leaves the layout once it is off-screen.
         */
        override fun onAnimationEnd(animation: Animator) {
            val viewGroup = parent as ViewGroup
            viewGroup.removeView(view)
        }
    }

    //  슬라이드 아웃 애니메이션
    private fun animateSlideOut(view: View) {
        // The parent is read now; a view that is already detached has no ViewGroup parent and is
        // left alone.
        val parent = view.parent
        if (parent !is ViewGroup) return
        val viewWidth = view.width.toFloat()
        val startX = view.translationX

        // Slides left by the view's full width from its current offset over 500 ms, e.g. a 300 px
        // card at translationX -20 ends at -320, past the left edge, before RemoveViewListener
        // detaches it.
        val slideAnim = ValueAnimator.ofFloat(startX, startX - viewWidth)
            .setDuration(500L)
            .apply {
                addUpdateListener { animator ->
                    view.translationX = animator.animatedValue as Float
                }
                addListener(RemoveViewListener(parent, view))
            }
        AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(slideAnim)
        }.start()
    }

    //  사진 저장 애니메이션
    private fun animateSaveImg(target: View) {
        // Pivot at the bottom-left corner, so shrinking to 0.3 keeps that corner fixed while the
        // translation below moves it to the target spot.
        target.pivotX = 0f
        target.pivotY = target.height.toFloat()

        val margin = ConvertUtil.DpToPixel(requireContext(), 10)
        // toX moves the left edge to margin px from the parent's left, e.g. with margin 30 px and
        // x 150, toX is -120.
        val toX = run {
            val fromX = target.x
            margin - fromX
        }
        // toY puts the bottom edge margin px above the bottom of rlUserProfileRoot: with root y 0,
        // root height 2000, margin 30, card height 1500 and card y 250, the card must end at y
        // 470, so toY is 220.
        val toY = run {
            val px = (binding.rlUserProfileRoot.y + binding.rlUserProfileRoot.height -
                    margin - target.height)
            val fromY = target.y
            px - fromY
        }
        // A single 0-to-1 progress drives both axes, so the card moves in a straight line and
        // reaches toX and toY together, in step with shrinkAnim over the same 400 ms.
        val moveAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400L
            addUpdateListener { valueAnim ->
                val progress = valueAnim.animatedValue as Float
                target.translationX = progress * toX
                target.translationY = progress * toY
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The capture and file write start only after the motion ends, and
                    // lifecycleScope cancels this work if the fragment's lifecycle is destroyed
                    // first.
                    lifecycleScope.launch {
                        // Measured size is the full laid-out size, and View.draw paints the
                        // content without the view's own scale and translation, so the saved image
                        // is full size rather than the shrunken card.
                        val width = target.measuredWidth
                        val height = target.measuredHeight

                        //  View → Bitmap
                        val bitmap = Bitmap.createBitmap(
                            width, height,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        target.draw(canvas)

                        //  Bitmap → 갤러리 저장
                        val captureImgUri = withContext(Dispatchers.IO) {
                            fileUtil.saveBitmapToPictureFolder(bitmap)
                        }

                        ULog.d(TAG, "captureImgUri=$captureImgUri")
                        if (captureImgUri != null) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.user_profile_share_save_img_msg),
                                Toast.LENGTH_SHORT
                            ).show()
                            // For one second the small card can be tapped to open the saved
                            // picture; after that it slides out and is removed.
                            target.setOnClickListener { openSavedImage(captureImgUri, it) }
                            target.postDelayed({ animateSlideOut(target) }, 1000L)

                        } else {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.user_profile_share_failed_img_msg),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }//lifcycleScope
                }
            })
        }
        // Shrinks from full size to 30% over the same 400 ms as moveAnim, so both finish together.
        val shrinkAnim = ValueAnimator.ofFloat(1.0f, 0.3f).apply {
            duration = 400L
            addUpdateListener { a ->
                val v = a.animatedValue as Float
                target.scaleX = v
                target.scaleY = v
            }
        }
        // The interpolator set on the AnimatorSet applies to both child animators.
        AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(moveAnim, shrinkAnim)
        }.start()
    }

    // 이미지 공유 애니메이션
    private fun animateShareImg(target: View) {
        // Pivot at bottom center, so the card shrinks toward the middle of its bottom edge while
        // it rises.
        target.pivotX = target.width / 2f
        target.pivotY = target.height.toFloat()
        val currentY = target.y
        // Ends at a translationY of minus (height + y): a card 1500 px tall at y 250 moves up 1750
        // px, which puts its bottom edge at the parent's top when it started with no translation.
        val moveAnim = ValueAnimator.ofFloat(0f, -target.height.toFloat() - currentY).apply {
            duration = 550L
            addUpdateListener { a -> target.translationY = a.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    lifecycleScope.launch {
                        val width = target.measuredWidth
                        val height = target.measuredHeight

                        //  View → Bitmap
                        val bitmap = Bitmap.createBitmap(
                            width, height,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        target.draw(canvas)

                        //  Bitmap → 공유용 파일 저장
                        val captureImgUri = withContext(Dispatchers.IO) {
                            // Unlike the save path, this writes a file meant for sharing; the code
                            // treats a null Uri as failure and shows the share-failed toast.
                            fileUtil.saveBitmapForShare(bitmap)
                        }
                        ULog.d(TAG, "captureImgUri=$captureImgUri")
                        if (captureImgUri != null) {
                            // Detaches the off-screen card before opening the share chooser.
                            val parent = target.parent
                            if (parent is ViewGroup) {
                                parent.removeView(target)
                            }
                            shareImage(captureImgUri)
                        } else {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.user_profile_share_failed_share_msg),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }//lifecycleScope
                }
            })
        }
        val shrinkAnim = ValueAnimator.ofFloat(1.0f, 0.3f).apply {
            duration = 550L
            addUpdateListener { a ->
                val v = a.animatedValue as Float
                target.scaleX = v
                target.scaleY = v
            }
        }
        AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(moveAnim, shrinkAnim)
        }.start()
    }

    /**
     * Checks gates in order: a signed-out viewer goes to the intro screen, a viewer with no
     * verified phone goes to verification, and the profile's own owner gets a toast. Only after
     * that are the row stored and the request sent. startActivityForResult is called on the
     * activity, so those results reach the activity rather than this fragment.
     */
    private fun toggleBan(banData: UserProfileBanData, position: Int) {
        val dSession = DiningSession.getInstance(requireContext())
        if (!dSession.getIS_LOGIN()) {
            val intent = Intent(requireContext(), UserIntroActivity::class.java)
            intent.putExtra("pre_page", "user_profile")
            requireActivity().startActivityForResult(
                intent, CommonCodes.RESULT_CODE_LOGIN
            )
            return
        }

        if (CommonCodes.gStrUserPhone.isEmpty()) {
            // 미인증인 경우 인증 화면으로 이동
            val intent = Intent(requireContext(), AuthenticateActivity::class.java)
            intent.putExtra("pre_page", "user_profile")
            intent.putExtra("input_state", "cert")
            requireActivity().startActivityForResult(
                intent, CommonCodes.RESULT_CODE_PHONE_CERT
            )
            return
        }

        if (dSession.getV_UID() == vUid) {
            Toast.makeText(requireContext(), resources.getString(R.string.user_profile_ban_another_msg), Toast.LENGTH_SHORT).show()
            return
        }

        // Kept until the NETWORK_CODE_USER_BAN response, which sets the row's isBanned from the
        // server's ban_flag and refreshes this position.
        pendingBanData = banData
        pendingPosition = position

        if (banData.isBanned) {
            requestUserBan(dSession.getTOKEN(), vUid)
        } else {
            requestUserBan(dSession.getTOKEN(), vUid)
        }
    }

    /* 저장소 권한 확인 */
    private fun hasStoragePermission(): Boolean {
        // 1) Android Q 이상은 무조건 권한 불필요
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true
        }

        // 2) Android 10 미만인 경우에만 WRITE_EXTERNAL_STORAGE 권한 확인
        val hasWrite = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        // Launching the prompt is a side effect, so callers must set pendingAction and the pending
        // data before calling this.
        if (!hasWrite) {
            // 권한 요청
            permissionLauncher.launch(permissions)
            return false  // 권한 없으므로 아직 실행 불가
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read once per instance; missing keys leave vUid empty and scrollTarget at
        // NONE.
        arguments?.let { bundle ->
            vUid = bundle.getString("v_uid", "")

            val scrollTargetString = bundle.getString("scroll_type", "")
            // Any value other than "brain" or "area_tag", an empty one included, means no jump.
            scrollTarget = when (scrollTargetString) {
                "brain" -> ScrollTarget.SCROLL_TO_BRAIN
                "area_tag" -> ScrollTarget.SCROLL_TO_AREA_TAG
                else -> ScrollTarget.NONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before init, which reads views through it and sends the first
        // network request.
        _binding = UserProfileBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    override fun onDestroyView() {
        ULog.d("UserProfileFragment_onDestroyView", "onDestroyView() is called")
        super.onDestroyView()
        // Cleared so the destroyed view tree is not held; responses that arrive afterwards see
        // _binding as null.
        _binding = null
    }

    override fun onFailResult(networkData: NetworkData?) {
        ULog.d("UserProfileFragment_onFailResult", "networkData=${networkData}")
        // A failed request hides the progress dialog opened by requestUserProfile or
        // requestUserBan.
        dismissProgress()
    }

    override fun onResult(networkData: NetworkData?) {
        ULog.d("UserProfileFragment_onResult", "networkData=${networkData}")
    }

    override fun onResume() {
        ULog.d("UserProfileFragment_onResume", "onResume() is called")
        super.onResume()
    }

    /**
     * Parses the body once, then handles it by request code; a body that is not a JSON object
     * hides progress and shows the generic error toast.
     */
    override fun onSuccessResult(networkData: NetworkData?) {
        if(networkData == null) return
        ULog.d("UserProfileFragment_onSuccessResult", "networkData.message=${networkData.mMessage}")

        val json = try {
            JSONObject(networkData.mMessage)
        } catch (e: JSONException) {
            dismissProgress()
            showErrorToastMessage()
            return
        }

        // An IllegalStateException from any branch, such as requireContext or requireActivity once
        // the fragment is detached, ends handling without a message.
        try {
            when(networkData.mRequestCode) {
                CommonCodes.NETWORK_CODE_FOLLOW -> {
                    val resultCode = jsonParser.getInt(json, jsonParser.KEY_RESULT_CODE)
                    // Result codes of 100 and above count as success in each branch below.
                    if(resultCode >= 100) {
                        val dataInfo = jsonParser.getJsonObject(json, jsonParser.KEY_RESULT_DATA)
                        dataInfo?.let {
                            val vUid = jsonParser.getString(it, "v_uid")
                            val photoCount = jsonParser.getInt(it, "total_cnt")

                            // 프로필 아이템의 카운트와 팔로우 상태 갱신
                            for (i in 0 until mAdapter.getItems().size) {
                                val item  = mAdapter.getItems()[i]
                                if (item.data is UserProfile) {
                                    val userProfileData = item.data as UserProfile
                                    userProfileData.apply {
                                        this.photoCount = photoCount
                                        isFollowing = !isFollowing
                                    }
                                    mAdapter.notifyItemChanged(i) // 해당 아이템만 갱신
                                    break
                                }
                            }
                        }

                    } else {
                        showErrorToastMessage()
                    }
                    dismissProgress()
                }

                CommonCodes.NETWORK_CODE_USERPROFILE -> {
                    // The second argument is true when the profile belongs to the signed-in user.
                    val userProfileData = jsonParser.getUserProfileWrapperDataList(json, vUid == DiningSession.getInstance(requireContext()).getV_UID())

                    // Finds where to jump in the new list. The target resets to NONE on the first
                    // match, so only that item is chosen and later reloads do not jump again. With
                    // no item of the wanted type, targetPosition stays -1 and scrollToItem ignores
                    // it.
                    var targetPosition = -1
                    for (i in 0 until userProfileData.size) {
                        val item = userProfileData[i]
                        if (item.data is UserProfile) {
                            val profile = item.data as UserProfile
                            // When the list holds more than one UserProfile item, the last one's
                            // name is kept.
                            userName = profile.name
                        }
                        if (scrollTarget == ScrollTarget.SCROLL_TO_BRAIN && item.data is UserProfileBrainStructureData) {
                            targetPosition = i
                            scrollTarget = ScrollTarget.NONE
                        } else if (scrollTarget == ScrollTarget.SCROLL_TO_AREA_TAG && item.data is UserProfileAreaTagData) {
                            targetPosition = i
                            scrollTarget = ScrollTarget.NONE
                        }
                    }

                    mAdapter.update(userProfileData)
                    // The response can arrive after onDestroyView, so views are only touched while
                    // the binding exists.
                    if (_binding != null) {
                        scrollToItem(binding.rvUserProfile, targetPosition, true)
                        updateTitle()
                    }
                    dismissProgress()
                }

                //사용자 차단 요청 응답
                CommonCodes.NETWORK_CODE_USER_BAN -> {
                    val resultCode = jsonParser.getInt(json, jsonParser.KEY_RESULT_CODE)
                    val resultMsg = jsonParser.getString(json, "result_msg")
                    dismissProgress()

                    if (resultCode >= 100) {
                        val resultData = jsonParser.getJsonObject(json, "result_data")

                        // A ban_flag of 1 means the user is now blocked; any other value is
                        // handled as unblocked.
                        val isBanned = jsonParser.getInt(resultData, "ban_flag") == 1
                        // A font scale of 1.1 or more selects the _larger_msg string variants.
                        val fontScale = requireContext().resources.configuration.fontScale

                        val msg: String
                        if (isBanned) {
                            pendingBanData?.isBanned = true
                            // The blocked uid goes into UidTracker through addToFirst for the
                            // current tab; unblocking calls moveToSecond instead.
                            UidTracker.addToFirst(
                                mainFragment.currentTab,
                                vUid
                            )
                            msg = if (fontScale < 1.1f) resources.getString(R.string.user_profile_ban_android_toast_msg) else resources.getString(R.string.user_profile_ban_android_toast_larger_msg)
                        } else {
                            pendingBanData?.isBanned = false
                            UidTracker.moveToSecond(
                                mainFragment.currentTab,
                                vUid
                            )
                            msg = if (fontScale < 1.1f) resources.getString(R.string.user_profile_unban_android_toast_msg) else resources.getString(R.string.user_profile_unban_android_toast_larger_msg)
                        }

                        // Refreshes the stored position only while it still lies inside the
                        // current list.
                        if (pendingPosition >= 0 && pendingPosition < mAdapter.getItems().size) {
                            mAdapter.notifyItemChanged(pendingPosition)
                        }

                        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                    }
                    else {
                        Toast.makeText(requireContext(), resultMsg, Toast.LENGTH_SHORT).show()
                    }

                    // The pending row is dropped whether or not the server accepted the request.
                    pendingBanData = null
                    pendingPosition = -1
                }

                // 사용자 어뷰징 신고 요청 응답
                CommonCodes.NETWORK_CODE_USERPROFILE_REPORT_ABUSE -> {
                    val resultCode = jsonParser.getInt(json, jsonParser.KEY_RESULT_CODE)
                    val resultMsg = jsonParser.getString(json, "result_msg")

                    // Success shows a fixed thank-you message; failure shows the server's
                    // result_msg.
                    if (resultCode >= 100) {
                        CustomToast.show(
                            requireActivity(), mContext,
                            "소중한 제보 감사해요. 공정한 커뮤니티를 위해 꼼꼼히 확인해볼게요.",
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        CustomToast.show(requireActivity(), mContext, resultMsg, Toast.LENGTH_SHORT)
                    }
                }
            }
        } catch (e: IllegalStateException) {
        }
    }

    override fun onClick(view: View?) {
        if (!mainFragment.isThrottleClick) return
        if (view == null) return

        when(view.id) {
            R.id.ivUserProfileBack -> requireActivity().onBackPressed()

            R.id.img_profile -> {
                // The row data comes from the view's tag under tag_item. The cast throws if
                // that tag is missing or of another type.
                val userProfile = view.getTag(R.id.tag_item) as UserProfile
                // A one-image list for the full-screen viewer, with the profile photo as both the
                // full image and the thumbnail.
                val imageInfo = ImageInfoData().apply {
                    imageUrl = userProfile.photo
                    thumbUrl = userProfile.photo
                }
                clickImageFull(arrayListOf(imageInfo), "user_profiel", userProfile.name)
            }

            R.id.text_best_eater -> showNotiDialog("GOOD_TASTER")

            R.id.tv_follower_cnt,
            R.id.txt_follower -> {
                val userProfile = view.getTag(R.id.tag_item) as UserProfile
                // This local vUid is the signed-in user's id; the profile id is added as v_uid
                // only when the two differ.
                val vUid = DiningSession.getInstance(requireContext()).getV_UID()
                val followerFrag = UserListFragment()
                val bundle = Bundle().apply {
                    putString("type", followerFrag.followerType)
                    putString("user_nm", userProfile.name)
                    if (vUid !=  this@UserProfileFragment.vUid) {
                        putString("v_uid", this@UserProfileFragment.vUid)
                    }
                }
                followerFrag.arguments = bundle
                mainFragment.addFragmentToCurrentTab(followerFrag)
            }

            R.id.tv_following_cnt,
            R.id.txt_following -> {
                val userProfile = view.getTag(R.id.tag_item) as UserProfile
                val strUid = DiningSession.getInstance(requireContext()).getV_UID()
                val followingFrag = UserListFragment()
                val bundle = Bundle().apply {
                    putString("type", followingFrag.followingType)
                    putString("user_nm", userProfile.name)
                    if (strUid !=  vUid) {
                        putString("v_uid", vUid)
                    }
                }
                followingFrag.arguments = bundle
                mainFragment.addFragmentToCurrentTab(followingFrag)
            }

            R.id.text_fav_cnt,
            R.id.txt_fav_wishlist -> {
                val userProfile =view.getTag(R.id.tag_item) as UserProfile
                // As with the follower and following lists, v_uid is added only when the profile
                // is not the viewer's own.
                val strUid = DiningSession.getInstance(requireContext()).getV_UID()
                val bundle = Bundle().apply {
                    if (strUid != vUid) {
                        putString("v_uid", vUid)
                    }
                }
                val fragment = ReviewFavFragment().apply {
                    setArguments(bundle)
                }
                mainFragment.addFragmentToCurrentTab(fragment)
            }

            R.id.btn_follow -> {
                val userProfile = view.getTag(R.id.tag_item) as UserProfile
                // Sends "N" to stop following when already following, otherwise "Y".
                val follow = if (userProfile.isFollowing) "N" else "Y"
                clickFollow(vUid, follow, userProfile.name, userProfile.photo, "user_profile")
            }

            R.id.cl_user_profile_review_list -> {
                val userProfileMenuData = view.getTag(R.id.tag_item) as UserProfileMenuData
                val vUid = DiningSession.getInstance(requireContext()).getV_UID()
                // The review list opens only when the row's count is above zero; otherwise a
                // dialog explains that there are none.
                if(userProfileMenuData.reviewCount > 0) {
                    val bundle = Bundle().apply {
                        putString("type", "user")
                        putString("v_uid", this@UserProfileFragment.vUid)
                        putString("user_nm", userName)
                        // my_review is true when the profile id equals the signed-in user's id.
                        putBoolean("my_review", this@UserProfileFragment.vUid == vUid)
                    }
                    val reviewFrag = ReviewListFragment().apply {
                        setArguments(bundle)
                    }
                    mainFragment.addFragmentToCurrentTab(reviewFrag)
                } else {
                    val dialog = MessageDialog(requireContext(), getString(R.string.user_profile_no_review_toast))
                    dialog.show()
                }
            }

            R.id.cl_user_profile_check_in_list -> {
                val userProfileMenuData = view.getTag(R.id.tag_item) as UserProfileMenuData
                if (userProfileMenuData.checkinCount > 0) {
                    val bundle = Bundle().apply {
                        putString("v_uid", vUid)
                        putString("type", "user")
                        putString("v_rid", "")
                    }
                    val checkInFrag = CheckInListFragment().apply {
                        setArguments(bundle)
                    }
                    mainFragment.addFragmentToCurrentTab(checkInFrag)
                } else {
                    val dialog = MessageDialog(requireContext(), getString(R.string.user_profile_no_checkin_toast))
                    dialog.show()
                }
            }

            R.id.cl_brain_structure_share -> {
                // Share and save buttons carry their data in the plain tag, not under
                // tag_item.
                val brainStructureData = view.getTag() as UserProfileBrainStructureData
                // pendingBrainData is set and then cleared at once, because sharing never checks
                // permissions.
                pendingBrainData = brainStructureData
                brainStructureData?.let {
                    pendingAction = PendingAction.BRAIN_SHARE
                    shareBrainImage(it)
                    pendingBrainData = null
                }
            }

            R.id.cl_area_tag_share -> {
                val areaTagData = view.getTag() as UserProfileAreaTagData
                pendingAreaData = areaTagData
                areaTagData?.let {
                    pendingAction = PendingAction.AREA_SHARE
                    shareAreaTag(it)
                    pendingAreaData = null
                }
            }

            // pendingAction and pendingBrainData are set before the check; if the prompt opens,
            // the method returns and the launcher callback runs saveBrainImage after a grant.
            R.id.cl_brain_structure_save_img -> {
                val brainStructureData = view.getTag() as UserProfileBrainStructureData
                pendingBrainData = brainStructureData
                brainStructureData?.let {
                    pendingAction = PendingAction.BRAIN_SAVE_IMG
                    if (!hasStoragePermission()) {
                        return
                    }

                    saveBrainImage(it)
                    pendingBrainData = null
                }
            }

            // Same flow as the brain save button, for the area-tag card.
            R.id.cl_area_tag_save_img -> {
                val areaTagData = view.getTag() as UserProfileAreaTagData
                pendingAreaData = areaTagData
                areaTagData?.let {
                    pendingAction = PendingAction.AREA_SAVE_IMG
                    if (!hasStoragePermission()) {
                        return
                    }
                    saveAreaTagImage(it)
                    pendingAreaData = null
                }
            }

            R.id.report_user_btn -> reportUser()

            R.id.btn_block_user -> {
                val banData = view.getTag(R.id.tag_item) as UserProfileBanData
                // The row position from tag_position is kept in pendingPosition so the ban
                // response can refresh that row.
                val position = view.getTag(R.id.tag_position) as Int
                toggleBan(banData, position)
            }
        }
    }

    /**
     * Uses the same login, phone and self checks as toggleBan before sending the abuse report for
     * vUid.
     */
    private fun reportUser() {
        // 미로그인 상태 → 인트로 화면으로 이동
        val dSession = DiningSession.getInstance(requireContext())
        if (!dSession.getIS_LOGIN()) {
            val intent = Intent(requireContext(), UserIntroActivity::class.java)
            intent.putExtra("pre_page", "user_profile")
            requireActivity().startActivityForResult(
                intent, CommonCodes.RESULT_CODE_LOGIN
            )
            return
        }

        // 핸드폰 미인증 상태 → 인증 화면으로 이동
        if (CommonCodes.gStrUserPhone.isEmpty()) {
            val intent = Intent(requireContext(), AuthenticateActivity::class.java)
            intent.putExtra("pre_page", "user_profile")
            intent.putExtra("input_state", "cert")
            requireActivity().startActivityForResult(
                intent, CommonCodes.RESULT_CODE_PHONE_CERT
            )
            return
        }

        // 본인에게 신고 시도 → 차단
        if (dSession.getV_UID() == vUid) {
            Toast.makeText(requireContext(), resources.getString(R.string.user_profile_mydata_block), Toast.LENGTH_SHORT).show()
            return
        }

        // 어뷰징 신고 전송
        commonApi.sendUserAbuseReport(vUid)
    }

    private fun saveAreaTagImage(areaTag: UserProfileAreaTagData) {
        // Adds the card to the root layout, then posts the animation so it starts after layout,
        // once the card has a size and position.
        val overlayView = createAreaTagView(areaTag)

        binding.rlUserProfileRoot.addView(overlayView)
        overlayView.post {
            animateSaveImg(overlayView)
        }

        // Reset right away, before the animation runs; the caller clears the pending data.
        pendingAction = PendingAction.NONE
    }

    private fun saveBrainImage(brainStructure: UserProfileBrainStructureData) {
        val overlayView = createBrainView(brainStructure)

        binding.rlUserProfileRoot.addView(overlayView)
        overlayView.post {
            animateSaveImg(overlayView)
        }

        pendingAction = PendingAction.NONE
    }

    /**
     * Ignores positions outside the adapter, including -1 for no target; isInitial picks which
     * helper runs after the next layout pass.
     */
    private fun scrollToItem(rv: RecyclerView, targetPosition: Int, isInitial: Boolean) {
        val itemCount = rv.adapter?.itemCount ?: 0

        if (targetPosition in 0 until itemCount) {
            if (isInitial) {
                rv.post { scrollToPositionImmediately(rv, targetPosition) }
            } else {
                rv.post { smoothScrollToPosition(rv, targetPosition) }
            }
        }
    }

    // 즉시 스크롤
    private fun scrollToPositionImmediately(rv: RecyclerView, targetPosition: Int) {
        rv.smoothScrollToPosition(targetPosition)
    }

    private fun smoothScrollToPosition(rv: RecyclerView, targetPosition: Int) {
        rv.scrollToPosition(targetPosition)
    }

    private fun requestUserBan(dToken: String, dVUid: String) {
        ULog.d("UserProfileFragment_sendUserBan", "{pVUid=$dVUid}")
        // The progress shown here is hidden by dismissProgress in the ban branch of
        // onSuccessResult or in onFailResult.
        showProgress("")
        commonApi.sendUserBan(dToken, dVUid)
    }

    private fun requestUserProfile(dVUid: String) {
        ULog.d("UserProfileFragment_sendUserProfile", "{pVUid=$dVUid}")
        // The progress shown here is hidden by dismissProgress in the profile branch of
        // onSuccessResult or in onFailResult.
        showProgress("")
        commonApi.sendUserProfile(dVUid)
    }

    private fun updateTitle() {
        val session =
            DiningSession.getInstance(requireContext())
        // Your own profile shows the fixed my_profile title; another user's profile puts userName
        // into user_profile_title, and that name is empty until the profile loads.
        val titleStr = if (session.getV_UID() == vUid) {
            getString(R.string.my_profile)
        } else {
            getString(R.string.user_profile_title, userName)
        }
        binding.tvUserProfileTitle.text = titleStr
    }

    private fun init() {
        // Starts with an empty list that the profile response replaces; the fragment itself is
        // passed to the adapter alongside the context.
        val userProfileWrapperData = ArrayList<UserProfileItem>()
        mAdapter = UserProfileAdapter(userProfileWrapperData, requireContext(), this)
        updateTitle()

        binding.apply {
            rvUserProfile.layoutManager = WrapContentLinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false)
            rvUserProfile.adapter = mAdapter
            rvUserProfile.addItemDecoration(spacingDecoration)
            // No item animator, so notifyItemChanged redraws rows in place without change
            // animations.
            rvUserProfile.itemAnimator = null

            ivUserProfileBack.setOnClickListener(this@UserProfileFragment)
        }

        requestUserProfile(vUid)
    }

    //  애니메이션 적용된 뷰를 만들어 붙이는 함수
    private fun shareAreaTag(areaTag: UserProfileAreaTagData) {
        // Same overlay flow as saving, but the card flies up and is shared rather than saved to
        // the gallery.
        val overlayView = createAreaTagView(areaTag)

        binding.rlUserProfileRoot.addView(overlayView)
        overlayView.post { animateShareImg(overlayView) }
        pendingAction = PendingAction.NONE
    }

    private fun shareBrainImage(brainStructure: UserProfileBrainStructureData) {
        val overlayView = createBrainView(brainStructure)
        binding.rlUserProfileRoot.addView(overlayView)
        overlayView.post { animateShareImg(overlayView) }
        pendingAction = PendingAction.NONE
    }

    /**
     * Inflates the share card with no parent, so its layout params are set by hand: 410 by 500 dp,
     * centered in the RelativeLayout root.
     */
    private fun createBrainView(brainStructure: UserProfileBrainStructureData): View {
        // 1) 인플레이트 + LayoutParams 설정
        val view = requireActivity().layoutInflater.inflate(
            R.layout.brain_structure_share,
            null
        ).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ConvertUtil.DpToPixel(requireContext(), 410),
                ConvertUtil.DpToPixel(requireContext(), 500)
            ).also { it.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE) }
        }

        // 2) ViewBinding 으로 모든 뷰 참조
        val b = BrainStructureShareBinding.bind(view)

        // 3) 브레인 차트 세팅
        b.brainStructureShare.setBrainStructure(
            brainStructure.tagList,
            brainStructure.valueList
        )

        // 4) 사용자 이름 길이 체크 및 텍스트 크기
        var userName = this@UserProfileFragment.userName
        // Name length sets the title size: under 11 characters gets 22 dp, 11 to 14 gets 20 dp,
        // and 15 or more is cut to its first 13 characters plus "...", so a 16-character name
        // shows as 13 characters and an ellipsis.
        when {
            userName.length < 11 -> b.brainStructureShareTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                22f
            )

            userName.length < 15 -> b.brainStructureShareTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                20f
            )

            else -> {
                userName = userName.substring(0, 13) + "..."
                b.brainStructureShareTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            }
        }

        // 5) 제목 & 서브타이틀 설정
        b.brainStructureShareTitle.text = TextUtils2.highlightText(
            sourceText = getString(R.string.user_profile_brain_title_text, userName),
            targetText = userName,
            context = requireContext(),
            fontType = TextUtils2.FontType.NONE,
            colorResId = R.color.color_000000
        )
        // Highlights the first tag inside the subtitle; with no tags the target text is empty.
        val areaTagCode =
            brainStructure.tagList.takeIf { it.isNotEmpty() }?.first() ?: ""
        b.brainStructureShareSubTitle.text = TextUtils2.highlightText(
            sourceText = brainStructure.subTitle,
            targetText = areaTagCode,
            context = requireContext(),
            fontType = TextUtils2.FontType.MEDIUM,
            colorResId = R.color.color_1975d2
        )

        return view
    }

    /**
     * Built the same way as createBrainView, with a 430 dp tall card and the area tag view in
     * place of the chart.
     */
    private fun createAreaTagView(areaTag: UserProfileAreaTagData): View {
        // 1) 인플레이트 + LayoutParams 설정
        val view = requireActivity().layoutInflater.inflate(
            R.layout.area_tag_share,
            null
        ).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ConvertUtil.DpToPixel(requireContext(), 410),
                ConvertUtil.DpToPixel(requireContext(), 430)
            ).also { it.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE) }
        }


        // 2) ViewBinding 으로 모든 뷰 참조
        val b = AreaTagShareBinding.bind(view)

        // 3) 지역 태그 설정
        b.areaTagView.setAreaTag(areaTag.tagList)

        // 4) 사용자 이름 길이에 따른 텍스트 크기 조정
        var userName = this@UserProfileFragment.userName
        // Uses the same title sizing and cutting rule as the brain card.
        when {
            userName.length < 11 -> b.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
            userName.length < 15 -> b.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            else -> {
                userName = userName.substring(0, 13) + "..."
                b.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            }
        }

        // 5) 제목 및 서브타이틀 세팅
        b.titleText.text = TextUtils2.highlightText(
            sourceText = getString(R.string.user_profile_map_title_text, userName),
            targetText = userName,
            context = requireContext(),
            fontType = TextUtils2.FontType.NONE,
            colorResId = R.color.color_000000
        )
        val areaTagCode = areaTag.tagList
        val areaTagStr = if (areaTagCode.isNotEmpty()) areaTagCode.first() else ""
        b.subtitleText.text = TextUtils2.highlightText(
            sourceText = areaTag.subTitle,
            targetText = areaTagStr,
            context = requireContext(),
            fontType = TextUtils2.FontType.MEDIUM,
            colorResId = R.color.color_1975d2
        )

        return view
    }

    /**
     * Shares the captured PNG through a chooser; the read-grant flag lets the chosen app open the
     * Uri.
     */
    private fun shareImage(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/png"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        startActivity(Intent.createChooser(intent, "share"))
    }

    /**
     * Removes the tapped overlay card before opening the saved image in a viewer app.
     */
    private fun openSavedImage(imgUri: Uri?, view: View) {
        binding.rlUserProfileRoot.removeView(view)
        Intent().apply {
            action = Intent.ACTION_VIEW
            setDataAndType(imgUri, "image/*")
        }.also {
            startActivity(it)
        }
    }

    companion object {
        const val TAG = "UserProfileFragment"
    }
}
