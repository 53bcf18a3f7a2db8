/*
 * An Android Filter that narrows a list of BucketRestData by a search query. It decomposes Hangul
 * in the query with TextUtils2 and matches it against each item's searchText. Filter runs
 * performFiltering on its worker thread and then publishResults on the UI thread, which passes the
 * resulting list to filterResultCallback. Assigning bucketRestList runs the filter again with the
 * last query, so the shown results follow new data.
 */
package com.zenrarix.android.feature.bucket.util

import android.widget.Filter
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2

class BucketRestSearchFilter(
    pBucketRestList: ArrayList<BucketRestData>,
    private val filterResultCallback: (ArrayList<BucketRestData>) -> Unit
) : Filter() {

    companion object {
        private const val TAG = "BucketRestSearchFilter"
    }

    var bucketRestList: ArrayList<BucketRestData> = pBucketRestList
        set(value) {
            field = value
            // Filters the new data with the query last processed, so an active search stays
            // applied after the list is replaced.
            filter(lastQuery)
        }

    /**
     * Volatile because performFiltering writes it on the filter thread, while the bucketRestList
     * setter reads it on the caller's thread.
     */
    @Volatile
    private var _lastQuery: String = ""

    val lastQuery: String
        get() {
            return _lastQuery
        }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint?.toString() ?: ""
        // Written on the filter thread, as soon as the request starts.
        _lastQuery = query
        val filterQuery = constraint?.toString() ?: ""
        val decomFilterQuery = TextUtils2.decomposeHangul(filterQuery)

        var filterList = bucketRestList
        // An empty query passes the whole bucketRestList instance through as the result, not a
        // copy.
        if (decomFilterQuery.isNotEmpty()) {
            val items = ArrayList<BucketRestData>()
            filterList.forEach {
                if (TextUtils2.matchesQuery(it.searchText, decomFilterQuery)) {
                    items.add(it)
                }
            }
            filterList = items
        }

        val results = FilterResults()
        results.values = filterList
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // A null or non-list result becomes an empty list, so the callback always receives a list.
        val list = if (results?.values is ArrayList<*>) {
            results.values as ArrayList<BucketRestData>
        } else {
            arrayListOf()
        }
        filterResultCallback.invoke(list)
    }


}
