/*
 * Turns a Retrofit callback into a single lambda. The lambda gets the parsed body on success, or
 * null when the network fails or the body is missing, and both paths are logged.
 */
package com.zenrarix.android.feature.feed.repository

import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.common.util.ULog
import feed.FeedSingleData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewSingleCallback(private val result: (ResultData<FeedSingleData>?) -> Unit) :
    Callback<ResultData<FeedSingleData>> {

    override fun onFailure(call: Call<ResultData<FeedSingleData>>, t: Throwable) {
        ULog.e("single_fail", t.toString())
        result.invoke(null)
    }

    override fun onResponse(
        call: Call<ResultData<FeedSingleData>>,
        response: Response<ResultData<FeedSingleData>>
    ) {
        ULog.e("single", response.body().toString())
        // Retrofit returns a null body for non-2xx responses, so those responses also reach the
        // caller as null.
        response.body()?.let {
            result.invoke(it)
        } ?: run {
            result.invoke(null)
        }
    }
}
