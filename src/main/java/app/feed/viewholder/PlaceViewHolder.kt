package app.feed.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.FollowRecomUserItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.n_2
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.util.CircleTransform
import com.zenrarix.android.common.util.ResizeTransformation
import feed.FeedFollowData

class PlaceViewHolder(val binding: FollowRecomUserItemBinding, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindPlace(pData: FeedFollowData, isDivider: Boolean = true) {
        // Position at bind time. It is stored on the follow button and only refreshed on the next
        // bind.
        val pos = bindingAdapterPosition
        binding.apply {
            followRecomUserInfoLayout.tag = pData

            Glide.with(mContext)
                .load(pData.userProfileImgValue)
                .transform(
                    n_2(),
                    CircleTransform(mContext),
                    ResizeTransformation()
                )
                .placeholder(ContextCompat.getColor(mContext, R.color.placeholder_bg))
                .error(ContextCompat.getColor(mContext, R.color.error_view_color))
                .fallback(ContextCompat.getColor(mContext, R.color.error_view_color))
                .into(userProfileImgView)

            // The level badge shows only for GOOD_TASTER. The same test picks the margins below.
            followRecomUserLevelView.visibility = if (pData.userLevelValue.code == "GOOD_TASTER") View.VISIBLE else View.GONE

            userNameView.text = pData.userNmValue
            userIntroView.text = pData.userIntroValue
            // An empty intro is hidden rather than left as a blank line.
            userIntroView.visibility = if (pData.userIntroValue.isEmpty()) View.GONE else View.VISIBLE
            userReviewCntView.text = "${pData.reviewCntValue}곳"
            userFavoriteCntView.text = "${pData.giveFavoriteCntValue}개"
            userFollowerCntView.text = "${pData.followerCntValue}명"

            // The viewer's own entry gets no follow button. Both branches set visibility because
            // holders are recycled.
            if (pData.vUidValue != CommonCodes.gStrUserVUID) {
                // Only "N" means not followed. Any other value shows the following state.
                if (pData.myFollowValue == "N") {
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

            // The defaults fit a row with both level badge and intro. The cases below tighten
            // spacing when either is missing. Order matters: the first case must catch both
            // missing before the single-missing cases.
            var topResourceId = R.dimen.recom_user_padding_level_intro_member
            var bottomResourceId = R.dimen.recom_user_padding_level_intro_member_etc

            when {
                pData.userLevelValue.code != "GOOD_TASTER" && pData.userIntroValue.isEmpty() -> {
                    topResourceId = R.dimen.recom_user_padding_level
                    bottomResourceId = R.dimen.recom_user_padding_level_etc
                }
                pData.userLevelValue.code != "GOOD_TASTER" -> {
                    topResourceId = R.dimen.recom_user_padding_intro
                    bottomResourceId = R.dimen.recom_user_padding_intro_etc
                }
                pData.userIntroValue.isEmpty() -> {
                    topResourceId = R.dimen.recom_user_padding_member
                    bottomResourceId = R.dimen.recom_user_padding_member_etc
                }
            }

            (userNameView.layoutParams as ConstraintLayout.LayoutParams).topMargin = mContext.resources.getDimension(topResourceId).toInt()
            (userEtcInfoLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = mContext.resources.getDimension(bottomResourceId).toInt()
        }
    }

    /**
     * Listeners are set once here. bindPlace only updates the tags they read.
     */
    init {
        binding.followRecomUserInfoLayout.setOnClickListener(onClickListener)
        binding.followRecomUserLevelView.setOnClickListener(onClickListener)
        binding.followRecomUserFollowBtn.setOnClickListener(onClickListener)
    }
}
