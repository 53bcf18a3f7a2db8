/*
 * Holds a list row that binds no data: taps anywhere on its layout go to the listener supplied by
 * the adapter.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SeeListBinding

class ActionViewHolder(
    val binding: SeeListBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.seeListLayout.setOnClickListener(onClickListener)
    }
}
