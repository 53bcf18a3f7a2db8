/*
 * Holds the state of a folder list edit screen: the full folder list from the server, a sorted
 * list of custom folders with pinned ones in front, and the folders the user has selected.
 * setBucketFolderListData is the hub: it fills both lists, recounts pins and keeps only the
 * selections that still appear, and a successful pin request feeds the returned list back through
 * it. Selection methods change the selected list and push its size to an observable count. Edit
 * and delete requests build JSON bodies from the current lists and post the server's reply to
 * bucketModifyResult, while failures go to the base class's fail message or exception handlers.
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
import com.zenrarix.android.feature.bucket.folder.list.repository.BucketFolderListEditRepository
import com.zenrarix.android.feature.bucket.util.BucketNameManager
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class BucketFolderListEditViewModel(private val repository: BucketFolderListEditRepository): BaseViewModel() {
    companion object {
        private const val TAG = "BucketFolderListEditViewModel"
    }

    /**
     * Number of pinned custom folders, recounted on each setBucketFolderListData call.
     */
    private var _pinCnt = 0
    /**
     * Full list as last given, non-custom types included; requestOriginBucketFolderPosition
     * indexes into this list.
     */
    private val _bucketFolderList = ArrayList<BucketFolderData>()
    private val _sortedBucketFolderList = MutableLiveData<ArrayList<BucketFolderData>>()
    private val _bucketModifyResult = MutableLiveData<ArrayList<BucketFolderData>>()
    /**
     * Kept in insertion order; membership checks use contains, so they depend on BucketFolderData
     * equality.
     */
    private val selectedBucketFolderList = ArrayList<BucketFolderData>()
    private val _selectedBucketFolderCnt = MutableLiveData(0)

    private var _isPinClickable = true

    val bucketFolderList: ArrayList<BucketFolderData> get() = _bucketFolderList
    val bucketModifyResult: LiveData<ArrayList<BucketFolderData>> get() = _bucketModifyResult
    val existSelectedBucketFolder: Boolean get() = !(selectedBucketFolderList.isEmpty())
    val pinCnt: Int get() = _pinCnt
    val selectedBucketFolderCnt: LiveData<Int> get() = _selectedBucketFolderCnt
    val sortedBucketFolderList: LiveData<ArrayList<BucketFolderData>> get() = _sortedBucketFolderList

    val isPinClickable: Boolean
        get() = _isPinClickable

    fun setIsPinClickable(pIsPinClickable: Boolean) {
        _isPinClickable = pIsPinClickable
    }


    /**
     * Duplicates are ignored and the count only changes on an actual add; the item's isSelected
     * flag is left to the caller.
     */
    fun addSelectedBucketFolder(pBucketFolderData:BucketFolderData) {
        if (!selectedBucketFolderList.contains(pBucketFolderData)) {
            selectedBucketFolderList.add(pBucketFolderData)
            _selectedBucketFolderCnt.value = selectedBucketFolderList.size
        }
    }

    fun clearSelectedBucketFolder() {
        // Flags are reset before clearing, because after the clear the list no longer reaches
        // these items.
        selectedBucketFolderList.forEach {
            it.isSelected = false
        }
        selectedBucketFolderList.clear()
        _selectedBucketFolderCnt.value = selectedBucketFolderList.size
    }

    /**
     * Unlike clearSelectedBucketFolder, this leaves the item's isSelected flag as it is; removing
     * an item that is not in the list still republishes the unchanged size.
     */
    fun removeSelectedBucketFolder(pBucketFolderData:BucketFolderData) {
        selectedBucketFolderList.remove(pBucketFolderData)
        _selectedBucketFolderCnt.value = selectedBucketFolderList.size
    }

    fun requestBucketFolderMod(pToken:String, pBucketFolderData:BucketFolderData) {
        setProgressFlag(true)
        viewModelScope.launch {
            // One object per entry whose vBfId matches, carrying only the name and color that
            // differ from the stored entry; with no changes the object holds just v_bfid, and an
            // unknown id yields an empty array.
            val reqBody = JSONArray()
            val size = _bucketFolderList.size
            for (i in 0 until size) {
                val data = _bucketFolderList[i]
                if (data.vBfId == pBucketFolderData.vBfId) {
                    val obj = JSONObject()
                    obj.put("v_bfid", pBucketFolderData.vBfId)
                    if (data.name != pBucketFolderData.name)
                        obj.put("name", pBucketFolderData.name)
                    if (data.colorIdx != pBucketFolderData.colorIdx)
                        obj.put("color", pBucketFolderData.colorIdx)
                    reqBody.put(obj)
                }
            }
            // viewModelScope runs on the main thread by default, so LiveData.value can be set
            // directly in these branches.
            when (val result = repository.makeBucketFolderModRequest(pToken, reqBody.toString())) {
                is NetworkResult.Success -> {
                    _bucketModifyResult.value = result.data
                }
                is NetworkResult.Fail -> {
                    setApiFailMsg(result.msg)
                }
                is NetworkResult.Error -> {
                    ULog.e("${TAG}_requestBucketFolderMod", "msg=${result.exception.message}", result.exception)
                    setExceptionData(result.exception)
                }
            }
        }
    }

    fun requestBucketFolderPin(pToken:String, pVBfId:String, pPinFlag:Boolean) {
        viewModelScope.launch {
            // On success the returned list replaces the current one through
            // setBucketFolderListData, which re-sorts and recounts pins.
            when (val result = repository.makeBucketFolderPinRequest(pToken, pVBfId, pPinFlag)) {
                is NetworkResult.Success -> {
                    setBucketFolderListData(result.data)
                }
                is NetworkResult.Fail -> {
                    setApiFailMsg(result.msg)
                }
                is NetworkResult.Error -> {
                    ULog.e("${TAG}_requestBucketFolderPin", "msg=${result.exception.message}", result.exception)
                    setExceptionData(result.exception)
                }
            }
            // Runs after every outcome, so pin clicks are allowed again whether the request
            // succeeded or not.
            setIsPinClickable(true)
        }
    }

    // Maps a folder's position in the original list to its position in the sorted list,
    // shifted by the pinned custom folders counted from that folder onward.
    fun requestOriginBucketFolderPosition(pVBfId:String) : Int {
        // originPosition is an index in the full list, which can include non-custom entries.
        var originPosition = -1
        var pinAdjustment = -2
        val size = _bucketFolderList.size
        for (i in 0 until size) {
            val data = _bucketFolderList[i]
            if (data.type == BucketFolderType.CUSTOM) {
                if (data.vBfId == pVBfId) {
                    originPosition = i
                }
                // Checked after the match, so the target itself counts if pinned, and only pinned
                // custom folders at or after it raise the adjustment. Example: custom folders A, B
                // (target, unpinned), C (pinned) give originPosition 1, pinAdjustment -1, result
                // 0.
                if (originPosition != -1 && data.pinFlag > 0) {
                    pinAdjustment++
                }
            }
        }
        // -1 means no custom folder has that id.
        return if (originPosition == -1) originPosition else originPosition + pinAdjustment
    }

    fun requestSelectedBucketFolderRemove(pToken:String) {
        setProgressFlag(true)
        viewModelScope.launch {
            val delReqBody = JSONArray()
            // With nothing selected, the body is an empty JSON array.
            selectedBucketFolderList.forEach {
                val obj = JSONObject()
                obj.put("v_bfid", it.vBfId)
                obj.put("delete_flag", "1")
                delReqBody.put(obj)
            }
            when (val result = repository.makeBucketFolderDeleteRequest(pToken, delReqBody.toString())) {
                is NetworkResult.Success -> {
                    _bucketModifyResult.value = result.data
                }
                is NetworkResult.Fail -> {
                    setApiFailMsg(result.msg)
                }
                is NetworkResult.Error -> {
                    ULog.e("${TAG}_requestRemoveSelectedFolder", "msg=${result.exception.message}", result.exception)
                    setExceptionData(result.exception)
                }
            }
        }
    }

    fun selectAllBucketFolder() {
        // Only folders in the sorted list, which holds custom folders only, get selected; nothing
        // happens before the first sorted list is posted.
        sortedBucketFolderList.value?.let { list ->
            list.forEach {
                if (!selectedBucketFolderList.contains(it)) {
                    it.isSelected = true
                    selectedBucketFolderList.add(it)
                }
            }
            _selectedBucketFolderCnt.value = selectedBucketFolderList.size
        }
    }

    fun setBucketFolderListData(pBucketFolderList:ArrayList<BucketFolderData>) {
        BucketNameManager.setBucketFolderNameList(pBucketFolderList)
        _bucketFolderList.clear()
        _bucketFolderList.addAll(pBucketFolderList)

        val selectedBfList = ArrayList<BucketFolderData>()
        val sortedBfList = ArrayList<BucketFolderData>()

        var newPinCnt = 0
        pBucketFolderList.forEach { bfData ->
            if (bfData.type == BucketFolderType.CUSTOM) {
                // Selections survive only for custom folders still present in the new list; the
                // others drop out when the selected list is rebuilt below.
                if (selectedBucketFolderList.contains(bfData)) {
                    bfData.isSelected = true
                    selectedBfList.add(bfData)
                }
                // Pinned folders go to the front, the higher pin flag first
                if (bfData.pinFlag > 0) {
                    newPinCnt++
                    if (sortedBfList.isNotEmpty()) {
                        val firstItem = sortedBfList[0]
                        // Each pinned folder is compared only with the current first item: a
                        // higher pin flag goes to the front, otherwise to index 1. Pin flags 2, 3,
                        // 1 in that order give 3, 1, 2. An unpinned first item has flag 0, so any
                        // pinned folder moves ahead of it.
                        if (bfData.pinFlag > firstItem.pinFlag)
                            sortedBfList.add(0, bfData)
                        else
                            sortedBfList.add(1, bfData)
                    } else {
                        sortedBfList.add(bfData)
                    }
                } else {
                    // Unpinned folders are appended, so they follow all pinned ones in their input
                    // order.
                    sortedBfList.add(bfData)
                }
            }
        }

        // The selection is replaced by the items from the new list, so stale objects from the
        // previous list are no longer held.
        selectedBucketFolderList.clear()
        selectedBucketFolderList.addAll(selectedBfList)
        _selectedBucketFolderCnt.value = selectedBucketFolderList.size

        _pinCnt = newPinCnt

        // Published after the selection count and pin count are updated, so an observer reading
        // pinCnt sees the new value.
        _sortedBucketFolderList.value = sortedBfList
        ULog.d("${TAG}_setBucketFolderList", "origin=${bucketFolderList}")
        ULog.d("${TAG}_setBucketFolderList", "sorted=${sortedBfList}")
    }

}
