/*
 * Keeps the folder being created or edited on the folder-manage screen and submits new folders
 * through the repository. The screen must first call requestNewBucketFolderData or
 * setModifyBucketFolderData. Each one fills the lateinit folder and sets manageType, and the name
 * and color setters then edit that same object. requestBucketFolderAdd reads it in a coroutine and
 * reports through LiveData. On success it posts the new id and folder list, and on failure it
 * passes the message or exception to the base class.
 */
package com.zenrarix.android.feature.bucket.folder.manage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.BucketFolderType
import com.zenrarix.android.feature.bucket.folder.manage.data.BucketFolderManageType
import com.zenrarix.android.feature.bucket.folder.manage.repository.BucketFolderManageRepository
import com.zenrarix.android.feature.bucket.util.BucketColorManager
import com.zenrarix.android.feature.bucket.util.BucketNameManager
import kotlinx.coroutines.launch

class BucketFolderManageViewModel(private val repository: BucketFolderManageRepository) : BaseViewModel() {

    /**
     * Reading bucketFolderData before either setup call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _bucketFolderData: BucketFolderData

    private val _bucketFolderAddResult = MutableLiveData<ArrayList<BucketFolderData>>()
    val bucketFolderAddResult: LiveData<ArrayList<BucketFolderData>>
        get() = _bucketFolderAddResult

    private val _addId = MutableLiveData<String>("")
    val addId: LiveData<String>
        get() = _addId

    private var _manageType: BucketFolderManageType = BucketFolderManageType.CREATE
    val manageType: BucketFolderManageType
        get() = _manageType

    val bucketFolderData: BucketFolderData
        get() = _bucketFolderData

    /**
     * Lazy, so the date-based name is fixed at first use for the life of this view model, even
     * across midnight.
     */
    val defaultFolderName: String by lazy {
        BucketNameManager.checkBucketFolderName(repository.defaultBucketFolderName)
    }

    /**
     * The progress flag is cancelled at the end of the coroutine after every outcome, since no
     * branch throws out of the when.
     */
    fun requestBucketFolderAdd(pToken: String) {
        setProgressJobFlag(500L)
        viewModelScope.launch {
            var tFolderName = bucketFolderData.name
            if (tFolderName.isEmpty()) {
                tFolderName = defaultFolderName
            }

            val tColorIdx = bucketFolderData.colorIdx
            val respond = repository.makeBucketFolderAddRequest(pToken, tFolderName, tColorIdx)
            when (respond) {
                is NetworkResult.Success -> {
                    // The name is recorded only after the server accepts it, so a failed request
                    // does not reserve it.
                    BucketNameManager.addBucketFolderName(tFolderName)
                    // addId is posted before the list, but postValue delivers both later on the
                    // main thread.
                    _addId.postValue(respond.data.addId)
                    _bucketFolderAddResult.postValue(respond.data.list)
                }
                is NetworkResult.Fail -> {
                    setApiFailMsg(respond.msg)
                }
                is NetworkResult.Error -> {
                    val exception = respond.exception
                    ULog.e("${TAG}_requestBucketFolderAdd", "msg=${exception.message}", exception)
                    setExceptionData(exception)
                }
            }
            cancelProgressJobFlag()
        }
    }

    /**
     * Replaces the folder's name with the checked form so later reads and the add request use the
     * same value.
     */
    fun requestCheckBucketFolderName(): String {
        val tName = BucketNameManager.checkBucketFolderName(bucketFolderData.name)
        bucketFolderData.name = tName
        return tName
    }

    fun requestNewBucketFolderData(pFolderSize: Int, pPrevBucketFolderData: BucketFolderData? = null): BucketFolderData {
        // -1 when there is no previous folder to take the color from
        val tColorIdx = BucketColorManager.getBucketColorIndex(pFolderSize, pPrevBucketFolderData?.colorIdx ?: -1)
        _manageType = BucketFolderManageType.CREATE
        _bucketFolderData = BucketFolderData(BucketFolderType.CUSTOM, tColorIdx)

        return bucketFolderData
    }

    fun setBucketFolderColorIdx(pColorIdx: Int) {
        bucketFolderData.colorIdx = pColorIdx
    }

    fun setBucketFolderName(pName: String) {
        bucketFolderData.name = pName
    }

    /**
     * Keeps the caller's object itself, so the setters above change that instance directly.
     */
    fun setModifyBucketFolderData(pBucketFolderData: BucketFolderData): BucketFolderData {
        _manageType = BucketFolderManageType.MODIFY
        _bucketFolderData = pBucketFolderData

        return bucketFolderData
    }

    companion object {
        private const val TAG = "BucketFolderManageViewModel"
    }
}
