/*
 * Shows a notice row: bindData renders a string resource as legacy-mode HTML into noticeText, and
 * clicks on noticeButton go to the adapter's listener.
 */
package app.feed.viewholder

import android.content.Context
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.NoticeItemBinding
import com.zenrarix.android.R

class NoticeViewHolder(val binding: NoticeItemBinding, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        binding.apply {
            noticeText.text = Html.fromHtml(mContext.getString(R.string.red_user_disable_follow_msg), Html.FROM_HTML_MODE_LEGACY)
        }
    }

    init {
        binding.noticeButton.setOnClickListener(onClickListener)
    }
}
