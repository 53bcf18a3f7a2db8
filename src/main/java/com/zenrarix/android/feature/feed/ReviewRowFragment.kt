package com.zenrarix.android.feature.feed

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageInfoData
import app.image.ReviewImageData
import app.review.ReviewInfo
import com.zenrarix.android.R
import com.zenrarix.android.common.share.ShareUtils
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderAddRestActivity
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewViewHolder
import feed.FeedCheckInData

/**
 * The taps of a review row in a FeedAdapter list, the same in the feed and on the single review
 * page. Each screen opens the folder screen its own way.
 */
abstract class ReviewRowFragment : BaseFragment() {

    /** The row whose bucket button opened the folder screen; its flag is set on return. */
    protected var pendingBucketItem: Any? = null
    protected var pendingBucketPosition = -1

    protected abstract fun openBucket(vRid: String, restName: String, item: Any, position: Int)

    /** Keeps the row for the folder screen's answer and makes the intent that opens that screen; "from" names this screen to it. */
    protected fun bucketIntent(vRid: String, restName: String, item: Any, position: Int, from: String): Intent {
        pendingBucketItem = item
        pendingBucketPosition = position
        return Intent(requireContext(), BucketFolderAddRestActivity::class.java)
            .putExtra("v_rid", vRid).putExtra("title", restName).putExtra("from", from)
    }

    /**
     * After the folder screen saved: results 1 and 3 mean the restaurant now sits in a folder,
     * others that it left every folder (same rule as the review list).
     */
    protected fun setPendingBucketFlag(toastMsg: Int, adapter: RecyclerView.Adapter<*>?) {
        val flag = if (toastMsg == 1 || toastMsg == 3) "1" else "0"
        when (val item = pendingBucketItem) {
            is ReviewInfo -> item.hasBucketFlag = flag
            is FeedCheckInData -> item.hasBucketFlag = flag
        }
        if (pendingBucketPosition >= 0) adapter?.notifyItemChanged(pendingBucketPosition)
        pendingBucketItem = null
        pendingBucketPosition = -1
    }

    protected fun clickReviewRow(holder: ReviewViewHolder, v: View) {
        // The last liker's name carries that user's id as its tag.
        if (v === holder.binding.reviewFavoriteLastNameView) return clickUserProfile(v.tag as String)
        val review = (v.getTag(R.id.R_FeedItem) ?: v.getTag(R.id.R_ReviewItem) ?: v.getTag(R.id.manager_object) ?: v.tag) as? ReviewInfo ?: return
        val position = (v.getTag(R.id.R_FeedPosition) as? Int) ?: holder.bindingAdapterPosition
        when {
            v === holder.binding.reviewBucketAdd -> openBucket(review.vRid, review.restNm, review, position)
            v === holder.binding.reviewFavoriteView || v === holder.binding.reviewFavoriteImgView ->
                clickReviewFavorite(review.vUid, review.rVid, if (review.myFavorites == "Y") "N" else "Y",
                    v.getTag(R.id.R_ReviewFavoriteOnOffView) as? ImageView, "feed")
            v === holder.binding.reviewFavoriteCntView -> clickReviewFavoritesList(review.rVid)
            // shared as the review list shares a review
            v === holder.binding.reviewShareView || v === holder.binding.reviewShareImgView ->
                ShareUtils(requireContext(), requireActivity()).shareReviewToKakao(105, "'${review.restNm}' 평가 by ${review.userNm}님",
                    review.restNm + "," + review.restArea, "출처: ${review.userNm} 님의 리뷰", review.vRid, review.vRVid, review.img.firstOrNull()?.thumb.orEmpty())
            v.getTag(R.id.R_ReviewImgIdx) != null || v.id == R.id.review_img_view ->
                clickImageFull(toImageInfo(review.img, review.vUid, review.vRVid, ""),
                    "review", (v.getTag(R.id.R_ReviewImgIdx) ?: v.getTag(R.id.TAG_INDEX)) as Int, "feed", review.restNm)
            else -> openProfile(review.vRid)
        }
    }

    protected fun toImageInfo(images: ArrayList<ReviewImageData>, vUid: String, vRVid: String, vCIid: String): ArrayList<ImageInfoData> {
        val result = ArrayList<ImageInfoData>()
        images.forEach {
            result.add(ImageInfoData(imageUrl = it.origin, thumbUrl = it.thumb, middleUrl = it.middle,
                userName = it.userNm, userPhoto = it.userProfileImg, writeDate = it.regDt,
                vuid = vUid, vRVID = vRVid, vCIID = vCIid))
        }
        return result
    }
}
