/*
 * Holds the screen state for adding one restaurant to bucket folders and editing its memo.
 * requestBucketFolderList loads the folders and passes them to setBucketFolderListData, which
 * records the folders that start out selected as a baseline, orders the list with pinned custom
 * folders near the front and publishes it. addSelectedBucketFolder and removeSelectedBucketFolder
 * compare the current selection with that baseline and queue add or del entries, while setNewMemo
 * tracks memo edits. checkAllChanged combines both into the save state, and saveAll sends the
 * queued folder changes, then the memo, and posts toastMsg only if every needed request succeeded.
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
import com.zenrarix.android.feature.bucket.folder.list.data.BucketFolderAddRestData
import com.zenrarix.android.feature.bucket.folder.list.repository.BucketFolderListRepository
import com.zenrarix.android.feature.bucket.rest.repository.BucketRestRepository
import com.zenrarix.android.feature.bucket.util.BucketNameManager
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class BucketFolderAddRestViewModel(private val repository: BucketFolderListRepository, private val restRepository: BucketRestRepository) : BaseViewModel() {
    /**
     * Value posted to saveCompleted when saveAll finishes with every needed update done.
     */
    var toastMsg = 0

    private val _bucketFolderList = ArrayList<BucketFolderData>()
    private val _sortedBucketFolderList = MutableLiveData<ArrayList<BucketFolderData>>()
    /**
     * Folder ids selected right now, which the add and remove methods change;
     * setBucketFolderListData refills it in place rather than replacing it.
     */
    var selectedBucketFolderList = ArrayList<String>()
    /**
     * Baseline of folder ids that were selected when the list was last loaded; selection changes
     * are judged against it as sets.
     */
    val prevData = ArrayList<String>()
    /**
     * Each entry pairs a folder id with the mode "add" or "del", and saveAll sends the entries in
     * insertion order.
     */
    private val bucketFolderAddRestData = ArrayList<BucketFolderAddRestData>() //저장할 BucketFolder 리스트(추가,삭제)

    private val _vrid = MutableLiveData("")
    var isLogin: Boolean = true

    private val _vbfid = MutableLiveData("")
    // _originMemo가 아직 초기화되기 전에 읽히므로 초기값은 null
    private val _newMemo = MutableLiveData(originMemo)
    private var _originMemo: String = ""
    var originMemo: String
        get() = _originMemo
        set(originMemo) {
            _originMemo = originMemo
        }

    //단순 Memo 변경여부
    private val _isMemoChanged = MutableLiveData(false)
    val isMemoChanged: LiveData<Boolean> = _isMemoChanged

    //단순 폴더 변경 여부
    private val _isFolderChanged = MutableLiveData(false)
    val isFolderChanged: LiveData<Boolean> = _isFolderChanged

    //Save 버튼 활성화 여부 - 새폴더 추가 or 저장할 내용이 있을때, Folder 없으면 False
    private val _isChanged = MutableLiveData(false)
    val isChanged: LiveData<Boolean>
        get() = _isChanged

    //Folder 모두 없으니 전체 false여부
    private val _noSelect = MutableLiveData(false)
    val noSelect: LiveData<Boolean> = _noSelect

    private fun checkAllChanged() {
        // While no folder was selected at load time, a memo edit alone cannot enable saving: with
        // noSelect true, folder false and memo true, the result is false.
        _isChanged.value = if (noSelect.value == true) isFolderChanged.value == true
                            else (isFolderChanged.value == true
                                    || isMemoChanged.value == true)
    }
    
    private val _saveCompleted = MutableLiveData<Int>()
    val saveCompleted: LiveData<Int>
        get() = _saveCompleted

    val bucketFolderList: ArrayList<BucketFolderData>
        get() = _bucketFolderList

    fun setBucketFolderListData(pBucketFolderList: ArrayList<BucketFolderData>) {
        BucketNameManager.setBucketFolderNameList(pBucketFolderList)
        _bucketFolderList.clear()
        _bucketFolderList.addAll(pBucketFolderList)

        val sortedBucketFolderList = ArrayList<BucketFolderData>()
        var customBucketFolderCount = 0
        val selectedBucketFolderList = ArrayList<String>()

        var prevMemo = ""
        // Filtering Bucket Folder List
        for (data in pBucketFolderList) {
            // Later non-empty memos overwrite earlier ones, so memos "", "x", "y" leave prevMemo
            // as "y", which becomes originMemo.
            if (data.memo.isNotEmpty()) {
                prevMemo = data.memo
            }
            when (data.type) {
                BucketFolderType.WISHLIST, BucketFolderType.LIKELIST ->
                    sortedBucketFolderList.add(data)
                BucketFolderType.CUSTOM -> {
                    customBucketFolderCount++
                    if (data.pinFlag > 0) {
                        // A pinned custom folder is compared with the entry at index 2 and goes in
                        // front of it if its pinFlag is larger, otherwise right after it. Example:
                        // [W, L, C(pin 1)] plus C(pin 4) gives [W, L, C4, C1]. With fewer than
                        // three entries it is simply appended.
                        if (sortedBucketFolderList.size >= 3) {
                            if (data.pinFlag > sortedBucketFolderList[2].pinFlag) {
                                sortedBucketFolderList.add(2, data)
                            } else {
                                sortedBucketFolderList.add(3, data)
                            }
                        } else {
                            sortedBucketFolderList.add(data)
                        }
                    } else {
                        sortedBucketFolderList.add(data)
                    }
                }
                else -> null
            }
            // The local list shadows the property of the same name, which is why the property is
            // written through this. further down.
            if (data.isSelected) {   //기존에 선택되어 있던것은 그대로 유지
                selectedBucketFolderList.add(data.vBfId)
            }
        }

        prevData.clear()
        prevData.addAll(selectedBucketFolderList)
        // noSelect is taken before any default selection is added below, so it stays true even
        // when the first folder is auto-selected.
        if (selectedBucketFolderList.size == 0)
            _noSelect.value = true
        else
            _noSelect.value = false

        // This branch reads index 0, so it relies on the list holding at least one entry.
        if (customBucketFolderCount == 0 && selectedBucketFolderList.size == 0) {
            // 사용자 커스텀 폴더도, 선택된 폴더도 없으면 첫 번째 폴더를 기본 선택 폴더로 만들고 추가 대상으로 등록합니다.
            selectedBucketFolderList.add(pBucketFolderList[0].vBfId)
            sortedBucketFolderList.get(0).isSelected = true
            bucketFolderAddRestData.add(BucketFolderAddRestData(pBucketFolderList[0].vBfId, "add"))
            _isFolderChanged.value = true
        }
        _originMemo = prevMemo

        // When not logged in, the default selection is still shown and queued, but it no longer
        // counts as a folder change.
        if (!isLogin) {
            _isFolderChanged.value = false
        }
        this.selectedBucketFolderList.clear()
        this.selectedBucketFolderList.addAll(selectedBucketFolderList)
        _sortedBucketFolderList.value = sortedBucketFolderList

        // Recomputed last, after noSelect and the folder flag are final, so the save state matches
        // this load.
        checkAllChanged()
    }

    //새폴더 생성했을 때, 앞으로 이동시켜주기 위한 함수
    fun createFolder(pBucketFolderList: ArrayList<BucketFolderData>, addId: String) {
        // The new folder is looked up by id in the fresh server list and inserted into
        // _bucketFolderList at that same index. The sorted list is then rebuilt from
        // _bucketFolderList, not from the argument. If addId is not found, only the rebuild
        // happens.
        BucketNameManager.setBucketFolderNameList(pBucketFolderList)

        val sortedBucketFolderList = ArrayList<BucketFolderData>()
        val element = pBucketFolderList.firstOrNull { it.vBfId == addId }
        element?.let {
            it.isSelected = true
            val index = pBucketFolderList.indexOf(it)
            pBucketFolderList[index].isSelected = true //api 결과로 들어온 BucketFolderList에서도 해당 아이템 selected상태로 바꿔주기
            _bucketFolderList.add(index, it)
            // Goes through addSelectedBucketFolder, so the new folder is compared with the
            // baseline and queued as an add.
            addSelectedBucketFolder(it.vBfId)
        }


        for(data in _bucketFolderList) {
            when(data.type) {
                BucketFolderType.WISHLIST, BucketFolderType.LIKELIST -> sortedBucketFolderList.add(data)
                BucketFolderType.CUSTOM -> {
                    if(data.pinFlag > 0) {
                        if (sortedBucketFolderList.size >= 3) {
                            if (data.pinFlag > sortedBucketFolderList[2].pinFlag) {
                                sortedBucketFolderList.add(2, data)
                            } else {
                                sortedBucketFolderList.add(3, data)
                            }
                        } else {
                            sortedBucketFolderList.add(data)
                        }
                    } else {
                        sortedBucketFolderList.add(data)
                    }
                }
                else -> null
            }
        }
        ULog.d("BucketFolderViewModel_createFolder","selectedBucketFolderList:${selectedBucketFolderList}  element:${element}")
        _sortedBucketFolderList.value = sortedBucketFolderList
    }

    fun getBucketFolderCnt() : Int{     //가보고 싶어요, 좋아요 제외한 폴더목록 카운트
        // The two fixed wishlist and likelist entries are subtracted: 5 folders give 3, and a list
        // of 1 gives 0 instead of -1.
        val size = _bucketFolderList.size - 2
        if(size >= 0) return size
        else return 0
    }


    fun requestLastBucketFolderData(): BucketFolderData? {
        // Returns the first CUSTOM folder in load order. indexOfFirst yields -1 when there is
        // none, and getOrNull(-1) then returns null.
        val idx = bucketFolderList.indexOfFirst{
            it.type == BucketFolderType.CUSTOM
        }
        return bucketFolderList.getOrNull(idx)
    }

    val sortedBucketFolderList: LiveData<ArrayList<BucketFolderData>>
        get() = _sortedBucketFolderList

    fun addSelectedBucketFolder(pVBfid: String) {
        if (!selectedBucketFolderList.contains(pVBfid)) {
            this.selectedBucketFolderList.add(pVBfid)

            // Sets make the comparison ignore order: with baseline [a] and a selected, adding b
            // gives {a, b} != {a}, so the folder counts as changed and (b, "add") is queued.
            val prevDataSet = LinkedHashSet<String>()
            val selectedDataSet = LinkedHashSet<String>()
            prevDataSet.addAll(prevData)
            selectedDataSet.addAll(selectedBucketFolderList)
            _isFolderChanged.value = prevDataSet != selectedDataSet
            checkAllChanged()
            ULog.d("BucketFolderViewModel","prevData:${prevData}  selected:${selectedBucketFolderList}   changed:${isChanged}")

            // The value was assigned just above, so the !! cannot see null here.
            if(_isFolderChanged.value!!) {
                //변경사항 있을 때 - mode 추가
                bucketFolderAddRestData.add(BucketFolderAddRestData(pVBfid, "add"))
            } else {
                //변경사항 없을 때 - del되어 있으면 mode 삭제
                val item = BucketFolderAddRestData(pVBfid, "del")
                // List.remove matches by equals and removes only the first equal entry.
                bucketFolderAddRestData.remove(item)
            }


        }
    }

    fun removeSelectedBucketFolder(pVBfid: String) {
        if (selectedBucketFolderList.contains(pVBfid)) {
            this.selectedBucketFolderList.remove(pVBfid)

            val prevDataSet = LinkedHashSet<String>()
            val selectedDataSet = LinkedHashSet<String>()
            prevDataSet.addAll(prevData)
            selectedDataSet.addAll(selectedBucketFolderList)
            // Example: with baseline [a], removing a gives {} != {a}, so (a, "del") is queued.
            // Removing a b that was added earlier returns to {a}, which matches the baseline, so
            // (b, "add") is dropped.
            _isFolderChanged.value = prevDataSet != selectedDataSet
            checkAllChanged()

            if(_isFolderChanged.value!!) {
                //변경사항 있을 때 - mode del
                bucketFolderAddRestData.add(BucketFolderAddRestData(pVBfid, "del"))
            } else {
                //변경사항 없을 때 - add된 거 제거
                bucketFolderAddRestData.remove(BucketFolderAddRestData(pVBfid, "add"))
            }

            ULog.d("BucketFolderViewModel","prevData:${prevData}  selected:${selectedBucketFolderList}")
        }
    }

    fun setIsLogin(isLogin: Boolean) {
        this.isLogin = isLogin
    }

    val vrid: LiveData<String>
        get() = _vrid

    fun setVRid(vrid: String) {
        _vrid.value = vrid
    }

    val vbfid: LiveData<String>
        get() = _vbfid

    fun setVBFid(vbfid: String) {
        _vbfid.value = vbfid
    }

    val newMemo: LiveData<String>
        get() = _newMemo

    fun setNewMemo(pMemo: String) {
        _newMemo.value = pMemo
        // Compared with the memo captured at load: with origin "hi", typing "hi" again turns the
        // flag back to false.
        _isMemoChanged.value = pMemo != originMemo
        checkAllChanged()
    }

    /**
     * Each flag starts true when its part has nothing to save, so a save that touches only one
     * part can still complete.
     */
    private var memoUpdateDone = false
    private var folderUpdateDone = false
    fun saveAll(pToken: String) {
        // Paired with cancelProgressJobFlag at the end of the coroutine, after both requests.
        setProgressJobFlag(500)

        folderUpdateDone = isFolderChanged.value != true
        memoUpdateDone = isMemoChanged.value != true

        viewModelScope.launch {
            if(isFolderChanged.value == true) {
                //1. 저장할 폴더 업뎃 해주고
                var list = JSONArray()
                // Each queued change becomes {"v_bfid": id, "mode": mode}, and the array is sent
                // as one string, for example [{"v_bfid":"a","mode":"add"}].
                for(i in 0 until bucketFolderAddRestData.size) {
                    val item = JSONObject()
                    item.put("v_bfid", bucketFolderAddRestData[i].bfId)
                    item.put("mode", bucketFolderAddRestData[i].mode)
                    list.put(item)
                }

                val result = repository.makeBucketFolderRestModRequest(pToken, vrid.value.toString(), list.toString())
                when (result) {
                    is NetworkResult.Success -> {
                        folderUpdateDone =true
                    }
                    is NetworkResult.Fail -> {
                        setApiFailMsg(result.msg)
                    }
                    is NetworkResult.Error -> {
                        setExceptionData(result.exception)
                    }
                }
            }

            // The memo request runs even when the folder request failed, but saveCompleted then
            // stays unset.
            if(isMemoChanged.value == true) {
                //2. 레스토랑 메모 저장
                val res = restRepository.makeBucketRestMemoRequest(pToken, vbfid.value.toString(), vrid.value.toString(), newMemo.value.toString())
                when (res) {
                    is NetworkResult.Success -> {
                        memoUpdateDone = true
                    }
                    is NetworkResult.Fail -> {
                        setApiFailMsg(res.msg)
                    }
                    is NetworkResult.Error -> {
                        ULog.e("_requestBucketRestMemo", "msg=" + res.exception.message, res.exception)
                        setExceptionData(res.exception)
                    }
                }
            }

            // A Fail or Error in either request leaves its flag false, so no completion is posted.
            if(folderUpdateDone && memoUpdateDone) {
                _saveCompleted.value = toastMsg
            }

            cancelProgressJobFlag()

        }
    }

    fun requestBucketFolderList(pToken: String) {
        setProgressJobFlag(500)

        viewModelScope.launch {
            val result = repository.makeBucketFolderListRequest(pToken, vrid.value.toString())
            when (result) {
                is NetworkResult.Success -> {
                    setBucketFolderListData(result.data.list)
                }
                is NetworkResult.Fail -> {
                    // On this one fixed failure text, the screen falls back to a local list
                    // holding only the wishlist and likelist folders instead of showing an error.
                    if(result.msg == "토큰 키 없음") {
                        val defaultList = ArrayList<BucketFolderData>()
                        defaultList.add(BucketFolderData(BucketFolderType.WISHLIST, "wishlist", "가보고 싶어요", 0, 0, 0, ""))
                        defaultList.add(BucketFolderData(BucketFolderType.LIKELIST, "likelist", "좋아요", 0, 0, 0, ""))
                        // With no custom folders and nothing selected, loading this list
                        // auto-selects the first entry and queues it as an add.
                        setBucketFolderListData(defaultList)
                    } else {
                        setApiFailMsg(result.msg)
                    }
                }
                is NetworkResult.Error -> {
                    setExceptionData(result.exception)
                }
            }
            cancelProgressJobFlag()
        }
    }

}
