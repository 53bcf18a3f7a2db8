/*
 * Fills the profile header with the photo, level badge, name, intro, memo, follower, following and
 * sympathy counts, and a follow button. Each tappable view sends taps to the one listener given at
 * construction. bind puts the bound UserProfile in each view's R.id.tag_item tag so the listener
 * can read the profile from whichever view was tapped. The follow button is hidden when the
 * profile's id equals the session's v_UID.
 */
package app.ui.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenrarix.android.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.CircleTransform
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.common.user.data.UserProfile
import app.binding.UserProfileHeaderBinding

class UserProfileViewHolder(
    val binding: UserProfileHeaderBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Listeners are attached once, and bind only updates the tags, so every title and count pair
     * reaches the same listener with the current profile.
     */
    init {
        binding.profileImgArea.setOnClickListener(onClickListener)
        binding.userLevel.setOnClickListener(onClickListener)
        binding.followerCount.setOnClickListener(onClickListener)
        binding.followerTitle.setOnClickListener(onClickListener)
        binding.followCount.setOnClickListener(onClickListener)
        binding.followTitle.setOnClickListener(onClickListener)
        binding.sympathyCount.setOnClickListener(onClickListener)
        binding.sympathyTitle.setOnClickListener(onClickListener)
        binding.followButton.setOnClickListener(onClickListener)
    }

    fun bind(pData: UserProfile) {
        @Suppress("UNUSED_VARIABLE") val adapterPosition = bindingAdapterPosition
        binding.apply {
            val url = pData.userPhoto
            // An empty photo URL shows the add-photo drawable instead of starting a Glide load.
            if (url.isEmpty()) {
                binding.profileImage.setImageResource(R.drawable.btn_add_photo)
            } else {
                // Glide first applies ResizeTransformation, then centre-crops and applies
                // CircleTransform through the request options, producing a round thumbnail.
                Glide.with(mContext).load(pData.userPhoto)
                    .transform(ResizeTransformation())
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .transform(CircleTransform(mContext))
                    )
                    .into(profileImage)
            }
            binding.profileImgArea.setTag(R.id.tag_item, pData)

            binding.userLevel.setTag(R.id.tag_item, pData)
            // The level badge shows only when the level code equals "GOOD_TASTER", and any other
            // code hides it.
            if (pData.level.code == "GOOD_TASTER") {
                userLevel.visibility = View.VISIBLE
            } else {
                userLevel.visibility = View.GONE
            }
            userName.text = pData.name
            if (pData.intro.isNotEmpty()) {
                lineIntro.text = pData.intro
                lineIntro.visibility = View.VISIBLE
            } else {
                lineIntro.visibility = View.GONE
            }
            if (pData.userMemo.isNotEmpty()) {
                // An expanded memo view from a previously bound profile is collapsed before the
                // new text is set, so each profile starts collapsed.
                if (introView.isExpanded) introView.collapse()
                introView.text = pData.userMemo
                introView.visibility = View.VISIBLE
                introTopLine.visibility = View.GONE
                introBottomLine.visibility = View.GONE
            } else {
                // With no memo, the top divider line is shown in the memo's place, and the bottom
                // line stays hidden in both cases.
                introView.visibility = View.GONE
                introTopLine.visibility = View.VISIBLE
                introBottomLine.visibility = View.GONE
            }
            followerCount.text = pData.followerCount.toString()
            binding.followerCount.setTag(R.id.tag_item, pData)
            binding.followerTitle.setTag(R.id.tag_item, pData)
            followCount.text = pData.followingCount.toString()
            binding.followCount.setTag(R.id.tag_item, pData)
            binding.followTitle.setTag(R.id.tag_item, pData)
            sympathyCount.text = pData.giveFavoriteCount.toString()
            binding.sympathyCount.setTag(R.id.tag_item, pData)
            binding.sympathyTitle.setTag(R.id.tag_item, pData)

            // 본인 프로필이면 팔로우 버튼을 숨김
            val v_UID = DiningSession.getInstance(mContext).v_UID
            // Comparing the profile id with the session's v_UID hides the follow button on the
            // viewer's own profile.
            if (pData.id == v_UID) followButton.visibility = View.GONE
            else {
                // Background, text colour and label are all set in each branch, so a recycled
                // button never mixes the following and follow styles.
                if (pData.isFollowing) {
                    followButton.setBackgroundResource(R.drawable.box_b0bbc3_round_4)
                    followButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
                    followButton.text = "팔로잉"
                } else {
                    followButton.setBackgroundResource(R.drawable.box_blue_round_4)
                    followButton.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    followButton.text = "팔로우"
                }
                followButton.visibility = View.VISIBLE
            }
            // The tag is set even when the button is hidden, so it always holds the current
            // profile.
            followButton.setTag(R.id.tag_item, pData)
        }
    }
}
