/*
 * Binds one string into two text views and into the card's tag under tag_popular_card_name_id,
 * which the shared click listener reads. While the card is pressed, it is shrunk to 90% and then
 * restored on release or cancel.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TotalSearchResultBinding
import com.zenrarix.R

class TouchableTextViewHolder(
  val binding: TotalSearchResultBinding,
  val mContext: Context,
  val clickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

  init {
    binding.cvTotalSearchResultRegionCard.setOnTouchListener { view, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> scaleItem(view, true)
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scaleItem(view, false)
      }
      // The event is not consumed, so the card's click listener still receives the tap after the
      // scaling.
      return@setOnTouchListener false
    }
  }

  fun bind(item: String) {
    binding.tvTotalSearchResultRegion.text = item
    binding.tvTotalSearchResultRegionCard.text = item
    binding.cvTotalSearchResultRegionCard.setTag(
      R.id.tag_popular_card_name_id,
      item)

    // The listener is set again on each bind; the tag set just above tells it which string was
    // tapped.
    binding.cvTotalSearchResultRegionCard.setOnClickListener(clickListener)
  }

  private fun scaleItem(view: View, down: Boolean) {
    // The touch listener is attached only to this card, so the card is the view that gets scaled.
    val targetView = binding.cvTotalSearchResultRegionCard
    if (down) {
      targetView.scaleX = 0.9f
      targetView.scaleY = 0.9f
    }else {
      targetView.scaleX = 1f
      targetView.scaleY = 1f
    }
  }
}
