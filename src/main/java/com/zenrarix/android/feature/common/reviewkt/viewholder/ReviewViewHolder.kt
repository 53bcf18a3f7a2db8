/*
 * Renders one review card in a RecyclerView: a photo grid whose layout depends on the image count,
 * the restaurant name, rating, area, date, review text, an optional extra view, and a footer with
 * favorite and bookmark controls. The constructor sends clicks from the fixed views to one shared
 * listener. bindData fills the card for each item and stores the position and item in view tags so
 * that listener can tell which card and image were clicked. Views passed in from outside (the
 * photo list, the ReadMoreTextView and the extra view) are moved into container layouts on every
 * bind. Whether a row's photos are expanded is kept by the FeedCallback, which setPhotoSize
 * queries by position.
 */
package com.zenrarix.android.feature.common.reviewkt.viewholder

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewItemBinding3
import feed.FeedCallback
import app.review.ReviewInfo
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.customview.CustomTextView.ReadMoreTextView
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.common.reviewkt.adapter.ReviewAspectAdapter
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * All clickable views share onClickListener, so the listener must tell them apart by view id and
 * by the tags that bindData and setGlide set.
 */
class ReviewViewHolder(
    val binding: ReviewItemBinding3,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    // Corner shapes from the layout, used to put the collapsed thumbnails back to their original look.
    private val photo13Shape = binding.photo13.shapeAppearanceModel
    private val photo15Shape = binding.photo15.shapeAppearanceModel

    /**
     * These views keep the same listener for the holder's whole life. photo15 is left out because
     * the five-or-more branch of setPhotoSize gives it its own listener on every bind.
     */
    init {
        binding.tvReviewAll.setOnClickListener(onClickListener)
        binding.reviewFavoriteView.setOnClickListener(onClickListener)
        binding.reviewFavoriteLastNameView.setOnClickListener(onClickListener)
        binding.reviewFavoriteCntView.setOnClickListener(onClickListener)
        binding.reviewBucketAdd.setOnClickListener(onClickListener)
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

    // 데이터 세팅
    private fun setGlide(b: ReviewInfo, view: ImageView, i: Int) {
        // Chooses the larger "middle" image over "thumb". With 3 images, indices 1 and 2 use
        // middle and index 0 uses thumb. With 5 images, indices 3 and 4 use middle. Every other
        // count, including more than 5, uses thumb only.
        val imgKindFlag: Boolean = if (b.img.size == 3) {
            (i == 1) || (i == 2)
        } else {
            (b.img.size == 5) && ((i == 3) || (i == 4) || (i == 5))
        }
        // setPhotoSize hides every photo view first, so each slot that gets an image has to be
        // shown again here.
        view.setVisibility(View.VISIBLE)

        var dataStr: String? = ""
        if (imgKindFlag) {
            dataStr = b.img[i].middle
        } else {
            dataStr = b.img[i].thumb
        }

        // The placeholder shows while the request loads, and thumbnail(0.5f) first shows a
        // half-size version of the same load.
        Glide.with(mContext).load(dataStr)
            .placeholder(R.drawable.default_image_300dp_radius_5dp)
            .thumbnail(0.5f).into(view)
        // The click listener reads these tags to learn which image index and which review were
        // tapped. Note that the key R_restRestNo holds restNm.
        view.setTag(R.id.R_ReviewImgIdx, i)
        view.setTag(R.id.R_ReviewItem, b)
        view.setTag(R.id.R_restRestNo, b.restNm)
    }

    /**
     * Picks one fixed grid by count: 1 → photo1, 2 → photo2–3, 3 → photo4–6, 4 → photo7–10. Five
     * or more → photo11–15, plus a "+N" overlay and an expandable list of the remaining images.
     */
    private fun setPhotoSize(b: ReviewInfo, clickItemView: RecyclerView?, adapter: FeedCallback, position: Int) {
        val listOfViews = listOf(
            binding.photo1,
            binding.photo2,
            binding.photo3,
            binding.photo4,
            binding.photo5,
            binding.photo6,
            binding.photo7,
            binding.photo8,
            binding.photo9,
            binding.photo10,
            binding.photo11,
            binding.photo12,
            binding.photo13,
            binding.photo14,
            binding.photo15,
            binding.tvPhotoPlus,
            binding.reviewImgRecyclerViewLayout
        )
        // Holders are recycled, so the slots used by the previous item's image count must be
        // hidden before the new layout is shown.
        listOfViews.forEach { it.visibility = View.GONE }

        binding.clPhoto.visibility = View.VISIBLE

        when (b.img.size) {
            1 ->
                setGlide(b, binding.photo1, 0)

            2 -> {
                setGlide(b, binding.photo2, 0)
                setGlide(b, binding.photo3, 1)
            }

            3 -> {
                setGlide(b, binding.photo4, 0)
                setGlide(b, binding.photo5, 1)
                setGlide(b, binding.photo6, 2)
            }

            4 -> {
                setGlide(b, binding.photo7, 0)
                setGlide(b, binding.photo8, 1)
                setGlide(b, binding.photo9, 2)
                setGlide(b, binding.photo10, 3)
            }

            else -> {
                // setRadiusWhenExpended may have squared these corners for an earlier item, so the
                // shapes saved at construction are put back before each bind.
                binding.photo13.shapeAppearanceModel = photo13Shape
                binding.photo15.shapeAppearanceModel = photo15Shape
                if (b.img.size > 5) {
                    binding.tvPhotoPlus.visibility = View.VISIBLE
                    // The overlay counts the images beyond the first five, so 8 images show "+3".
                    // Its index tag is 4, the fifth image that the overlay sits over.
                    binding.tvPhotoPlus.text = "+${b.img.size - 5}"
                    binding.tvPhotoPlus.setTag(R.id.R_ReviewImgIdx, 4)
                    binding.tvPhotoPlus.setTag(R.id.R_ReviewItem, b)
                    binding.tvPhotoPlus.setTag(R.id.R_restRestNo, b.restNm)

                    // A view can have only one parent, so the shared list is detached from
                    // wherever it was last attached before it is added here. Adding it while it
                    // still has a parent throws IllegalStateException.
                    clickItemView?.let { clickItemView ->
                        // clickItemView를 reviewImgRecyclerViewLayout 에 attach
                        if (binding.reviewImgRecyclerViewLayout.childCount > 0) {
                            binding.reviewImgRecyclerViewLayout.removeAllViews()
                        }
                        if (clickItemView.parent != null) {
                            (clickItemView.parent as ViewGroup).removeView(clickItemView)
                        }
                        binding.reviewImgRecyclerViewLayout.addView(clickItemView)
                    }

                    // 확장여부
                    if (adapter.isExpanded(position)) {
                        setRadiusWhenExpended(b.img.size)
                    } else {
                        binding.reviewImgRecyclerViewLayout.visibility = View.GONE
                    }

                } else {
                    binding.tvPhotoPlus.visibility = View.GONE
                }

                // photo15 forwards its click only while the overlay is hidden, which happens with
                // exactly 5 images or once the row is expanded. Otherwise a tap on the overlay
                // does the expanding instead.
                binding.photo15.setOnClickListener {
                    if (binding.tvPhotoPlus.visibility == View.GONE) {
                        onClickListener.onClick(binding.photo15)
                    }
                }

                // The UI changes at once, and the adapter is then told to record the expansion for
                // the position captured when the row was bound.
                binding.tvPhotoPlus.setOnClickListener {
                    // 확장모드 UI 세팅
                    setRadiusWhenExpended(b.img.size)
                    adapter.onPhotoExpandClick(position)
                }


                setGlide(b, binding.photo11, 0)
                setGlide(b, binding.photo12, 1)
                setGlide(b, binding.photo13, 2)
                setGlide(b, binding.photo14, 3)
                setGlide(b, binding.photo15, 4)
            }
        }
    }

    /**
     * When the row is expanded, photo13 loses all rounding. With more than 7 images, photo15 gets
     * a shape that sets only the top-left corner and leaves the other corners at the builder
     * defaults. With 6 or 7 images, photo15 keeps its restored layout shape.
     */
    private fun setRadiusWhenExpended(size: Int) {
        // 음식사진
        var shape = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, 0F)
            .build()
        binding.photo13.shapeAppearanceModel = shape

        if (size > 7) {
            shape = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, 0F)
                .build()
            binding.photo15.shapeAppearanceModel = shape
        }

        // Expanding swaps the "+N" overlay for the list of the remaining images.
        binding.tvPhotoPlus.visibility = View.GONE
        binding.reviewImgRecyclerViewLayout.visibility = View.VISIBLE
    }

    /**
     * Cancels pending Glide loads and releases the images in all fifteen photo slots, so a
     * recycled holder does not show or receive images from an earlier item. The overlay and the
     * attached lists are not touched.
     */
    fun clear() {
        val images = arrayOf(
            binding.photo1,
            binding.photo2,
            binding.photo3,
            binding.photo4,
            binding.photo5,
            binding.photo6,
            binding.photo7,
            binding.photo8,
            binding.photo9,
            binding.photo10,
            binding.photo11,
            binding.photo12,
            binding.photo13,
            binding.photo14,
            binding.photo15,
        )

        images.forEach { imageView ->
            Glide.with(itemView.context).clear(imageView)
        }
    }


    /**
     * Fills the whole card for one review. The from value changes spacing: "reviewList" adds top
     * space, and "single" opens the review text at the end. The passed-in views are taken over and
     * reparented into this card.
     */
    fun bindData(
        pData: ReviewInfo,
        clickItemView: RecyclerView?,
        pReviewContTextView: ReadMoreTextView,
        etcView: RecyclerView? = null,
        aspectAdapter: ReviewAspectAdapter? = null,
        adapter: FeedCallback,
        from: String = "feed"
    ) {
        // The position is read once and stored in tags. It is also used for the expanded-state
        // lookup and for the expand click.
        val position = bindingAdapterPosition
        if (pData.img.isNotEmpty()) {

            // In the review list, the photo block gets an extra 17dp of top padding.
            if (from == "reviewList") {
                binding.clPhoto.setPadding(0, ConvertUtil.DpToPixel(mContext, 17), 0, 0)
            }


            setPhotoSize(pData, clickItemView, adapter, position)
        } else {
            // With no images, both the grid and the expandable list are hidden, and setPhotoSize
            // is not called at all.
            binding.clPhoto.visibility = View.GONE
            binding.reviewImgRecyclerViewLayout.visibility = View.GONE
        }

        // The name stays on a single line that scrolls sideways. scrollX is reset so a recycled
        // holder does not keep the previous item's scroll offset.
        binding.tvReviewAll.movementMethod = ScrollingMovementMethod()
        binding.tvReviewAll.setHorizontallyScrolling(true)
        binding.tvReviewAll.scrollX = 0
        binding.tvReviewAll.text = pData.restNm
        binding.tvReviewAll.setTag(R.id.R_ReviewItem, pData)
        binding.tvReviewAll.setTag(R.id.R_FeedPosition, position)
        binding.reviewShareView.tag = pData
        binding.reviewShareImgView.tag = pData

        // The name row sits 14dp below the photos when there are any, and 0px from the top when
        // there are none.
        val PHOTO_VISIBLE = 14
        val PHOTO_GONE = 0
        val params = (binding.clReviewRestName.layoutParams as ConstraintLayout.LayoutParams).apply {

            setMargins(
                0,
                if (pData.img.isNotEmpty()) ConvertUtil.DpToPixel(mContext, PHOTO_VISIBLE) else PHOTO_GONE,
                0,
                0
            )
        }
        binding.clReviewRestName.layoutParams = params

        binding.reviewTotalScoreRatingBar.rating = pData.totalScore

        // The rating bar's top margin is 18dp in the review list without photos, 14dp elsewhere
        // without photos, and 10dp whenever photos exist. apply changes the existing params object
        // in place.
        if (pData.img == null || pData.img.isEmpty()) {
            if (from == "reviewList") {
                (binding.reviewTotalScoreRatingBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = ConvertUtil.DpToPixel(mContext, 18)
                }

            } else {
                (binding.reviewTotalScoreRatingBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = ConvertUtil.DpToPixel(mContext, 14)
                }

            }

        } else {        //photo exist
            (binding.reviewTotalScoreRatingBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ConvertUtil.DpToPixel(mContext, 10)
            }


        }


        // INVISIBLE rather than GONE keeps the area and divider space, so the date stays in the
        // same place.
        if (pData.restArea == null || pData.restArea.isEmpty()) {
            binding.reviewRestAreaView.visibility = View.INVISIBLE
            binding.dividerRestAndReg.visibility = View.INVISIBLE
        } else {
            binding.reviewRestAreaView.text = pData.restArea
            binding.reviewRestAreaView.visibility = View.VISIBLE
            binding.dividerRestAndReg.visibility = View.VISIBLE
        }
        binding.reviewDateView.text = pData.reviewDt          // 날짜

        // 본문 어드멘텀 레이아웃에 설정하기
        if (binding.reviewContLayout.childCount > 0) {
            binding.reviewContLayout.removeAllViews()
        }
        if (pReviewContTextView.parent != null) {
            (pReviewContTextView.parent as ViewGroup).removeView(pReviewContTextView)
        }
        binding.reviewContLayout.addView(pReviewContTextView)

        // A tap anywhere on the content container is passed on to the text view, so the text
        // view's own listener below handles it.
        if (pData.cont == null || pData.cont.isEmpty()) {
            binding.reviewContLayout.visibility = View.GONE
        } else {
            binding.reviewContLayout.visibility = View.VISIBLE
            binding.reviewContLayout.setOnClickListener {
                pReviewContTextView.performClick()
            }
        }

        // 기타 뷰 레이아웃에 설정하기
        etcView?.let { etcView ->
            if (binding.reviewEtcLayout.childCount > 0) {
                binding.reviewEtcLayout.removeAllViews()
            }
            if (etcView.parent != null) {
                (etcView.parent as ViewGroup).removeView(etcView)
            }
            binding.reviewEtcLayout.addView(etcView)
            binding.reviewEtcLayout.setOnClickListener {
                pReviewContTextView.performClick()
            }
        }

        // This reads clickState at tap time. true expands the aspect list and false collapses it,
        // and the whole aspect adapter is then redrawn. Nothing happens to the list when
        // aspectAdapter is null.
        pReviewContTextView.setOnClickListener {
            if (pReviewContTextView.clickState) {
                aspectAdapter?.expand()
            } else {
                aspectAdapter?.collapse()
            }
            aspectAdapter?.notifyDataSetChanged()
        }


        // Footer
        val isMyFeed: Boolean = DiningSession.getInstance(mContext).v_UID == pData.vUid

        // 피드 하단 간격
        binding.reviewInfoLayout.setPadding(
            binding.reviewInfoLayout.paddingLeft,
            binding.reviewInfoLayout.paddingTop,
            binding.reviewInfoLayout.paddingRight,
            if (!isMyFeed) 0 else ConvertUtil.DpToPixel(mContext, 17)
        )


        // 내 콕인지 아닌지에 따라 ui 처리
        if (!isMyFeed) {
            // 내가 작성한 글이 아닐 때만 콕 버튼 노출
            binding.reviewFavoriteLayout.visibility = View.VISIBLE
            binding.reviewFavoriteImgView.setOnClickListener(onClickListener)
            binding.clReviewFavoriteName.setOnClickListener(onClickListener)

            // A myFavorites value of "Y" shows the red icon, and any other value shows the grey
            // one.
            if (pData.myFavorites == "Y") {
                binding.reviewFavoriteImgView.setImageResource(R.drawable.ic_info_kok_red)
            } else {
                binding.reviewFavoriteImgView.setImageResource(R.drawable.ic_info_kok_grey)
            }

            // 콕 on/off
            binding.reviewFavoriteImgView.setTag(R.id.R_FeedPosition, position)
            binding.reviewFavoriteImgView.setTag(R.id.R_FeedItem, pData)
            binding.reviewFavoriteImgView.setTag(R.id.R_ReviewFavoriteOnOffView, binding.reviewFavoriteImgView)
            binding.reviewFavoriteView.setTag(R.id.R_FeedPosition, position)
            binding.reviewFavoriteView.setTag(R.id.R_FeedItem, pData)
            binding.reviewFavoriteView.setTag(R.id.R_ReviewFavoriteOnOffView, binding.reviewFavoriteImgView)
            binding.clReviewFavoriteName.setTag(R.id.R_FeedPosition, position)
            binding.clReviewFavoriteName.setTag(R.id.R_FeedItem, pData)
            binding.reviewFavoriteInfoView1.visibility = View.GONE

            // For other users' reviews, the favorite-name row appears only when there is at least
            // one favorite. For the user's own review it is always shown.
            if (pData.favoriteCnt > 0) {
                binding.llReviewFavoriteName.visibility = View.VISIBLE
            } else {
                binding.llReviewFavoriteName.visibility = View.GONE
            }

        } else {
            // 내가 작성한 글일 때는 콕 버튼 대신 TextView 노출
            binding.reviewFavoriteLayout.visibility = View.GONE
            binding.llReviewFavoriteName.visibility = View.VISIBLE
            binding.reviewFavoriteInfoView1.visibility = View.VISIBLE
            binding.reviewFavoriteInfoView1.setOnClickListener(onClickListener)
            binding.reviewFavoriteInfoView1.tag = pData
        }
        // The liker text is built from pieces. With a count of 1, it shows the last name with the
        // singular phrasing and hides the count view. With a count of 3, the count view shows
        // "2명", meaning the last liker plus two others.
        if (pData.favoriteCnt > 0) {
            binding.reviewFavoriteCntLayout.visibility = View.VISIBLE
            binding.reviewFavoriteLastNameView.text = pData.favoriteLastNm

            binding.reviewFavoriteLastNameView.tag = pData.favoriteLastVUid      //사용자 조회
            if (pData.favoriteCnt == 1) {
                binding.reviewFavoriteCntLikeView.text = "님이"
                binding.reviewFavoriteLikeView.text = " 좋아합니다"
                binding.reviewFavoriteCntView.visibility = View.GONE

            } else {
                binding.reviewFavoriteCntLikeView.text = "님 외 "
                binding.reviewFavoriteCntView.visibility = View.VISIBLE
                binding.reviewFavoriteCntView.text = "${pData.favoriteCnt - 1}명"
                binding.reviewFavoriteLikeView.text = "이 좋아합니다"

                binding.reviewFavoriteCntView.tag = pData     // 콕 조회
            }
        } else {
            // INVISIBLE rather than GONE keeps the footer's height the same whether or not anyone
            // has favorited the review.
            binding.reviewFavoriteCntLayout.visibility = View.INVISIBLE
        }

        // 이미 북마크하고 있으면
        if (pData.hasBucketFlag == "1") {
            binding.reviewBucketAdd.setImageResource(R.drawable.ic_10_24_review_bookmark_fill)
        } else {
            binding.reviewBucketAdd.setImageResource(R.drawable.ic_10_24_review_bookmark_empty)
        }

        // These are the same tags used for the favorite icon, so the shared listener can handle a
        // bookmark toggle the same way and update this icon.
        binding.reviewBucketAdd.setTag(R.id.R_FeedPosition, position)
        binding.reviewBucketAdd.setTag(R.id.R_FeedItem, pData)
        binding.reviewBucketAdd.setTag(R.id.R_ReviewFavoriteOnOffView, binding.reviewBucketAdd)

        // 단일 리뷰일 때 본문 레이아웃 클릭
        if (from == "single") {
            binding.reviewContLayout.performClick()
        }
    }
}
