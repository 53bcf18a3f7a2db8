/*
 * Holds the photo detail screen's state as LiveData: the current photo id and the latest detail
 * load result. getPhotoDetail first publishes Empty, then waits for the repository and publishes
 * Success or Error.
 */
package com.zenrarix.android.feature.imageviewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.photodetail.PhotoResult
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.imageviewer.repository.PhotoDetailRepository
import kotlinx.coroutines.launch

class PhotoDetailViewModel(private val repository: PhotoDetailRepository) : BaseViewModel() {

    /**
     * Starts as an empty string until setCurrentId is called.
     */
    private val mutableCurrentId = MutableLiveData("")
    val currentId: LiveData<String> = mutableCurrentId

    private val mutableDetailState = MutableLiveData<PhotoResult>()
    val detailState: LiveData<PhotoResult> = mutableDetailState

    fun getPhotoDetail(pToken: String, type: String, parentId: String) {
        viewModelScope.launch {
            // Empty is published before the request, so observers can clear stale content while
            // the load runs.
            mutableDetailState.value = PhotoResult.Empty

            val detailResult = repository.requestPhotoDetail(pToken, type, parentId)

            detailResult.onSuccess { result ->
                mutableDetailState.value = PhotoResult.Success(result)
            }

            detailResult.onFailure { error ->
                mutableDetailState.value = PhotoResult.Error(error.message ?: "GetPhotoDetail : Unknown error occurred")
            }
        }
    }

    fun setCurrentId(newID: String) {
        mutableCurrentId.value = newID
    }
}
