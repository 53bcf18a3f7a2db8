/*
 * RecyclerView holder for a FollowRecommendTitleBinding row; bindData sets the row's title text
 * from the follow_recommend_title string, resolved through mContext.
 */
package app.feed.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FollowRecommendTitleBinding
import com.zenrarix.android.R

class FollowRecommendTitleViewHolder(val binding: FollowRecommendTitleBinding, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        binding.followRecommendTitleView.text = mContext.getString(R.string.follow_recommend_title)
    }
}
