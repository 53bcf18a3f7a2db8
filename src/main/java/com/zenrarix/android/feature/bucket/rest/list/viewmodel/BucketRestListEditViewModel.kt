/*
 * Holds the state of a screen that edits the restaurants in one bucket folder: the loaded rows,
 * the id order to send back, and which ids are selected. initData seeds the folder id, query,
 * location and rows from the caller. requestBucketRestList then loads pages from the repository,
 * rebuilds the id order and publishes a display list with selection flags restored. The selection
 * methods keep selectedBucketRestList and its separate LiveData count in step. The two modify
 * requests send sortedBucketRestList as a comma-joined order, optionally with ids to remove, and
 * update the display list and totals on success.
 */
package com.zenrarix.android.feature.bucket.rest.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.repository.BucketRestRepository
import kotlinx.coroutines.launch

/**
 * rest_repository serves both the paged list request and the modify request; every call runs
 * inside viewModelScope.
 */
class BucketRestListEditViewModel(private val rest_repository: BucketRestRepository) : BaseViewModel() {

    // sort 설정
    private var _distanceSortFlag: Boolean = false
    fun getDistanceSortFlag(): Boolean {
        return _distanceSortFlag
    }
    /**
     * Set to true only by requestBucketRestListForAllSelect; nothing in this class sets it back to
     * false.
     */
    var isAllSelected: Boolean = false
    /**
     * Records the page last passed to requestBucketRestList.
     */
    private var page: Int = 0

    // total data
    private val _bucketRestList = ArrayList<BucketRestData>()
    /**
     * Ordered ids that both modify requests join with commas and send as the new order; when
     * distance sort is off it also sets the display order of loaded rows.
     */
    private var sortedBucketRestList = ArrayList<String>()
    /**
     * Public and replaced by a new instance in requestBucketRestListForAllSelect, so a reference
     * taken earlier stops seeing later changes.
     */
    var selectedBucketRestList = ArrayList<String>()
    /**
     * Kept apart from selectedBucketRestList.size: addAllBucketRest and the all-select request
     * change the list without touching this count, and selectAllBucketRest sets it to totalCnt.
     */
    private val _selectedBucketRestCnt = MutableLiveData(0)


    // data based on filter
    private val distanceSortList = ArrayList<BucketRestData>()
    /**
     * Backing list for what the screen shows; most updates publish a new ArrayList, but
     * onBucketRestMemoChanged edits the current instance and republishes it.
     */
    private val _filteredBucketRestList = MutableLiveData<ArrayList<BucketRestData>>()
    val filteredBucketRestList: LiveData<ArrayList<BucketRestData>>
        get() = _filteredBucketRestList

    private val _restModifyResult = MutableLiveData<Int>()
    val restModifyResult: LiveData<Int>
        get() = _restModifyResult

    private val _moveFlag = MutableLiveData(false)
    val moveFlag: LiveData<Boolean>
        get() = _moveFlag


    private var _currentPage = MutableLiveData<Int>()

    fun getCurrentpage(): LiveData<Int> {
        return _currentPage
    }

    private var _vBfId: String = ""
    fun getVBfId(): String {
        return _vBfId
    }

    private var _bucketFolderName: String = ""
    fun getBucketFolderName(): String {
        return _bucketFolderName
    }

    // 거리 계산용 location data
    private var _location = MutableLiveData<Pair<Double, Double>?>(null)

    fun getLocation(): LiveData<Pair<Double, Double>?> {
        return _location
    }

    private var _isTabClickable = true
    fun isTabClickable() = _isTabClickable

    /**
     * Passed as the keyword to both list requests; onSearchQueryChanged only stores the value and
     * does not start a request.
     */
    private val _searchQuery = MutableLiveData<String>("")
    fun getSearchQuery(): LiveData<String> = _searchQuery

    private var _isRestOrderChanged = MutableLiveData(false)
    val isRestOrderChanged: LiveData<Boolean>
            get() = _isRestOrderChanged

    /**
     * Set from the server's total on each loaded page, and reduced locally by the number of ids
     * each removal sends.
     */
    private val _totalCnt: MutableLiveData<Int> = MutableLiveData<Int>(0)
    val totalCnt: LiveData<Int>
        get() = _totalCnt

    private val _resDeleteResult: MutableLiveData<Int> = MutableLiveData<Int>()
    val resDeleteResult: LiveData<Int>
        get() = _resDeleteResult

    /**
     * -1 means no chunk has finished since initData; each successful chunked removal adds its id
     * count to this value.
     */
    private var _progressBar: MutableLiveData<Int> = MutableLiveData<Int>()
    val progressbar: LiveData<Int>
        get() = _progressBar



    private fun quickSort(list: ArrayList<BucketRestData>): ArrayList<BucketRestData> {
        if (list.size <= 1) return list // 이미 정렬된 상태

        val pivot = list[0] // 첫 번째 원소를 피벗으로 설정
        val less = ArrayList<BucketRestData>()
        val greaterOrEqual = ArrayList<BucketRestData>()

        // 피벗과 나머지 요소를 나눔
        for (i in 1 until list.size) {
            if (list[i].distance < pivot.distance) {
                less.add(list[i])
            } else {
                greaterOrEqual.add(list[i])
            }
        }

        // 재귀적으로 정렬
        val sortedLess = quickSort(less)
        sortedLess.add(pivot)
        sortedLess.addAll(quickSort(greaterOrEqual))

        return sortedLess
    }

    /**
     * Keeps a copy of the caller's rows in _bucketRestList but publishes the caller's own list
     * instance as the display list, and rebuilds the id order from the rows.
     */
    fun initData(pVBfId: String, pBucketFolderName: String, pDistanceFlag: Boolean, pBucketRestList: ArrayList<BucketRestData>,
                 pSearchQuery: String, pLatitude: Double?, pLongitude: Double?, pTotalCount: Int
    ) {
        ULog.d(TAG + "_initData", "{pVBfId=${pVBfId}, pBucketFolderName=${pBucketFolderName}, " +
                "distanceFlag=${this.getDistanceSortFlag()}}")


        ULog.d(TAG + "_initData", "{pVBfId=${pVBfId}, pBucketFolderName=${pBucketFolderName}, " +
                "distanceFlag=${this.getDistanceSortFlag()}}")
        // Resetting to -1 makes the first chunk result start the progress count from its own size
        // rather than adding to an older total.
        _progressBar.value = -1
        _vBfId = pVBfId
        _bucketFolderName = pBucketFolderName

        // If either coordinate is null, any location stored earlier is left in place.
        if(pLatitude != null && pLongitude != null) {
            _location.value = Pair(pLatitude, pLongitude)
        }

        _distanceSortFlag = pDistanceFlag

        // 전체 bucket list 동기화
        _bucketRestList.clear()
        _bucketRestList.addAll(pBucketRestList)

        // filtered bucket list sync with bucket list
        _filteredBucketRestList.value = pBucketRestList

        // 선택된 List clear
        selectedBucketRestList.clear()

        // 선택된 order변경 clear
        sortedBucketRestList = ArrayList<String>(pBucketRestList.map{it.vRid})

        // 검색어 sync
        _searchQuery.value = pSearchQuery

        // total Cnt exchange
        _totalCnt.value = pTotalCount
    }

    fun onSearchQueryChanged(pQuery: String) {
        _searchQuery.value = pQuery
    }

    fun setRestOrderChanged(pChanged: Boolean) {
        _isRestOrderChanged.value = pChanged
    }

    /**
     * Counts the ids in the order list, not the loaded rows; after appends from the all-select
     * request the two sizes can differ.
     */
    fun getBucketRestCnt(): Int {
        return sortedBucketRestList.size
    }
    fun getBucketRestList(): ArrayList<BucketRestData> {
        return _bucketRestList
    }

    fun getSelectedBucketRestCnt(): LiveData<Int> {
        return _selectedBucketRestCnt
    }

    fun getExistSelectedBucketRest(): Boolean{
        return selectedBucketRestList.isNotEmpty()
    }
    /**
     * The contains check means a repeated add neither duplicates the id nor increments the count
     * twice.
     */
    fun addSelectedBucketRest(pBucketRestData: BucketRestData) {
        if (!selectedBucketRestList.contains(pBucketRestData.vRid)) {
            selectedBucketRestList.add(pBucketRestData.vRid)
            _selectedBucketRestCnt.value = _selectedBucketRestCnt.value?.plus(1)
        }
    }

    /**
     * Decrements the count whether or not the id was present, so the count matches the list only
     * when this is called for an item that was added.
     */
    fun removeSelectedBucketRest(pBucketRestData: BucketRestData) {
        selectedBucketRestList.remove(pBucketRestData.vRid)
        _selectedBucketRestCnt.value = _selectedBucketRestCnt.value?.minus(1)
    }

    /**
     * Sets isSelected and appends the id for each row not yet selected; rows already selected keep
     * their current flag, and the LiveData count is not changed.
     */
    fun addAllBucketRest(pBucketRestList: ArrayList<BucketRestData>) {
        for(data in pBucketRestList) {
            if (!selectedBucketRestList.contains(data.vRid)) {
                ULog.e("$TAG", "addAllBucketRest: ${data.vRid}")
                data.isSelected = true
                selectedBucketRestList.add(data.vRid)
            }
        }
    }

    fun setMoveFlag(pMoveFlag: Boolean) {
        _moveFlag.value = pMoveFlag
    }

    /**
     * Page 1 replaces the order, rows, folder name and total; every later page appends to them, so
     * loading pages 1 then 2 shows the 50 rows of page 1 followed by the 50 of page 2.
     */
    fun requestBucketRestList(pToken: String, page: Int) {
        setProgressFlag(true)
        this.page = page
        viewModelScope.launch {
            ULog.e("$TAG", "distanceSortFlag =" + this@BucketRestListEditViewModel.getDistanceSortFlag())

            ULog.e("$TAG", "searchQuery =" + this@BucketRestListEditViewModel.getSearchQuery().value.toString())
            // Arguments passed: folder id, current query, sort flag "1" or "0", latitude and
            // longitude (null when no location is stored), the page, 50 rows per page, and an
            // empty last field.
            val result = rest_repository.makeBucketRestListRequest(pToken,
                vBfId = this@BucketRestListEditViewModel.getVBfId(),
                keyword = this@BucketRestListEditViewModel.getSearchQuery().value,
                this@BucketRestListEditViewModel.run { if (getDistanceSortFlag() == true  ) "1"  else "0" },
                this@BucketRestListEditViewModel.getLocation().value?.first,
                this@BucketRestListEditViewModel.getLocation().value?.second,
                page, 50, "")
            when (result) {
                is NetworkResult.Success -> {

                    // Ids are appended on every later page. Page 1, initData and
                    // setSortedBucketRestList rebuild this order from scratch.
                    if(page == 1) {
                        sortedBucketRestList.clear()
                    }
                    sortedBucketRestList.addAll(ArrayList<String>(result.data.bucketRestList.map{it.vRid}))

                    if(page == 1) {
                        _bucketRestList.clear()
                        _bucketRestList.addAll(result.data.bucketRestList)
                        _bucketFolderName = result.data.name
                        _totalCnt.value = result.data.totalCnt
                    }
                    else {
                        _bucketRestList.addAll(result.data.bucketRestList)
                        _totalCnt.value = result.data.totalCnt
                    }

                    ULog.d(TAG,"sortedBucketRestList before search=${sortedBucketRestList.toString()}")
                    val filteredList = if(this@BucketRestListEditViewModel.getDistanceSortFlag() == false) {
                        // Places each row at its id's position in sortedBucketRestList; for
                        // example, order [b, a] with loaded rows [a, b] gives [b, a]. An id
                        // missing from the order gets index -1 and sorts first.
                        _bucketRestList.sortedBy { sortedBucketRestList.indexOf(it.vRid) }.toCollection(ArrayList())
                    } else {
                        // With distance sort on, the server order is kept and the rows are used as
                        // loaded.
                        _bucketRestList
                    }

                    // 이전 선택 내역 반영
                    for(data in filteredList) {
                        // Reapplies saved selections so rows reloaded or appended by paging keep
                        // their check state.
                        data.isSelected = selectedBucketRestList.contains(data.vRid)
                    }
                    // Wrapping in a new ArrayList keeps the published list a separate instance
                    // from _bucketRestList.
                    _filteredBucketRestList.value = ArrayList(filteredList)

                    ULog.d("$TAG","sort after search=${_filteredBucketRestList.value.toString()}")
                }
                is NetworkResult.Fail -> {
                    setApiFailMsg(result.msg)
                }
                is NetworkResult.Error -> {
                    ULog.e("$TAG" + "_requestBucketRestList", "msg=" + result.exception.message, result.exception)
                    setExceptionData(result.exception)
                }
            }
        }
    }

    /**
     * Asks for page 1 with pRows rows to collect ids; it updates only the order and selected-id
     * lists, and leaves the display list, the row flags and the selected count unchanged.
     */
    fun requestBucketRestListForAllSelect(pToken: String, pPage: Int, pRows: Int) {
        setProgressFlag(true)
        isAllSelected = true
        viewModelScope.launch {
            ULog.e("$TAG", "distanceSortFlag =" + this@BucketRestListEditViewModel.getDistanceSortFlag())

            ULog.e("$TAG", "rows =" + pRows)
            val result = rest_repository.makeBucketRestListRequest(pToken,
                vBfId = this@BucketRestListEditViewModel.getVBfId(),
                keyword = this@BucketRestListEditViewModel.getSearchQuery().value,
                this@BucketRestListEditViewModel.run { if (getDistanceSortFlag() == true  ) "1"  else "0" },
                this@BucketRestListEditViewModel.getLocation().value?.first,
                this@BucketRestListEditViewModel.getLocation().value?.second,
                1, pRows, "")
            when (result) {
                is NetworkResult.Success -> {

                    sortedBucketRestList.addAll(ArrayList<String>(result.data.bucketRestList.map{it.vRid}))
                    // Replaces the selection with every id returned, discarding any earlier picks.
                    selectedBucketRestList = ArrayList<String>(result.data.bucketRestList.map{it.vRid})
                    ULog.e("${TAG}", "selectRestList: ${selectedBucketRestList.toString()}")
                    ULog.e("${TAG}", "size: ${selectedBucketRestList.size}")
                    ULog.d(TAG,"sortedBucketRestList before search=${sortedBucketRestList.toString()}")

                }
                is NetworkResult.Fail -> {
                    setApiFailMsg(result.msg)
                }
                is NetworkResult.Error -> {
                    ULog.e("$TAG" + "_requestBucketRestList", "msg=" + result.exception.message, result.exception)
                    setExceptionData(result.exception)
                }
            }
        }
    }

    /**
     * Captures the displayed row order as the order to send. The !! throws if no display list has
     * been set yet, so this must run after initData or a successful load.
     */
    fun setSortedBucketRestList(){
        sortedBucketRestList = ArrayList<String>(filteredBucketRestList.value!!.map{it.vRid})
        ULog.d(TAG, "sortedBucketRestList=" + sortedBucketRestList.toString())
    }

    /**
     * Sends only the order, for example ids [r1, r2, r3] as "r1,r2,r3", with an empty removal
     * field.
     */
    fun requestBucketRestMod(pToken: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            var strList = sortedBucketRestList.joinToString(",")

            val result = rest_repository.makeBucketRestModRequest(pToken, this@BucketRestListEditViewModel.getVBfId(),strList, "")
            when (result) {
                is NetworkResult.Success -> {
                    setProgressFlag(false)
                    _restModifyResult.value = result.data
                }
                is NetworkResult.Fail -> {
                    setApiFailMsg(result.msg)
                }
                is NetworkResult.Error -> {
                    ULog.e("$TAG" + "_requestBucketRestRemove", "msg=" + result.exception.message, result.exception)
                    setExceptionData(result.exception)
                }
            }

        }


    }



    /**
     * With pChunkIdx -1 or null chunks, one request removes every selected id; otherwise only the
     * ids in pStringChunks are removed, and pChunkIdx is used only in the log.
     */
    fun requestBucketRestModwithRemove(pToken: String, pStringChunks : String?, pChunkIdx : Int) {
        viewModelScope.launch {

            // Built at call time, so the order sent still contains the ids that this same request
            // removes.
            var strList = sortedBucketRestList.joinToString(",")

            if (pChunkIdx == -1 || pStringChunks == null) {
                setProgressFlag(true)
                    var strSelectList = selectedBucketRestList.joinToString(",")
                    ULog.e("$TAG" + "_requestBucketRestRemove", strSelectList)
                    val result = rest_repository.makeBucketRestModRequest(
                        pToken,
                        this@BucketRestListEditViewModel.getVBfId(),
                        strList,
                        strSelectList
                    )
                    when (result) {
                        is NetworkResult.Success -> {
                            setProgressFlag(false)

                            var newList: ArrayList<BucketRestData> = filteredBucketRestList.value ?: ArrayList<BucketRestData>()
                            var strSplitSelect = strSelectList.split(",")

                            // Drops from the display list the rows whose ids were sent for
                            // removal, then reduces the total by that id count.
                            _filteredBucketRestList.value = newList.filterTo(ArrayList()) { it.vRid !in strSplitSelect }
                            _totalCnt.value = totalCnt.value?.minus(strSplitSelect.size)

                            _restModifyResult.value = result.data
                        }
                        is NetworkResult.Fail -> {
                            setApiFailMsg(result.msg)
                        }
                        is NetworkResult.Error -> {
                            ULog.e(
                                "$TAG" + "_requestBucketRestRemove", "msg=" + result.exception.message,
                                result.exception
                            )
                            setExceptionData(result.exception)
                        }
                    }
            } else {
                    ULog.e("${TAG}", "Copy_idx: ${pChunkIdx}, chunk: $pStringChunks")
                // This request runs in a second coroutine launched from the outer one; no progress
                // flag is set in this branch.
                viewModelScope.launch {
                    val result = rest_repository.makeBucketRestModRequest(
                        pToken,
                        this@BucketRestListEditViewModel.getVBfId(),
                        strList,
                        pStringChunks
                    )
                    when (result) {
                        is NetworkResult.Success -> {

                            var newList: ArrayList<BucketRestData> = filteredBucketRestList.value ?: ArrayList<BucketRestData>()
                            var strSplitSelect = pStringChunks.split(",")

                            _filteredBucketRestList.value = newList.filterTo(ArrayList()) { it.vRid !in strSplitSelect }
                            _totalCnt.value = totalCnt.value?.minus(strSplitSelect.size)

                            // 진행 개수 누적 (-1이면 처음부터)
                            var nProgressTemp : Int = strSplitSelect.size
                            if (progressbar.value != -1) {
                                nProgressTemp += progressbar.value!!
                            }
                            _progressBar.value = nProgressTemp

                            // Publishes the delete result only while the running total differs
                            // from the selected count; with 5 selected and chunks of 3 and 2, only
                            // the first chunk publishes.
                            if (progressbar.value != getSelectedBucketRestCnt().value) {
                                _resDeleteResult.value = result.data
                            }
                        }
                        is NetworkResult.Fail -> {
                            setApiFailMsg(result.msg)
                        }
                        is NetworkResult.Error -> {
                            setExceptionData(result.exception)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the row with the same vRid in the current display list and reassigns that same
     * instance to notify observers; an unknown id changes nothing.
     */
    fun onBucketRestMemoChanged(pBucketRestData: BucketRestData) {
        val index:Int = filteredBucketRestList.value?.indexOfFirst { it.vRid == pBucketRestData.vRid } ?:-1
        if(index != -1){
            val data = this._filteredBucketRestList.value
            data?.set(index, pBucketRestData)
            _filteredBucketRestList.value = data
        }
    }

    /**
     * Sets flags on the displayed rows and sets the count to the server total, without adding any
     * ids to selectedBucketRestList.
     */
    fun selectAllBucketRest() {
        _filteredBucketRestList.value?.forEach {
            it.isSelected = true
        }

        _selectedBucketRestCnt.value = totalCnt.value
    }
    /**
     * Clears row flags and ids, so the count published here is always 0.
     */
    fun clearSelectedBucketRest() {
        _filteredBucketRestList.value?.forEach {
            it.isSelected = false
        }
        selectedBucketRestList.clear()
        _selectedBucketRestCnt.value = selectedBucketRestList.size
    }

    /**
     * Removes the given ids from the display list and the id order only locally, with no request,
     * and lowers the total by selectedList.size.
     */
    fun deleteFromSortedBucketRestList(selectedList: ArrayList<String>){
        var _filteredList: ArrayList<BucketRestData> = filteredBucketRestList.value ?: ArrayList<BucketRestData>()

        var filteredList = _filteredList.filter{ it -> it.vRid !in selectedList }
        _filteredBucketRestList.value = ArrayList(filteredList)
        _totalCnt.value = totalCnt.value?.minus(selectedList.size)


        var deletedList = sortedBucketRestList.filter{ it -> it !in selectedList }
        sortedBucketRestList = ArrayList(deletedList)
    }

    /**
     * TAG prefixes every log line written by this class.
     */
    companion object {
        private const val TAG = "BucketRestListEditViewModel"
    }
}
