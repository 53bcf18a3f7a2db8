/*
 * Shows a list of RestaurantData, and each row is bound through ShopItemViewHolder with the shared
 * click listener. The adapter changes the list it was given in place: update replaces all of its
 * contents and rebinds every row, while addAll appends items and reports only the inserted range.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchResultItemBinding
import app.search.RestaurantData
import com.zenrarix.android.feature.totalsearchkt.viewholder.ShopItemViewHolder

class SearchResultAdapter(
    val items: ArrayList<RestaurantData>,
    val mContext: Context,
    val onClickListener: View.OnClickListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemViewHolder {
    return ShopItemViewHolder(
      SearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      mContext,
      onClickListener
    )
  }

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The position parameter is shadowed by the holder's current adapter position, and that value
    // indexes into items.
    val position = holder.bindingAdapterPosition
    val item = items[position]
    // onCreateViewHolder only ever builds ShopItemViewHolder, so the else branch is reached only
    // if a holder of another type is passed in.
    when (holder) {
      // 일반 리스트 업체 뷰홀더
      is ShopItemViewHolder -> holder.bind(item)
      // 에러 발생
      else -> {
        throw UnsupportedOperationException("Unknown ViewHolder! $holder")
      }
    }
  }

  fun update(pItems: ArrayList<RestaurantData>) {
    items.clear()
    items.addAll(pItems)
    notifyDataSetChanged()
  }

  fun addAll(pItems: ArrayList<RestaurantData>) {
    val prevItemCount = items.size
    // For example, with 20 rows present and 10 added, prevItemCount is 20 and newItemCount is 30,
    // so the adapter reports 10 rows inserted at index 20.
    val newItemCount = items.size + pItems.size
    items.addAll(pItems)
    notifyItemRangeInserted(prevItemCount, newItemCount - prevItemCount)
  }
}
