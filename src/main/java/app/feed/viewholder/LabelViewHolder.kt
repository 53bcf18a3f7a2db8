/*
 * Fills a label row's three hint texts by calling TextUtils2.buildHintText with indexes 1, 2 and 3
 * and the holder's context; this holder attaches no click handling.
 */
package app.feed.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelItemBinding
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2

class LabelViewHolder(val binding: LabelItemBinding, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        binding.apply {
            firstHintText.text = TextUtils2.buildHintText(1, mContext)
            secondHintText.text = TextUtils2.buildHintText(2, mContext)
            thirdHintText.text = TextUtils2.buildHintText(3, mContext)
        }
    }
}
