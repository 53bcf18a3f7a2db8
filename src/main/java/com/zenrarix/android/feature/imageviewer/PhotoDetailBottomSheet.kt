/*
 * Shows a photo author's profile and review in a bottom sheet. newInstance puts an ImageInfoData
 * into the arguments. onCreateView reads it back, fills the header and then the details, wires the
 * click handlers and plays a bounce animation. The dialog from onCreateDialog sizes the sheet only
 * once it is shown and measured. Every view access goes through the binding, which exists only
 * after onCreateView has run.
 */
package com.zenrarix.android.feature.imageviewer

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoViewerBottomBinding
import app.image.ImageInfoData
import com.bumptech.glide.Glide
import com.zenrarix.android.common.util.CircleTransform
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.common.reviewkt.adapter.ReviewAspectAdapter
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet showing the author of a photo: avatar, level badge, counts, rating, review text and
 * aspect list. A sheet that the framework rebuilds (rotation, process restore) gets a listener
 * that does nothing.
 */
open class PhotoDetailBottomSheet(private val userProfileClickListener: () -> Unit = {}) : BottomSheetDialogFragment() {

    // Backing field for the view binding, assigned in onCreateView and never cleared in this
    // class.
    private var mPhotoBottomBinding: PhotoViewerBottomBinding? = null

    // Non-null accessor that throws if read before onCreateView has assigned the binding, so
    // helpers that use it must run after inflation.
    private val photoBottomBinding get() = mPhotoBottomBinding!!

    // Created in bindDetails only when the aspect list has entries, otherwise it stays null.
    private var dataAdapter: ReviewAspectAdapter? = null
    // Holds the RecyclerView built for the aspect list, replaced on each bindDetails call that has
    // aspects.
    private var dataBottomView: RecyclerView? = null

    companion object {
        /**
         * The data travels in the arguments under "data", the key onCreateView reads. The listener
         * is passed to the constructor and is not stored in the bundle.
         */
        fun newInstance(data: ImageInfoData, userProfileClickListener: () -> Unit): PhotoDetailBottomSheet {
            return PhotoDetailBottomSheet(userProfileClickListener).apply {
                arguments = Bundle()
                requireArguments().putParcelable("data", data)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 2132017516: bottom sheet dialog theme resource
        return BottomSheetDialog(requireContext(), R.style.PhotoDetailBottomSheetDialogTheme).apply {
            // The show listener runs after the sheet view exists and has been laid out, so
            // configureBottomSheet can read a real height.
            setOnShowListener { onDialogShow(it) }
        }
    }

    private fun onDialogShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        configureBottomSheet(bottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mPhotoBottomBinding = PhotoViewerBottomBinding.inflate(inflater, container, false)
        // If there are no arguments or no "data" entry, bindHeader and bindDetails are skipped and
        // the layout keeps its inflated defaults.
        arguments?.getParcelable<ImageInfoData>("data")?.let { data ->
            bindHeader(data)
        }
        setClickListeners()
        playEntranceAnimation()
        return photoBottomBinding.root
    }

    private fun bindHeader(appData: ImageInfoData) = with(photoBottomBinding) {
        // The current avatar drawable stays visible as the placeholder while the remote image
        // loads and is cropped to a circle.
        Glide.with(requireContext())
            .load(appData.userPhoto)
            .placeholder(userImage.drawable)
            .transform(CircleTransform(requireContext()), ResizeTransformation())
            .into(userImage)

        val layoutParams = userNameText.layoutParams as ViewGroup.MarginLayoutParams

        // The level badge appears only for one exact level string. When it is visible, the name
        // gets a 5dp start margin so it sits clear of the badge; otherwise the margin is 0.
        if (appData.userLevel == "다코미식가") {
            userLevelText.visibility = View.VISIBLE
            layoutParams.marginStart = CommonUtils.dpToPx(context, 5)
        } else {
            userLevelText.visibility = View.GONE
            layoutParams.marginStart = CommonUtils.dpToPx(context, 0)
        }

        userNameText.layoutParams = layoutParams

        // Runs after the header so that both parts write into the same inflated binding.
        bindDetails(appData)
    }

    // Caps the sheet height at 470dp and opens it fully expanded.
    private fun configureBottomSheet(dialog: BottomSheetDialog) {
        // Finds the Material sheet container inside the dialog; the cast throws if the id is
        // missing.
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as View
        val behavior = BottomSheetBehavior.from(bottomSheet)

        val maxHeight = ConvertUtil.DpToPixel(context, 470)
        val peekHeight = bottomSheet.height
        // The sheet keeps its measured height up to a 470dp cap. At density 2 the cap is 940px, so
        // a 1200px sheet becomes 940px and a 600px sheet stays 600px.
        val finalHeight = if (peekHeight <= maxHeight) peekHeight else maxHeight

        val sheetLayoutParams = bottomSheet.layoutParams
        sheetLayoutParams.height = finalHeight
        bottomSheet.layoutParams = sheetLayoutParams

        // With the peek height equal to the full height and the state set to expanded, the sheet
        // opens completely. Because it is not hideable, dragging it down does not hide it, and the
        // close button dismisses it.
        behavior.peekHeight = finalHeight
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
    }

    private fun playEntranceAnimation() {
        val layout = photoBottomBinding.bottomLayout
        // Posting delays the animation until after layout, so the translationY baseline it reads
        // is the settled value.
        layout.post { animateTranslation(layout) }
    }

    private fun animateTranslation(layout: LinearLayout) {
        val initialTransition = layout.translationY
        // The keyframes start from the current offset, rise 80px, drop to 40px below, then return.
        // From 0 the path is 0, -80, 40, 0 over 800ms, and the overshoot tension of 5 exaggerates
        // each swing.
        ObjectAnimator.ofFloat(
            layout,
            "translationY",
            initialTransition,
            initialTransition - 80f,
            initialTransition + 40f,
            initialTransition
        ).apply {
            duration = 800
            interpolator = OvershootInterpolator(5f)
            start()
        }
    }

    private fun bindDetails(appData: ImageInfoData) = with(photoBottomBinding) {
        userNameText.text = appData.userName
        userReviewCountText.text = "평가 ${appData.commentCount}"
        userReviewFollowerText.text = "팔로워 ${appData.likeCount}"
        userScoreDateText.text = appData.writeDate

        val layoutParams = userReviewCountText.layoutParams as ViewGroup.MarginLayoutParams

        // The average rating and its dot separator appear only when there is at least one comment.
        // In that case the count text gets a 4dp start margin; with no comments it gets none.
        if (appData.commentCount > 0) {
            userAvgText.visibility = View.VISIBLE
            dot1.visibility = View.VISIBLE
            userAvgText.text = "평균별점 ${appData.avgScore}"
            layoutParams.marginStart = CommonUtils.dpToPx(context, 4)
        } else {
            userAvgText.visibility = View.GONE
            dot1.visibility = View.GONE
            layoutParams.marginStart = CommonUtils.dpToPx(context, 0)
        }
        userReviewCountText.layoutParams = layoutParams

        // A rating of exactly -1 means there is no score, and the bar is hidden.
        if (appData.rating == -1F) {
            userScoreBar.visibility = View.GONE
        } else {
            userScoreBar.visibility = View.VISIBLE
            userScoreBar.rating = appData.rating
        }

        if (appData.reviewContent.isNullOrEmpty()) {
            reviewText.visibility = View.GONE
        } else {
            reviewText.visibility = View.VISIBLE
            reviewText.text = appData.reviewContent
        }

        if (appData.aspectList.isNullOrEmpty().not()) {
            // A new adapter and RecyclerView are built on every call, so the old children are
            // removed first and lists do not stack up.
            dataAdapter = ReviewAspectAdapter(appData.aspectList, requireContext(), null)
            dataBottomView = RecyclerView(requireContext()).apply {
                this.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = dataAdapter
                overScrollMode = View.OVER_SCROLL_NEVER
            }

            if (reviewEtcLayout.childCount > 0) {
                reviewEtcLayout.removeAllViews()
            }

            dataBottomView?.let { view ->
                reviewEtcLayout.visibility = View.VISIBLE

                // A freshly created view normally has no parent; this check keeps addView from
                // throwing if it already has one.
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                reviewEtcLayout.addView(view)
            }
        }
    }

    private fun setClickListeners() = with(photoBottomBinding) {
        // Tapping the avatar or the name calls the same profile listener.
        userImage.setOnClickListener(::onImageClick)
        userNameText.setOnClickListener(::onNameClick)
        closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onImageClick(view: View) {
        userProfileClickListener.invoke()
    }

    private fun onNameClick(view: View) {
        userProfileClickListener.invoke()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
