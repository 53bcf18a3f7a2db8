/*
 * Sends single-review requests to the review API. It uses a Retrofit service built once for each
 * repository instance and reports the outcome asynchronously through ReviewSingleCallback.
 */
package com.zenrarix.android.feature.feed.repository

import android.app.Application
import com.zenrarix.android.common.http.ZenrarixServiceFactory
import com.zenrarix.android.common.interfaces.OnReview
import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.feature.base.repository.HttpRepository
import feed.FeedSingleData

class ReviewSingleRepository(
    private val application: Application
): HttpRepository(application, TAG) {
    private val baseUrl = "https://im.app.example/API/review/"
    private val reviewService = ZenrarixServiceFactory.createService(
        OnReview::class.java, baseUrl, application
    )

    fun postSingleReview(
        pToken: String,
        pRVid: String,
        pUid: String,
        pRid: String,
        pSender: String,
        result: (ResultData<FeedSingleData>?) -> Unit
    ) {
        // enqueue returns at once; result is called later, exactly once, with either the response
        // body or null.
        reviewService.postSingleReviews("single", pToken, pRVid, pUid, pRid, pSender).enqueue(
            ReviewSingleCallback(result)
        )
    }

    companion object {
        private const val TAG = "ReviewSingleRepository"
    }
}
