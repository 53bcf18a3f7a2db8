/*
 * Lets the user copy or move chosen restaurants from the current bucket folder into one or more
 * other folders. It loads the folder list through folder_repository and publishes a sorted list
 * without the current folder. It tracks which folders are checked, then sends copy requests
 * through rest_repository, either in one call or in chunks whose sizes add up to a progress count.
 * initData must run first, because it sets the current folder id used for filtering and for
 * requests, and resets progress to -1. getSelectFolderVBFid must run before either copy request,
 * because both read its result with !!.
 */
package com.zenrarix.android.feature.bucket.rest.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.BucketFolderType
import com.zenrarix.android.feature.bucket.folder.list.repository.BucketFolderListRepository
import com.zenrarix.android.feature.bucket.rest.repository.BucketRestRepository
import com.zenrarix.android.feature.bucket.util.BucketNameManager
import kotlinx.coroutines.launch

class BucketRestListShareViewModel(
    private val folder_repository: BucketFolderListRepository,
    private val rest_repository: BucketRestRepository
):BaseViewModel()
{
    companion object
    {
        private const val TAG = "BucketRestListShareActivity"
    }

    /*
    * 폴더 리스트
    * */
    private val _bucketFolderList = arrayListOf<BucketFolderData>()
    /**
     * Exposes the same mutable list, not a copy, so createFolder can insert into it through this
     * property.
     */
    val bucketFolderList get() = _bucketFolderList

    /*
    * 폴더 정렬 리스트
    * */
    private val _sortedBucketFolderList = MutableLiveData<ArrayList<BucketFolderData>>()
    /**
     * Each publish is a freshly built list, so observers never see a list that is later changed in
     * place by the sorting code.
     */
    val sortedBucketFolderList:LiveData<ArrayList<BucketFolderData>> get() = _sortedBucketFolderList

    /*
    * 선택한 폴더 갯수
    * */
    private val _selectedBucketFolderCnt = MutableLiveData(0)
    /**
     * Always equals the size of the checked folder list after each add or remove.
     */
    val selectedBucketFolderCnt:LiveData<Int> get() = _selectedBucketFolderCnt

    /*
    * 선택한 레스토랑 리스트
    * */
    var selectedBucketRestList = arrayListOf<String>()

    /*
    * 체크된 폴더 리스트
    * */
    private var selectedBucketFolderList = arrayListOf<BucketFolderData>()

    /*
    * 선택된 폴더 vbfid List
    * */
    private val _selectedBucketFolderVBFid = MutableLiveData<ArrayList<String>>()
    /**
     * Filled only by getSelectFolderVBFid and read by both copy requests, which fail with a
     * NullPointerException if it was never filled.
     */
    val selectedBucketFolderVBFid:LiveData<ArrayList<String>> get() = _selectedBucketFolderVBFid

    /*
    * 선택된 랙스랑 Cnt
    * */
    private val _selectedBucketRestCnt = MutableLiveData(0)
    /**
     * Set by initData to the number of restaurants to copy, and compared with the accumulated
     * progress after each chunk.
     */
    val selectedBucketRestCnt:LiveData<Int> get() = _selectedBucketRestCnt


    // 수정된 폴더인지 아닌지 판단 플래그
    private val _isChanged = MutableLiveData(false)
    val isChanged:LiveData<Boolean> get() = _isChanged

    /**
     * Starts as false so that setIsCurrentSelected can read it with !!.
     */
    private val _isCurrentSelected = MutableLiveData(false)
    val isCurrentSelected:LiveData<Boolean> get() = _isCurrentSelected

    // 레스토랑 복사 요청 결과
    private val _bucketFolderRestModResult = MutableLiveData<NetworkResult<Int>>()
    val bucketFolderRestModResult:LiveData<NetworkResult<Int>> get() = _bucketFolderRestModResult

    /*
    * 모두선택 상태 구분
    * */
    private var _isAllSelected = MutableLiveData<Boolean>()
    val isAllSelected:LiveData<Boolean> get() = _isAllSelected


    /**
     * Stays empty until initData runs, and is sent as the source folder in every copy request.
     */
    private var _vBfId:String = ""
    val vBfId get() = _vBfId

    private val _totalCnt = MutableLiveData<Int>(0)
    val totalCnt:LiveData<Int> get() = _totalCnt

    /**
     * Receives the response data of each successful chunk only while progress is still below the
     * total.
     */
    private val _resDeleteResult = MutableLiveData<Int>()
    val resDeleteResult:LiveData<Int> get () = _resDeleteResult

    /**
     * A value of -1 means no chunk has been counted yet; initData sets it, and each successful
     * chunk adds to it.
     */
    private var _progressBar = MutableLiveData<Int>()
    val progressbar:LiveData<Int> get() = _progressBar

    /**
     * Subtracts two from the folder count and floors the result at zero, so 5 folders give 3, and
     * 1 or 2 folders give 0.
     */
    fun getBucketFolderCnt() = if(_bucketFolderList.size - 2 >0) _bucketFolderList.size - 2 else 0
    fun addSelectedBucketFolder(pBucketFolderData: BucketFolderData)
    {
        // Uses equals of BucketFolderData, so adding a folder that is already checked leaves the
        // list and its count unchanged.
        if(!selectedBucketFolderList.contains(pBucketFolderData))
        {
            selectedBucketFolderList.add(pBucketFolderData)
            _selectedBucketFolderCnt.value = selectedBucketFolderList.size
        }
    }
    fun removeSelectedBucketFolder(pBucketFolderData: BucketFolderData)
    {
        // Removing a folder that is not checked leaves the list as it is, but the count is still
        // republished.
        selectedBucketFolderList.remove(pBucketFolderData)
        _selectedBucketFolderCnt.value = selectedBucketFolderList.size
    }

    /**
     * Keeps the order in which folders were checked, so the ids joined later follow that order.
     */
    fun getSelectFolderVBFid()
    {
        val lList = arrayListOf<String>()
        selectedBucketFolderList.forEach { lList.add(it.vBfId) }
        _selectedBucketFolderVBFid.value = lList
    }


    fun setIsCurrentSelected()
    {
        val stemp = _isCurrentSelected.value!!
        _isCurrentSelected.value = !stemp
    }

    fun requestBucketFolderList(pToken:String)
    {
        viewModelScope.launch {
            // Passes an empty string as the second argument; a failure or error goes to the
            // BaseViewModel handlers and leaves the lists untouched.
            when(val result = folder_repository.makeBucketFolderListRequest(pToken,""))
            {
                is NetworkResult.Success -> setBucketFolderListData(result.data.list)
                is NetworkResult.Fail -> { setApiFailMsg(result.msg) }
                is NetworkResult.Error -> { setExceptionData(result.exception) }
            }
        }
    }

    fun requestBucketRestCopy(pToken:String,moveFlag: String)
    {
        val lSelectVBFidList = selectedBucketFolderVBFid.value
        // Joins the ids with commas, so ["a","b"] becomes "a,b"; the restaurant ids are joined the
        // same way.
        val lBFVIds = lSelectVBFidList!!.joinToString(",")


        val lVRsIds = selectedBucketRestList.joinToString(",")
        viewModelScope.launch {
            ULog.e("TAG","vBFid: ${vBfId}")
            // On success, the whole result is published for observers of
            // bucketFolderRestModResult.
            when(val result = rest_repository.makeBucketRestCopyRequest(pToken,vBfId,lBFVIds,lVRsIds,moveFlag))
            {
                is NetworkResult.Success -> _bucketFolderRestModResult.value = result
                is NetworkResult.Error -> { setExceptionData(result.exception)  }
                is NetworkResult.Fail -> { setApiFailMsg(result.msg) }
            }
        }
    }

    /**
     * Sends only the comma-joined ids in stringChunks; i is used only for logging.
     */
    fun requestBucketRestCopyOver(pToken: String, moveFlag: String, stringChunks: String, i: Int) {

        ULog.e("REST_LIST_SHARE_VIEWMODEL","Copy_selectSize: ${selectedBucketRestList.size}")

        val lSelectVBFidList = selectedBucketFolderVBFid.value
        val lBFVIds = lSelectVBFidList!!.joinToString(",")

        ULog.e(TAG,"Copy_idx: $i}")

            viewModelScope.launch {
                when(val result = rest_repository.makeBucketRestCopyRequest(pToken,vBfId,lBFVIds,stringChunks,moveFlag))
                {
                    is NetworkResult.Success -> {

                        // 이번 요청에 포함된 레스토랑 수만큼 진행도를 누적
                        val length = stringChunks.count { it == ',' } + 1
                        // Worked example: with progress at -1, the chunk "a,b,c" gives length 3
                        // and progress 3, and a next chunk "d,e" gives 5. An empty chunk still
                        // counts as 1.
                        var size = 0
                        if (progressbar.value != -1)
                        {
                             size = progressbar.value!! + length
                        }
                        else
                        { size = length}

                        ULog.e(TAG,"length: $length size: $size")
                        _progressBar.value = size

                        // With a total of 5 and chunks of 3 and then 2, only the first chunk
                        // publishes resDeleteResult. The final chunk sets progress equal to the
                        // total and publishes nothing here.
                        if (progressbar.value != selectedBucketRestCnt.value)
                        {
                            _resDeleteResult.value = result.data

                        }



                    }


                    is NetworkResult.Fail -> { setApiFailMsg(result.msg) }
                    is NetworkResult.Error -> { setExceptionData(result.exception)  }
                }
            }

    }

    /**
     * Returns the first CUSTOM folder in the full list; when none exists, indexOfFirst gives -1
     * and getOrNull turns that into null.
     */
    fun requestLastBucketFolderData(): BucketFolderData?
    {

        val bucketList = bucketFolderList
        val lastData = bucketList.indexOfFirst { it.type == BucketFolderType.CUSTOM }

        return bucketList.getOrNull(lastData)

    }

    fun setBucketFolderListData(pBucketFolderList:ArrayList<BucketFolderData>)
    {

        // The names are registered from the full list before filtering, so the current folder's
        // name is included.
        BucketNameManager.setBucketFolderNameList(pBucketFolderList)
        // Clears the list and refills it in place, keeping the reference returned by
        // bucketFolderList.
        _bucketFolderList.clear()
        _bucketFolderList.addAll(pBucketFolderList)


        val lSortedBucketFolderList = arrayListOf<BucketFolderData>()


        pBucketFolderList.forEach {

            if (it.vBfId != vBfId)  // 현재 폴더는 제외해야하기 때문에
            {
                when(it.type)
                {
                    // These fixed folder types are appended in the order they arrive.
                    BucketFolderType.WISHLIST,BucketFolderType.LIKELIST,BucketFolderType.ALL -> lSortedBucketFolderList.add(it)
                    BucketFolderType.CUSTOM -> {
                        if(it.pinFlag > 0 )
                        {
                            // Only the entry at index 2 is compared, so this is not a full sort.
                            // If that entry has pinFlag 1 and this folder has 3, this folder goes
                            // to index 2; otherwise it goes to index 3. With fewer than three
                            // entries it is simply appended.
                            if(lSortedBucketFolderList.size < 3)
                            {
                                lSortedBucketFolderList.add(it)
                            }
                            else
                            {
                                val pinFlag = lSortedBucketFolderList[2].pinFlag
                                if(it.pinFlag > pinFlag)  lSortedBucketFolderList.add(2,it)
                                else lSortedBucketFolderList.add(3,it)
                            }
                        }
                        else lSortedBucketFolderList.add(it)
                    }
                    BucketFolderType.CREATE -> TODO()
                }
            }
        }

        _sortedBucketFolderList.value = lSortedBucketFolderList
    }


    /*
    * 버킷 새폴더 생성
    *
    * */

    fun createFolder(pBucketFolderList:ArrayList<BucketFolderData>, addId: String)
    {

        // Names come from the passed list, while the sorted list below is rebuilt from the stored
        // list.
        BucketNameManager.setBucketFolderNameList(pBucketFolderList)

        val lSortedBucketFolderList = arrayListOf<BucketFolderData>()


        // Finds the new folder by addId and marks it selected. It is then inserted into the stored
        // list at the index it has in the passed list, and checked through addSelectedBucketFolder
        // so the count updates.
        val element = pBucketFolderList.firstOrNull { it.vBfId == addId }

        if(element != null)
        {
            element.isSelected = true
            val index =  pBucketFolderList.indexOf(element)
            pBucketFolderList[index].isSelected = true


            bucketFolderList.add(index,element)

            addSelectedBucketFolder(element)

        }


        // Applies the same exclusion and pin ordering as setBucketFolderListData, to the stored
        // list that now includes the inserted folder.
        bucketFolderList.filter { it.vBfId != vBfId }.forEach {  // 현재 폴더는 제외해야하기 때문에
            when(it.type)
            {
                BucketFolderType.WISHLIST,BucketFolderType.LIKELIST,BucketFolderType.ALL -> lSortedBucketFolderList.add(it)
                BucketFolderType.CUSTOM -> {
                    if(it.pinFlag > 0 )
                    {
                        if(lSortedBucketFolderList.size < 3)
                        {
                            lSortedBucketFolderList.add(it)
                        }
                        else
                        {
                            val pinFlag = lSortedBucketFolderList[2].pinFlag
                            if(it.pinFlag > pinFlag)  lSortedBucketFolderList.add(2,it)
                            else lSortedBucketFolderList.add(3,it)
                        }
                    }
                    else lSortedBucketFolderList.add(it)
                }
                BucketFolderType.CREATE -> TODO()
            }
        }

        ULog.d("BucketRestListShareViewModel_createFolder","selectedBucketFolderList:${selectedBucketFolderList}" + "  element:${element}")

        _sortedBucketFolderList.value = lSortedBucketFolderList

    }

    fun initData(pVBfid:String,rstCnt:Int,selectList: ArrayList<String>)
    {
        // Must be set before the folder list arrives, because the sorting step filters on this id.
        _vBfId = pVBfid
        ULog.e("TAG","vBFid: ${pVBfid} pVBfid: ${pVBfid}")

        _selectedBucketRestCnt.value =  rstCnt
        // Keeps the caller's list itself, not a copy.
        selectedBucketRestList = selectList
        // Resets progress so that the first successful chunk starts counting from its own length.
        _progressBar.value = -1




    }

    /**
     * Returns the name of the first checked folder whose restCnt plus i exceeds 25000, or null if
     * none does. For example, 24990 + 20 = 25010 returns that folder's name, while 24980 + 20 =
     * 25000 does not.
     */
    fun checkIsOverSize(i: Int):String?
    {
        selectedBucketFolderList.forEach {
            if(it.restCnt + i > 25000) return it.name
        }
        return null
    }
}
