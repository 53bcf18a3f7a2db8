/*
 * Renders a "more" row for a location string. It tags its clickable layout so the shared click
 * listener can read back the location and the row position.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.CurationMoreBinding

class LocationViewHolder(
    val binding: CurationMoreBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.curationLayout.setOnClickListener(onClickListener)
    }

    fun bindLocation(pLocation: String) {
        // The position is read at bind time and stored as a tag next to the location, because the
        // listener gets only the clicked view.
        val position = bindingAdapterPosition

        binding.curationLayout.setTag(R.id.poi, pLocation)
        binding.curationLayout.setTag(R.id.position, position)


        binding.curationText.text = TextUtils2.buildLocationMoreText(pLocation, mContext)

    }
}
