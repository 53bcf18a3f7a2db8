/*
 * Fetches one review and publishes it through reviewData. The repository call runs asynchronously,
 * and its callback stores the data only when the result code is "100", so a failure leaves the
 * earlier value unchanged. clearReview sets the LiveData to null so observers can reset.
 */
package com.zenrarix.android.feature.feed.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.feed.repository.ReviewSingleRepository
import feed.FeedSingleData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewSingleViewModel(
    private val reviewSingleRepository: ReviewSingleRepository
): BaseViewModel() {

    private val _reviewData = MutableLiveData<FeedSingleData>()
    val reviewData: LiveData<FeedSingleData> = _reviewData

    fun clearReview() {
        _reviewData.value = null
    }

    var isRequested = false

    fun requestSingleReview(
        pToken: String,
        vRVid: String,
        vUid: String,
        vRid: String,
        from: String,
        sender: String
    ) {
        // The coroutine only enqueues the request and then finishes; the response arrives later
        // through the callback, outside this scope.
        viewModelScope.launch(Dispatchers.IO) {
            reviewSingleRepository.postSingleReview(pToken, vRVid, vUid, vRid, sender) {
                response -> handleResponse(response)
            }
        }
    }

    private fun handleResponse(response: ResultData<FeedSingleData>?) {
        response?.let {
            // A null response or any other code is dropped without notifying observers.
            if (it.result_code == "100") {
                _reviewData.value = it.result_data
            }
        }
    }
}
