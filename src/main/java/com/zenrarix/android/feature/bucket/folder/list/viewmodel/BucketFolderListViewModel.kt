/*
 * Fetches bucket folders through the repository, keeps the server list as received, and publishes
 * a reordered copy through LiveData in which pinned custom folders are inserted near the front.
 * Both the list request and the pin request end in setBucketFolderListData, which rebuilds the pin
 * count and the reordered list together. Failures go to the base class's fail-message and
 * exception handlers. The position helpers read the list as received, not the reordered copy.
 */
package com.zenrarix.android.feature.bucket.folder.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.BucketFolderType
import com.zenrarix.android.feature.bucket.folder.list.repository.BucketFolderListRepository
import com.zenrarix.android.feature.bucket.util.BucketNameManager
import kotlinx.coroutines.launch
import kotlin.math.max

class BucketFolderListViewModel(private val repository: BucketFolderListRepository) : BaseViewModel() {

    companion object {
        private const val TAG = "BucketFolderListViewModel"
    }

    var _isDelete: Boolean = false
        private set
    private var _pinCnt: Int = 0

    private val _bucketFolderList = ArrayList<BucketFolderData>()
    val bucketFolderList get() = _bucketFolderList
    private val _sortedBucketFolderList = MutableLiveData<ArrayList<BucketFolderData>>()
    val sortedBucketFolderList: LiveData<ArrayList<BucketFolderData>> get() = _sortedBucketFolderList
    /**
     * The size minus two, clamped at zero: five entries give 3, one entry gives 0.
     */
    val bucketFolderCnt: Int get() = max((_bucketFolderList.size - 2), 0)

    private var _isPinClickable: Boolean = true
    val pinCnt get() = _pinCnt
    private val _totalRestCnt = MutableLiveData<Int>(0)
    val totalRestCnt: LiveData<Int> get() = _totalRestCnt

    val isPinClickable
        get() = _isPinClickable

    fun setIsPinClickable(pIsPinClickable: Boolean) {
        _isPinClickable = pIsPinClickable
    }

    fun requestBucketFolderList(pToken: String, pVRid: String = "") {
        viewModelScope.launch {
            when (val result = repository.makeBucketFolderListRequest(pToken, pVRid)) {
                is NetworkResult.Success -> {
                    // viewModelScope runs on the main dispatcher, so LiveData values are set
                    // directly rather than posted.
                    _totalRestCnt.value = result.data.totalRestCnt
                    setBucketFolderListData(result.data.list)
                }

                is NetworkResult.Fail -> setApiFailMsg(result.msg)

                is NetworkResult.Error -> {
                    ULog.e("${TAG}_requestBucketFolderList", "msg=${result.exception.message}", result.exception)
                    setExceptionData(result.exception)
                }
            }
        }
    }

    fun requestBucketFolderPin(
        pToken: String,
        pVBfId: String,
        pPinFlag: Boolean
    ) {
        viewModelScope.launch {
            when (val result = repository.makeBucketFolderPinRequest(pToken, pVBfId, pPinFlag)) {
                is NetworkResult.Success -> setBucketFolderListData(result.data)

                is NetworkResult.Fail -> setApiFailMsg(result.msg)

                is NetworkResult.Error -> {
                    ULog.e("${TAG}_requestBucketFolderPin", "msg=${result.exception.message}", result.exception)
                    setExceptionData(result.exception)
                }
            }
            // Sits after the whole when block, so pin taps are enabled again after success, API
            // failure or exception alike.
            setIsPinClickable(true)
        }
    }

    /**
     * Returns the first CUSTOM entry in the list as received; with no CUSTOM entry indexOfFirst
     * gives -1 and getOrNull(-1) returns null.
     */
    fun requestLastBucketFolderData(): BucketFolderData? {
        val index = _bucketFolderList.indexOfFirst { it.type == BucketFolderType.CUSTOM }
        return _bucketFolderList.getOrNull(index)
    }

    /**
     * Adds to the matched index the number of pinned CUSTOM entries from the match to the end, the
     * match included. Example: match at index 4, with pinned entries at 4 and 6, gives 4 + 2 = 6.
     * With no match the result is -1.
     */
    fun requestOriginBucketFolderPosition(pVBfId: String): Int {
        var resultPosition = -1
        var pinnedCount = 0
        _bucketFolderList.forEachIndexed { index, bucketFolderData ->
            if (bucketFolderData.type == BucketFolderType.CUSTOM) {
                if (bucketFolderData.vBfId == pVBfId) {
                    resultPosition = index
                }
                // Counting starts at the first match; a later entry with the same id moves
                // resultPosition but keeps the count already made.
                if (resultPosition != -1) {
                    if (bucketFolderData.pinFlag > 0) {
                        pinnedCount++
                    }
                }
            }
        }

        return if (resultPosition == -1) {
            -1
        } else {
            resultPosition + pinnedCount
        }
    }

    fun setBucketFolderListData(pBucketFolderList: ArrayList<BucketFolderData>) {
        // The name manager gets the new list before the stored copy is replaced.
        BucketNameManager.setBucketFolderNameList(pBucketFolderList)
        _bucketFolderList.clear()
        _bucketFolderList.addAll(pBucketFolderList)

        var pinCnt = 0
        val modifiedList = ArrayList<BucketFolderData>()
        // Entries keep arrival order except pinned CUSTOM ones. Once the copy holds three or more
        // entries, a pinned one is compared only with the entry at index 2. Example: the copy
        // holds a pinned entry with flag 1 at index 2. A new entry with flag 2 is inserted at
        // index 2, ahead of it; one with flag 1 goes to index 3.
        pBucketFolderList.forEach { data ->
            when (data.type) {
                BucketFolderType.ALL, BucketFolderType.WISHLIST, BucketFolderType.LIKELIST -> {
                    modifiedList.add(data)
                }

                BucketFolderType.CUSTOM -> {
                    if (data.pinFlag > 0) {
                        pinCnt++

                        if (modifiedList.size >= 3) {
                            val item = modifiedList[2]
                            if (data.pinFlag > item.pinFlag) {
                                modifiedList.add(2, data)
                            } else {
                                modifiedList.add(3, data)
                            }
                        } else {
                            modifiedList.add(data)
                        }
                    } else {
                        modifiedList.add(data)
                    }
                }

                BucketFolderType.CREATE -> TODO()
            }
        }

        // Counts every CUSTOM entry whose pinFlag is above zero, wherever it was placed.
        _pinCnt = pinCnt
        _sortedBucketFolderList.value = modifiedList
    }
}
