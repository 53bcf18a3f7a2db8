/*
 * Backs the search suggestion list, where each TotalSearchKtData carries a type string and a
 * payload. getItemViewType maps the type string to one of five view types. onCreateViewHolder
 * picks the matching binding and holder, and onBindViewHolder casts the payload to the class that
 * holder expects. The adapter keeps the current query and passes it to the autocomplete holders.
 * Every change to the list or the query redraws all rows.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRestAutoCompleteBinding
import app.binding.ItemSearchWithQueryBinding
import app.binding.KeywordAutocompleteBinding
import app.binding.RecentKeywordSearchBinding
import app.binding.RecentRestSearchItemBinding
import com.zenrarix.android.feature.totalsearchkt.viewholder.SearchNameViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.SearchResultViewHolder2
import com.zenrarix.android.feature.totalsearchkt.viewholder.TotalSearchKtSearchWithQueryViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.TotalSearchKtTextItemViewHolder
import com.zenrarix.android.feature.totalsearchkt.viewholder.TotalSearchKtTwoTextViewHolder
import app.search.TotalSearchKtData
import app.search.TotalSearchKtKeywordAutoCompleteData
import app.search.RecentKeywordSearchData as TotalSearchKtRecentKeywordSearchData
import app.search.RecentRestSearchData as TotalSearchKtRecentRestSearchData
import app.search.RestAutoCompleteData as TotalSearchKtRestAutoCompleteData

/**
 * items is the caller's list object and is cleared and refilled in place by clearItems and
 * replaceItems. onClickListener goes to four holder types, and keywordClickListener goes only to
 * keyword autocomplete rows.
 */
class TotalSearchKtAutoCompleteAdapter(
    val items: ArrayList<TotalSearchKtData>,
    var query: String,
    val mContext: Context,
    val onClickListener: View.OnClickListener,
    val keywordClickListener: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These values are used as RecyclerView view types and only need to be distinct from each
         * other.
         */
        const val TYPE_RECENT_KEYWORD = 0
        const val TYPE_RECENT_REST = 1
        const val TYPE_REST_AUTO_COMPLETE = 2
        const val TYPE_SEARCH_WITH_QUERY = 3
        const val TYPE_KEYWORD_AUTO_COMPLETE = 4
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Only the query changes, and the rebind lets the autocomplete rows restyle against it.
     */
    fun updateQuery(pQuery: String) {
        this.query = pQuery
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // An unknown type string falls back to the recent-keyword type, so its payload must still
        // cast to RecentKeywordSearchData at bind time or a ClassCastException is thrown.
        return when (items[position].type) {
            "recent_keyword_search" -> TYPE_RECENT_KEYWORD
            "recent_rest_search" -> TYPE_RECENT_REST
            "rest_auto_complete_keyword" -> TYPE_KEYWORD_AUTO_COMPLETE
            "search_with_query" -> TYPE_SEARCH_WITH_QUERY
            "rest_auto_complete" -> TYPE_REST_AUTO_COMPLETE
            else -> TYPE_RECENT_KEYWORD
        }
    }

    // 키워드 자동완성 항목을 앞으로 정렬
    class KeywordFirstComparator : Comparator<TotalSearchKtData> {
        /**
         * Compares Booleans, where false sorts before true, so keyword autocomplete entries come
         * first. Because sortedWith is stable, each group keeps its original order. Example:
         * [rest, keyword, rest, keyword] becomes [keyword, keyword, rest, rest]. A null element
         * throws here.
         */
        override fun compare(o: TotalSearchKtData?, o1: TotalSearchKtData?): Int = compareValues(
            o!!.type != "rest_auto_complete_keyword",
            o1!!.type != "rest_auto_complete_keyword"
        )
    }

    /**
     * Only this method applies the keyword-first sort. The list and the query are set together
     * before a single redraw.
     */
    fun replaceItems(pItems: ArrayList<TotalSearchKtData>, pQuery: String) {
        items.clear()
        items.addAll(pItems.sortedWith(KeywordFirstComparator()))
        query = pQuery
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // holder.itemViewType is the value getItemViewType returned when the holder was created,
        // so each cast below matches the holder built for it.
        when (holder.itemViewType) {
            TYPE_RECENT_KEYWORD -> {
                val p = items[position].data as TotalSearchKtRecentKeywordSearchData
                (holder as TotalSearchKtTextItemViewHolder).bind(p)
            }
            TYPE_RECENT_REST -> {
                val data = items[position].data as TotalSearchKtRecentRestSearchData
                (holder as TotalSearchKtTwoTextViewHolder).bind(data)
            }
            TYPE_REST_AUTO_COMPLETE -> {
                val data = items[position].data as TotalSearchKtRestAutoCompleteData
                (holder as SearchResultViewHolder2).bind(data, query)
            }
            TYPE_SEARCH_WITH_QUERY -> {
                // This local shadows the adapter's query, so the row shows the item's own string
                // payload.
                val query = items[position].data as String
                (holder as TotalSearchKtSearchWithQueryViewHolder).bindQuery(query)
            }
            TYPE_KEYWORD_AUTO_COMPLETE -> {
                val data = items[position].data as TotalSearchKtKeywordAutoCompleteData
                (holder as SearchNameViewHolder).bind(data, query)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView: RecyclerView.ViewHolder
        // TYPE_SEARCH_WITH_QUERY has no branch of its own and is built by the else case, as is any
        // unlisted view type.
        when (viewType) {
            TYPE_RECENT_KEYWORD -> {
                val binding = RecentKeywordSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holderView = TotalSearchKtTextItemViewHolder(binding, mContext, onClickListener)
            }
            TYPE_RECENT_REST -> {
                val binding = RecentRestSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holderView = TotalSearchKtTwoTextViewHolder(binding, mContext, onClickListener)
            }
            TYPE_REST_AUTO_COMPLETE -> {
                val binding = ItemRestAutoCompleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holderView = SearchResultViewHolder2(binding, mContext, onClickListener)
            }
            TYPE_KEYWORD_AUTO_COMPLETE -> {
                val binding = KeywordAutocompleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // This is the only holder that takes the String callback instead of the shared
                // View.OnClickListener.
                holderView = SearchNameViewHolder(binding, mContext, keywordClickListener)
            }
            else -> {
                val binding = ItemSearchWithQueryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holderView = TotalSearchKtSearchWithQueryViewHolder(binding, mContext, onClickListener)
            }
        }

        return holderView
    }
}
