/*
 * Binds one review into a recycled list row: the author header, a photo grid picked by photo
 * count, a rating, the review text, an optional extra list, and a like, report or share footer.
 * The caller supplies views that are shared, such as the review text view and two RecyclerViews.
 * bindData moves each one out of its current parent and into this row, so each bind takes them
 * over. Every tappable child goes to one click listener. Before each bind, bindData writes tags
 * onto those views (position, review data, target view), and the listener relies on them. The
 * photo grid's expanded state is read from and reported to the FeedCallback passed in with each
 * bind.
 */
package com.zenrarix.android.feature.shopprofile.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.customview.CustomTextView.ReadMoreTextView
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.CircleTransform
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.common.reviewkt.adapter.ReviewAspectAdapter
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData
import com.google.android.material.shape.ShapeAppearanceModel
import app.binding.ReviewItemBinding3
import feed.FeedCallback
import app.review.ReviewInfo

/**
 * The from value "reviewList" turns on the restaurant name, bucket button and area line. The
 * default "profile", like any other value, keeps them hidden.
 */
class ShopProfileInfoReviewKtViewHolder(val binding: ReviewItemBinding3, val mContext: Context, val onClickListener: View.OnClickListener, val from: String = "profile") : BaseViewHolder(binding.root) {

    companion object {
        private val TAG = ShopProfileInfoReviewKtViewHolder::class.java.simpleName
    }

    /**
     * Holds the profile image URL loaded last, so a rebind with the same URL does not start a new
     * load. It starts as null, so a null URL on the first bind also skips the load.
     */
    private var previousImageUrl : String? = null

    /**
     * Holds 20dp in pixels, worked out once in init. It is the top padding of the footer when the
     * review has no text but does have an extra list.
     */
    private var dp20 = 0

    /**
     * Both shapes are read once at construction. setRadiusWhenExpended replaces them, and
     * setPhotoSize restores them on each bind so the change does not carry over to a recycled row.
     */
    private val photo13Shape = binding.photo13.shapeAppearanceModel
    private val photo15Shape = binding.photo15.shapeAppearanceModel
    /**
     * Holds the footer's top padding from the layout. bindData restores it when the text is
     * present, after an earlier bind with no text may have overwritten it.
     */
    private val favoriteTopPadding = binding.reviewFavoriteLayout.paddingTop

    /**
     * These listeners are set once per holder. photo15 and tvPhotoPlus are not set here, because
     * setPhotoSize gives them their own listeners on each bind.
     */
    init {
        dp20 = ConvertUtil.DpToPixel(mContext, 20)
        binding.userInfoLayout.setOnClickListener(onClickListener)
        binding.userLevelView.setOnClickListener(onClickListener)
        binding.reviewFavoriteView.setOnClickListener(onClickListener)
        binding.reviewFavoriteLastNameView.setOnClickListener(onClickListener)
        binding.reviewFavoriteCntView.setOnClickListener(onClickListener)
        binding.reviewMoreView.setOnClickListener(onClickListener)
        binding.reviewShareView.setOnClickListener(onClickListener)
        binding.reviewShareImgView.setOnClickListener(onClickListener)
        binding.photo1.setOnClickListener(onClickListener)
        binding.photo2.setOnClickListener(onClickListener)
        binding.photo3.setOnClickListener(onClickListener)
        binding.photo4.setOnClickListener(onClickListener)
        binding.photo5.setOnClickListener(onClickListener)
        binding.photo6.setOnClickListener(onClickListener)
        binding.photo7.setOnClickListener(onClickListener)
        binding.photo8.setOnClickListener(onClickListener)
        binding.photo9.setOnClickListener(onClickListener)
        binding.photo10.setOnClickListener(onClickListener)
        binding.photo11.setOnClickListener(onClickListener)
        binding.photo12.setOnClickListener(onClickListener)
        binding.photo13.setOnClickListener(onClickListener)
        binding.photo14.setOnClickListener(onClickListener)
    }

    /**
     * Builds the holder from an already inflated row view by binding it. from keeps its default of
     * "profile".
     */
    constructor(v : View, pContext : Context ,pOnClickListener:View.OnClickListener) : this(binding = ReviewItemBinding3.bind(v), mContext = pContext, onClickListener = pOnClickListener)

    /**
     * Shows one grid cell and loads the photo at index into it. It then tags the cell with that
     * index, the review and the restaurant name, so the shared listener can tell which photo was
     * tapped.
     */
    private fun setGlide(reviewInfo: ReviewInfo, imageView: ImageView, index: Int) {
        var isEnd = true
        // The choice picks the larger middle image for some cells and the thumb for all others.
        // With 3 photos, indexes 1 and 2 get middle and index 0 gets thumb. With exactly 5 photos,
        // indexes 3 and 4 get middle. Any other count uses thumb for every cell.
        if (reviewInfo.img.size == 3 && (index == 1 || index == 2)) {
            isEnd = false
        } else if (reviewInfo.img.size == 5 && (index == 3 || index == 4 || index == 5)) {
            isEnd = false
        }
        imageView.visibility = View.VISIBLE
        // thumbnail(0.5f) first shows the same image at half size while the full request loads.
        // The error drawable comes from a color resource.
        Glide.with(mContext).load(reviewInfo.img[index].run { if (isEnd) thumb else middle })
                .error(ContextCompat.getDrawable(mContext, R.color.color_e2e3e8))
                .thumbnail(0.5f).dontAnimate().into(imageView)
        imageView.setTag(R.id.TAG_INDEX, index)
        imageView.setTag(R.id.manager_object, reviewInfo)
        imageView.setTag(R.id.TAG_TYPE, reviewInfo.restNm)
    }

    /**
     * Keeps the aspect list in step with the text view's expanded state. The read is posted so it
     * runs after the current click event is done. If aspectAdapter is null, nothing changes.
     */
    private fun setMoreText(view: ReadMoreTextView, aspectAdapter: ReviewAspectAdapter?) {
        view.post {
            val collapsed = view.getClickState()
            // When getClickState returns false the aspects collapse, and when it returns true they
            // expand.
            if (!collapsed) {
                aspectAdapter?.collapse()
            } else {
                aspectAdapter?.expand()
            }
        }
    }

    /**
     * Lays out the photo grid for one review. Each photo count from 1 to 4 has its own set of
     * cells. Five or more photos use photo11 to photo15, plus a "+N" overlay and the full photo
     * RecyclerView for the rest.
     */
    private fun setPhotoSize(reviewInfo: ReviewInfo, photoRecycler: RecyclerView?, callback: FeedCallback, position: Int) {
        // A recycled row may still show cells from its last bind, so every cell, the overlay and
        // the recycler holder are hidden before the ones needed are shown again.
        listOf(
                binding.photo1, binding.photo2, binding.photo3,
                binding.photo4, binding.photo5, binding.photo6, binding.photo7, binding.photo8, binding.photo9,
                binding.photo10, binding.photo11, binding.photo12,
                binding.photo13, binding.photo14, binding.photo15,  binding.tvPhotoPlus, binding.reviewImgRecyclerViewLayout)
                .forEach{it.visibility=View.GONE}
        binding.photo13.shapeAppearanceModel = photo13Shape
        binding.photo15.shapeAppearanceModel = photo15Shape

        binding.clPhoto.visibility = View.VISIBLE

        // For example, 3 photos fill photo4 to photo6, and 7 photos fall into else, which fills
        // photo11 to photo15 and adds the overlay.
        when (reviewInfo.img.size) {
            1 -> {
                setGlide(reviewInfo, binding.photo1, 0)
            }
            2 -> {
                setGlide(reviewInfo, binding.photo2, 0)
                setGlide(reviewInfo, binding.photo3, 1)
            }
            3 -> {
                setGlide(reviewInfo, binding.photo4, 0)
                setGlide(reviewInfo, binding.photo5, 1)
                setGlide(reviewInfo, binding.photo6, 2)
            }
            4 -> {
                setGlide(reviewInfo, binding.photo7, 0)
                setGlide(reviewInfo, binding.photo8, 1)
                setGlide(reviewInfo, binding.photo9, 2)
                setGlide(reviewInfo, binding.photo10, 3)
            }
            else -> {
                // This branch covers 6 or more photos. Exactly 5 photos skip the overlay and the
                // recycler entirely.
                if (reviewInfo.img.size > 5) {
                    binding.tvPhotoPlus.visibility = View.VISIBLE
                    // With 8 photos, five show in the grid and the overlay reads "+3".
                    binding.tvPhotoPlus.text = "+" + (reviewInfo.img.size - 5)
                    // The overlay carries the same tags as photo15, which shows index 4, the cell
                    // it covers.
                    binding.tvPhotoPlus.setTag(R.id.TAG_INDEX, 4)
                    binding.tvPhotoPlus.setTag(R.id.manager_object, reviewInfo)
                    binding.tvPhotoPlus.setTag(R.id.TAG_TYPE, reviewInfo.restNm)

                    // The shared RecyclerView is removed from whatever parent holds it now,
                    // because a View added while it still has a parent makes addView throw.
                    photoRecycler?.run {
                        if (binding.reviewImgRecyclerViewLayout.childCount > 0) {
                            binding.reviewImgRecyclerViewLayout.removeAllViews()
                        }
                        if (parent != null) {
                            val viewGroup = parent as ViewGroup
                            viewGroup.removeView(photoRecycler)
                        }
                        binding.reviewImgRecyclerViewLayout.addView(photoRecycler)
                    }
                    // A row that was expanded before it was recycled opens again with square
                    // corners and the recycler visible. Otherwise the recycler stays hidden behind
                    // the overlay.
                    if (callback.isExpanded(position)) {
                        setRadiusWhenExpended(reviewInfo.img.size)
                    } else {
                        binding.reviewImgRecyclerViewLayout.visibility = View.GONE
                    }
                } else {
                    binding.tvPhotoPlus.visibility = View.GONE
                }

                // While the overlay covers photo15, a tap on it does not reach the shared
                // listener. The overlay's own listener handles it instead.
                binding.photo15.setOnClickListener {
                    if (binding.tvPhotoPlus.visibility == View.GONE) {
                        onClickListener.onClick(binding.photo15)
                    }
                }

                // Tapping the overlay expands the row right away, then tells the callback so it
                // can record the position as expanded.
                binding.tvPhotoPlus.setOnClickListener {
                    setRadiusWhenExpended(reviewInfo.img.size)
                    callback.onPhotoExpandClick(position)
                }

                // Five or more photos fill these five cells in this order, whether or not the
                // overlay is shown.
                setGlide(reviewInfo, binding.photo11, 0)
                setGlide(reviewInfo, binding.photo12, 1)
                setGlide(reviewInfo, binding.photo13, 2)
                setGlide(reviewInfo, binding.photo14, 3)
                setGlide(reviewInfo, binding.photo15, 4)
            }
        }
    }

    /**
     * Squares off the grid corners that meet the expanded recycler below them. Each shape is built
     * fresh from a default builder, with the named corner set to size 0. photo15 changes only when
     * the count is above 7. The overlay is then hidden and the recycler shown.
     */
    private fun setRadiusWhenExpended(size: Int) {
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder().setBottomLeftCorner(0, 0f).build()
        binding.photo13.shapeAppearanceModel = shapeAppearanceModel
        if (size > 7) {
            val shapeAppearanceModel =
                ShapeAppearanceModel.builder().setBottomRightCorner(0, 0f).build()
            binding.photo15.shapeAppearanceModel = shapeAppearanceModel
        }
        binding.tvPhotoPlus.visibility = View.GONE
        binding.reviewImgRecyclerViewLayout.visibility = View.VISIBLE
    }

    /**
     * The caller owns pReviewContTextView, photoRecycler and etcRecycler and passes them in. This
     * method moves them into this row's containers, so whichever row was bound last holds them.
     */
    fun bindData(pData: ShopProfileInfoReviewData, photoRecycler: RecyclerView?, pReviewContTextView: ReadMoreTextView, isFirst: Boolean = false, showProfileMargin: Boolean = false, etcRecycler: RecyclerView? = null, aspectAdapter: ReviewAspectAdapter? = null, callback : FeedCallback) {
        val userInfoData = pData.userInfoData
        val reviewInfoData = pData.reviewInfoData
        // This is read once and written into the position tags below. It is -1 if the holder has
        // no adapter position.
        val position = bindingAdapterPosition

        if (showProfileMargin) {
            binding.profileMarginView.visibility = View.VISIBLE
        } else {
            binding.profileMarginView.visibility = View.GONE
        }

        // The untagged slot holds the user data, and the TAG_REVIEWINFO slot holds the whole
        // review data. Both are on the same view.
        binding.userInfoLayout.setTag(userInfoData)
        binding.userInfoLayout.setTag(R.id.TAG_REVIEWINFO, pData) // the restaurant page reads the review under this key

        val userProfileImgValue = userInfoData.userProfileImg
        // The profile image is cropped to the center, then circled, then resized. The placeholder
        // shows while it loads. A null URL shows the fallback and a failed load shows the error
        // image.
        if (userProfileImgValue != previousImageUrl) {
            Glide.with(itemView.context).load(userProfileImgValue)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), CircleTransform(itemView.context), ResizeTransformation()).placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.no_profile_img))
                .error(ContextCompat.getDrawable(itemView.context, R.drawable.no_profile_img_error))
                .fallback(ContextCompat.getDrawable(itemView.context, R.drawable.no_profile_img_error))
                .thumbnail(0.1f)
                .into(binding.userProfileImgView)
            previousImageUrl = userProfileImgValue
        }

        binding.userLevelView.visibility = if (userInfoData.userLevel.cd == "GOOD_TASTER") View.VISIBLE else View.GONE
        binding.userNameView.text = userInfoData.userNm
        binding.userReviewCntView.text = userInfoData.reviewCnt.toString()
        binding.userFollowerCntView.text = userInfoData.followerCnt.toString()
        binding.tvAvgStarNum.text = "${userInfoData.avgScore}"
        // Only in reviewList mode does the row show the restaurant name and bucket button, both
        // wired to the shared listener.
        if (from == "reviewList") {
            binding.clReviewRestName.visibility = View.VISIBLE
            binding.reviewRestNameView.text = reviewInfoData.restNm
            binding.reviewRestNameView.setOnClickListener(onClickListener)
            binding.reviewBucketAdd.setOnClickListener(onClickListener)
            binding.reviewRestNameView.setTag(R.id.manager_object, reviewInfoData)

            val params = binding.clReviewRestName.layoutParams as ConstraintLayout.LayoutParams
            // The top margin is 14dp when a photo grid sits above this block and 0 when there are
            // no photos.
            params.setMargins(0, if (reviewInfoData.img.isEmpty()) 0 else ConvertUtil.DpToPixel(mContext, 14), 0, 0)
            binding.clReviewRestName.layoutParams = params

            // The bucket icon is filled only when hasBucketFlag is exactly "1". Any other value,
            // including null, shows the empty icon.
            if (reviewInfoData.hasBucketFlag == "1") {
                binding.reviewBucketAdd.setImageResource(R.drawable.ic_more_heart)
            } else {
                binding.reviewBucketAdd.setImageResource(R.drawable.ic_more_heart_empty)
            }

            // The TAG_VIEW tag holds the icon view itself, so the listener can change its image
            // after the click.
            binding.reviewBucketAdd.setTag(R.id.TAG_POSITION, position)
            binding.reviewBucketAdd.setTag(R.id.TAG_REVIEWINFO, reviewInfoData)
            binding.reviewBucketAdd.setTag(R.id.TAG_VIEW, binding.reviewBucketAdd)
        } else {
            binding.clReviewRestName.visibility = View.GONE
        }

        // The rating bar sits 18dp below a photo grid or 4dp below the header when there are no
        // photos. The margin is set on the existing params object.
        if (reviewInfoData.img.isNotEmpty()) {
            setPhotoSize(reviewInfoData, photoRecycler, callback, position)
            (binding.shopProfileTotalScoreRatingBar.layoutParams as ConstraintLayout.LayoutParams).topMargin = ConvertUtil.DpToPixel(mContext, 18)
        } else {
            binding.clPhoto.visibility = View.GONE
            binding.reviewImgRecyclerViewLayout.visibility = View.GONE
            (binding.shopProfileTotalScoreRatingBar.layoutParams as ConstraintLayout.LayoutParams).topMargin = ConvertUtil.DpToPixel(mContext, 4)
        }

        binding.shopProfileTotalScoreRatingBar.rating = reviewInfoData.totalScore

        if (from == "reviewList") {
            // INVISIBLE keeps the space for the area and divider, unlike GONE, so the date keeps
            // its place in the layout.
            if (reviewInfoData.restArea == null || reviewInfoData.restArea.isEmpty()) {
                binding.reviewRestAreaView.visibility = View.INVISIBLE
                binding.dividerRestAndReg.visibility = View.INVISIBLE
            } else {
                binding.reviewRestAreaView.text = reviewInfoData.restArea
                binding.reviewRestAreaView.visibility = View.VISIBLE
                binding.dividerRestAndReg.visibility = View.VISIBLE
            }
        } else {
            binding.reviewRestAreaView.visibility = View.INVISIBLE
            binding.dividerRestAndReg.visibility = View.INVISIBLE
        }
        binding.reviewRegDtView.text = reviewInfoData.reviewDt

        // The shared text view is emptied from this layout and detached from its old parent before
        // it is added again, so a rebind does not nest two children.
        if (binding.reviewContLayout.childCount > 0) {
            binding.reviewContLayout.removeAllViews()
        }
        if (pReviewContTextView.parent != null) {
            val viewGroup = pReviewContTextView.parent as ViewGroup
            viewGroup.removeView(pReviewContTextView)
        }
        binding.reviewContLayout.addView(pReviewContTextView)
        // With no text, the footer gets a fixed top padding of 20dp if there is an extra list, or
        // 40dp if not. Its left, right and bottom padding become 0.
        if (reviewInfoData.cont == null || reviewInfoData.cont.isEmpty()) {
            binding.reviewContLayout.visibility = View.GONE
            binding.reviewFavoriteLayout.setPadding(0, if(etcRecycler != null) dp20 else ConvertUtil.DpToPixel(mContext, 40), 0, 0)
        } else {
            binding.reviewContLayout.visibility = View.VISIBLE
            // Tapping the text area anywhere acts like tapping the text view, which runs
            // setMoreText.
            binding.reviewFavoriteLayout.setPadding(binding.reviewFavoriteLayout.paddingLeft, favoriteTopPadding, binding.reviewFavoriteLayout.paddingRight, binding.reviewFavoriteLayout.paddingBottom)
            binding.reviewContLayout.setOnClickListener() { pReviewContTextView.performClick() }
        }

        // The extra list is reparented the same way as the text view. When it is null, the layout
        // is only emptied.
        if (binding.reviewEtcLayout.childCount > 0) {
            binding.reviewEtcLayout.removeAllViews()
        }
        etcRecycler?.let {
            if (etcRecycler.parent != null) {
                val viewGroup = etcRecycler.parent as ViewGroup
                viewGroup.removeView(etcRecycler)
            }
            binding.reviewEtcLayout.addView(etcRecycler)
            binding.reviewEtcLayout.setOnClickListener { pReviewContTextView.performClick() }
        }

        // This replaces any click listener already on the text view, each time a row binds it.
        pReviewContTextView.setOnClickListener{
            setMoreText(pReviewContTextView, aspectAdapter)
        }

        // The review counts as the user's own when its vUid equals the session's V_UID. That
        // choice swaps the like and report footer for the share footer and more button.
        val isMine = DiningSession.getInstance(mContext).getV_UID() == reviewInfoData.vUid
        // Only your own reviews get 17dp of bottom padding. Everyone else's reviews get 0.
        binding.clReviewBottom.setPadding(binding.clReviewBottom.getPaddingLeft(), binding.clReviewBottom.getPaddingTop(), binding.clReviewBottom.getPaddingRight(), if (!isMine) 0 else ConvertUtil.DpToPixel(mContext, 17))

        // The like icon is filled only when myFavorites equals "Y".
        if (!isMine) {
            binding.reviewFavoriteLayout.visibility = View.VISIBLE
            binding.reviewFavoriteImgView.setOnClickListener(onClickListener)
            binding.clReviewReport.setOnClickListener(onClickListener)
            if (reviewInfoData.myFavorites == "Y") {
                binding.reviewFavoriteImgView.setImageResource(R.drawable.ic_like)
            } else {
                binding.reviewFavoriteImgView.setImageResource(R.drawable.ic_like_empty)
            }

            binding.reviewFavoriteImgView.setTag(R.id.TAG_POSITION, position)
            binding.reviewFavoriteImgView.setTag(R.id.TAG_REVIEWINFO, reviewInfoData)
            binding.reviewFavoriteImgView.setTag(R.id.TAG_VIEW, binding.reviewFavoriteImgView)

            binding.reviewFavoriteView.setTag(R.id.TAG_POSITION, position)
            binding.reviewFavoriteView.setTag(R.id.TAG_REVIEWINFO, reviewInfoData)
            binding.reviewFavoriteView.setTag(R.id.TAG_VIEW, binding.reviewFavoriteImgView)

            binding.clReviewReport.setTag(R.id.TAG_POSITION, position)
            // The report tag holds the whole pData, while the like views hold only reviewInfoData.
            binding.clReviewReport.setTag(R.id.TAG_REVIEWINFO, pData)

            // For other users' reviews the liker line shows only when the like count is above 0.
            binding.clReviewFavoriteNameShare.visibility = View.GONE
            if (reviewInfoData.favoriteCnt > 0) {
                binding.llReviewFavoriteName.visibility = View.VISIBLE
            } else {
                binding.llReviewFavoriteName.visibility = View.GONE
            }
        } else {
            binding.reviewFavoriteLayout.visibility = View.GONE
            binding.llReviewFavoriteName.visibility = View.VISIBLE
            binding.clReviewFavoriteNameShare.visibility = View.VISIBLE
            binding.clReviewFavoriteNameShare.setOnClickListener(onClickListener)
            binding.clReviewFavoriteNameShare.setTag(pData)
        }

        // With no likes, INVISIBLE keeps the liker line's height so the footer does not shift.
        if (reviewInfoData.favoriteCnt > 0){
            binding.clReviewFavoriteName.visibility = View.VISIBLE
            binding.reviewFavoriteLastNameView.text = reviewInfoData.favoriteLastNm
            binding.reviewFavoriteLastNameView.tag = reviewInfoData.favoriteLastVUid
            // With one like the count view is hidden and only the last liker's name shows. With
            // more, the count view shows the others.
            if (reviewInfoData.favoriteCnt == 1) {
                binding.reviewFavoriteInfoView1.text = "님이"
                binding.reviewFavoriteCntLikeView.text = " 좋아합니다"
                binding.reviewFavoriteCntView.visibility = View.GONE
            } else {
                binding.reviewFavoriteInfoView1.text = "님 외 "
                binding.reviewFavoriteCntView.visibility = View.VISIBLE
                // With favoriteCnt 4, the last liker's name is followed by "3명", since that liker
                // is not counted again.
                binding.reviewFavoriteCntView.text = (reviewInfoData.favoriteCnt - 1).toString() + "명"
                binding.reviewFavoriteCntLikeView.text = "이 좋아합니다"
                binding.reviewFavoriteCntView.setTag(pData.reviewInfoData)
            }
        } else {
            binding.clReviewFavoriteName.visibility = View.INVISIBLE
        }

        if (isMine) {
            binding.reviewMoreView.visibility = View.VISIBLE
        } else {
            binding.reviewMoreView.visibility = View.GONE
        }

        // The share and more views are tagged on every bind, whether or not they are visible. Only
        // the more view gets a position.
        binding.reviewShareView.setTag(pData)
        binding.reviewShareImgView.setTag(pData)
        binding.reviewMoreView.setTag(R.id.TAG_REVIEWINFO, pData)
        binding.reviewMoreView.setTag(R.id.TAG_POSITION, position)
    }

    /**
     * Cancels pending Glide loads and frees the images for the fifteen grid cells. It does not
     * clear the profile image view or reset previousImageUrl.
     */
    fun clear() {
        listOf(
            binding.photo1, binding.photo2, binding.photo3,
            binding.photo4, binding.photo5, binding.photo6, binding.photo7, binding.photo8, binding.photo9,
            binding.photo10, binding.photo11, binding.photo12,
            binding.photo13, binding.photo14, binding.photo15
        ).forEach {
            Glide.with(itemView.context).clear(it)
        }
    }

}
