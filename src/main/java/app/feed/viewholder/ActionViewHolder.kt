/*
 * Holds an action row whose only behavior is passing clicks on actionView to the listener given by
 * the adapter; bindData sets nothing.
 */
package app.feed.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionItemBinding

class ActionViewHolder(val binding: ActionItemBinding, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
    }

    init {
        binding.actionView.setOnClickListener(onClickListener)
    }
}
