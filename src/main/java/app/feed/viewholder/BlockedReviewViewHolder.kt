/*
 * Shows a placeholder row in place of a feed item from a blocked user, with a message that depends
 * on whether the item is a check-in or a review; the row is clickable and its tag holds the item
 * for the shared listener.
 */
package app.feed.viewholder

import android.content.Context
import android.view.View
import app.binding.BanFeedBinding
import feed.FeedBanData
import androidx.recyclerview.widget.RecyclerView

class BlockedReviewViewHolder(val binding: BanFeedBinding, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.clBanFeed.setOnClickListener(onClickListener)
    }

    fun bindData(pData: FeedBanData) {
        var position = bindingAdapterPosition
        // This `when` is an expression with no else branch, so it must cover every FeedType;
        // adding a type fails to compile until it gets a message here.
        binding.tvBanFeed.text = when(pData.feedType) {
            FeedBanData.FeedType.MY_FEED_CHECK_IN, FeedBanData.FeedType.REALTIME_CHECK_IN -> {
                "차단된 사용자의 체크인이에요"
            }

            FeedBanData.FeedType.MY_FEED_REVIEW, FeedBanData.FeedType.REALTIME_REVIEW -> {
                "차단된 사용자의 평가에요"
            }
        }
        binding.clBanFeed.tag = pData
    }
}
