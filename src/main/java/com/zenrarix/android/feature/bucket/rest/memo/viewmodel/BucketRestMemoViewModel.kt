/*
 * Holds the id and the BucketRestData being edited, keeps the memo as it was when editing began,
 * and sends the edit through BucketRestRepository. requestBucketRestMemo raises the progress flag
 * and launches the request in viewModelScope. Each of the three NetworkResult cases maps to one
 * observable output: bucketRestMemoResult, the fail message or the exception data, all of which
 * the activity observes. initData must run before vBfId, bucketRestData or any method that reads
 * them.
 */
package com.zenrarix.android.feature.bucket.rest.memo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.repository.BucketRestRepository
import kotlinx.coroutines.launch

class BucketRestMemoViewModel(private val repository: BucketRestRepository): BaseViewModel() {

    private lateinit var _vBfId: String
    private lateinit var _bucketRestData: BucketRestData
    /**
     * Snapshot of the starting memo that isMemoChanged compares against.
     */
    private var _originMemo: String = ""

    private val originMemo: String
        get() = _originMemo

    val vBfId: String
        get() = _vBfId
    val bucketRestData: BucketRestData
        get() = _bucketRestData

    private val _bucketRestMemoResult = MutableLiveData<Int?>(null)
    val bucketRestMemoResult: LiveData<Int?>
        get() = _bucketRestMemoResult

    fun initData(pVBfId: String, pBucketRestData: BucketRestData) {
        _vBfId = pVBfId
        _bucketRestData = pBucketRestData
        // Copies the memo string, so later edits to the BucketRestData object leave this snapshot
        // as it was.
        _originMemo = pBucketRestData.memo
    }

    fun isMemoChanged(): Boolean {
        // With an original of "ab", an edit to " ab " arrives trimmed as "ab" and counts as
        // unchanged.
        return originMemo != bucketRestData.memo
    }

    fun requestBucketRestMemo(pToken: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            when (val result = repository.makeBucketRestMemoRequest(
                pToken,
                vBfId,
                bucketRestData.vRid,
                bucketRestData.memo
            )) {
                is NetworkResult.Success -> {
                    // Passes the server value through unchanged; the activity decides whether it
                    // means success.
                    _bucketRestMemoResult.value = result.data
                }
                is NetworkResult.Fail -> {
                    setApiFailMsg(result.msg)
                }
                is NetworkResult.Error -> {
                    ULog.e(TAG + "_requestBucketRestMemo", "msg=${result.exception.message}", result.exception)
                    setExceptionData(result.exception)
                }
            }
        }
    }

    fun setBucketRestMemo(pMemo: String) {
        // Mutates the shared BucketRestData in place, and the activity returns that same object in
        // its result intent.
        bucketRestData.memo = pMemo
    }

    companion object {
        private const val TAG = "BucketRestMemoViewModel"
    }
}
