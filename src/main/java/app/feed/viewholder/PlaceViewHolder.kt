/*
 * Binds one recommended-user row from FeedFollowData: a circular profile image, a level badge,
 * name, intro, three counts, a follow button and a divider. The info area, badge and button share
 * one click listener, which tells rows apart by the tags set in bindPlace. The follow button shows
 * the myFollow state and is hidden on the signed-in user's own row. The name and footer margins
 * come from one of four dimension pairs, chosen by whether the badge and intro are shown.
 */
package app.feed.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.FollowRecomUserItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.util.CircleTransform
import com.zenrarix.android.common.util.ResizeTransformation
import feed.FeedFollowData

class PlaceViewHolder(val binding: FollowRecomUserItemBinding, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindPlace(pData: FeedFollowData, isDivider: Boolean = true) {
        // Read during binding and stored on the follow button below, so the shared listener knows
        // which row to update after a follow change.
        val pos = bindingAdapterPosition
        binding.apply {
            // The listener reads the clicked user from this tag.
            followRecomUserInfoLayout.tag = pData

            Glide.with(mContext)
                .load(pData.userProfileImg)
                .transform(
                    CenterCrop(),
                    CircleTransform(mContext),
                    ResizeTransformation()
                )
                .placeholder(ColorDrawable(ContextCompat.getColor(mContext, R.color.placeholder_bg)))
                .error(ColorDrawable(ContextCompat.getColor(mContext, R.color.error_view_color)))
                .fallback(ColorDrawable(ContextCompat.getColor(mContext, R.color.error_view_color)))
                .into(userProfileImgView)

            // Only the exact level code "GOOD_TASTER" shows the badge; the margin choice below
            // tests the same code.
            followRecomUserLevelView.visibility = if (pData.userLevel.cd == "GOOD_TASTER") View.VISIBLE else View.GONE

            userNameView.text = pData.userNm
            userIntroView.text = pData.userIntro
            userIntroView.visibility = if (pData.userIntro.isEmpty()) View.GONE else View.VISIBLE
            userReviewCntView.text = "${pData.reviewCnt}곳"
            userFavoriteCntView.text = "${pData.giveFavoriteCnt}개"
            userFollowerCntView.text = "${pData.followerCnt}명"

            // The row's vUid is compared with the global CommonCodes.gStrUserVUID, so a user never
            // gets a follow button on their own row.
            if (pData.vUid != CommonCodes.gStrUserVUID) {
                // Only "N" counts as not followed; "Y", an empty string or any other value shows
                // the following style.
                if (pData.myFollow == "N") {
                    followRecomUserFollowBtn.text = "팔로우"
                    followRecomUserFollowBtn.setBackgroundResource(R.drawable.follow_btn_selector_state)
                } else {
                    followRecomUserFollowBtn.text = "팔로잉"
                    followRecomUserFollowBtn.setBackgroundResource(R.drawable.following_btn_bg)
                }

                followRecomUserFollowBtn.visibility = View.VISIBLE
                followRecomUserFollowBtn.setTag(R.id.follow_data, pData)
                followRecomUserFollowBtn.setTag(R.id.follow_position, pos)
            } else {
                followRecomUserFollowBtn.visibility = View.GONE
            }
            dividerView.visibility = if(isDivider) View.VISIBLE else View.GONE

            // These defaults hold when both the badge and the intro are visible.
            var topResourceId = R.dimen.recom_user_padding_level_intro_member
            var bottomResourceId = R.dimen.recom_user_padding_level_intro_member_etc

            // Branch order matters. For example, a level other than GOOD_TASTER with an empty
            // intro matches the first branch. GOOD_TASTER with an empty intro skips the first two
            // and takes the member pair.
            when {
                pData.userLevel.cd != "GOOD_TASTER" && pData.userIntro.isEmpty() -> {
                    topResourceId = R.dimen.recom_user_padding_level
                    bottomResourceId = R.dimen.recom_user_padding_level_etc
                }
                pData.userLevel.cd != "GOOD_TASTER" -> {
                    topResourceId = R.dimen.recom_user_padding_intro
                    bottomResourceId = R.dimen.recom_user_padding_intro_etc
                }
                pData.userIntro.isEmpty() -> {
                    topResourceId = R.dimen.recom_user_padding_member
                    bottomResourceId = R.dimen.recom_user_padding_member_etc
                }
            }

            (userNameView.layoutParams as ConstraintLayout.LayoutParams).topMargin = mContext.resources.getDimension(topResourceId).toInt()
            (userEtcInfoLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = mContext.resources.getDimension(bottomResourceId).toInt()
        }
    }

    init {
        // Listeners are set once per holder, so recycled rows keep them and only their tags change
        // on rebind.
        binding.followRecomUserInfoLayout.setOnClickListener(onClickListener)
        binding.followRecomUserLevelView.setOnClickListener(onClickListener)
        binding.followRecomUserFollowBtn.setOnClickListener(onClickListener)
    }
}
