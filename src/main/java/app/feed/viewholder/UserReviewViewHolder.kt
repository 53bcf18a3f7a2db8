/*
 * Fills the reviewer header of a review screen: avatar, level badge, counts, and a settings
 * control shown only on the signed-in user's own review. One click listener serves the profile
 * area, the badge and the settings view. It works out what was tapped from the tags that bind
 * stores on those views.
 */
package app.feed.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zenrarix.android.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.CircleTransform
import com.zenrarix.android.common.util.ResizeTransformation
import app.binding.UserProfileBinding2
import app.review.ReviewInfo
import app.review.ReviewUserInfoData

class UserReviewViewHolder(
    val binding: UserProfileBinding2,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.userInfoLayout.setOnClickListener(onClickListener)
        binding.userLevelText.setOnClickListener(onClickListener)
        binding.reviewSettingView.setOnClickListener(onClickListener)
    }

    fun bind(pData: ReviewUserInfoData, reviewInfo: ReviewInfo?) {
        val position = bindingAdapterPosition

        binding.userInfoLayout.tag = pData

        Glide.with(mContext)
            .load(pData.userProfileImg)
            .transform(CenterCrop(), CircleTransform(mContext), ResizeTransformation())
            .placeholder(ContextCompat.getDrawable(mContext, R.color.keyword_text_color))
            .error(ContextCompat.getDrawable(mContext, R.color.image_placeholder))
            .fallback(ContextCompat.getDrawable(mContext, R.color.image_placeholder))
            .thumbnail(0.1F)
            .into(binding.userProfileImage)

        // A non-null userLevel decides through its cd code, and a false result is not replaced by
        // the elvis. Only when userLevel is null does the strUserLevel text decide.
        val levelBool = pData.userLevel?.let {
            pData.userLevel?.cd == "GOOD_TASTER"
        } ?: (pData.strUserLevel == "다코미식가")

        binding.userLevelText.visibility = if (levelBool) View.VISIBLE else View.GONE

        binding.userNameText.text = pData.userNm
        binding.reviewCntNumText.text = pData.reviewCnt.toString()
        binding.avgStarNumText.text = pData.avgScore.toString()
        binding.followerNumText.text = pData.followerCnt.toString()

        val diningSession = DiningSession.getInstance(mContext)

        // 본인 리뷰일 때만 리뷰 설정 뷰를 보이고 위치와 리뷰 정보를 태그로 설정
        if (diningSession.v_UID == pData.vUid) {
            binding.reviewSettingView.visibility = View.VISIBLE
            binding.reviewSettingView.setTag(R.id.clickFilterCtnt, position)
            binding.reviewSettingView.setTag(R.id.filterNm, reviewInfo)
        } else {
            binding.reviewSettingView.visibility = View.GONE
        }

    }
}
