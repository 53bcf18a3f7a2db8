/*
 * Keeps one bucket folder's restaurant list for a screen. initData stores the folder id, the name
 * and an optional start position, then starts location updates. requestBucketRestList pages
 * results from the repository, using the search query, the distance flag and the latest location;
 * page 1 replaces the list and later pages append to it. Both removal paths delete entries from
 * the unfiltered backing list, republish it as the filtered list and lower the total count by one.
 * Screens read the data through the LiveData getters.
 */
package com.zenrarix.android.feature.bucket.rest.list.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.repository.BucketRestRepository
import com.zenrarix.android.feature.totalsearchkt.util.LocationHelper
import kotlinx.coroutines.launch

class BucketRestListViewModel(
        private val repository: BucketRestRepository,
        private val locationUtils: LocationHelper
) : BaseViewModel()  {
    /**
     * Read at request time and sent as "1" or "0". setDistanceSortFlag changes it and starts a new
     * request at the same moment.
     */
    private var _distanceSortFlag = false
    private var _vBfId: String = ""
    private var _bucketFolderName: String = ""
    /**
     * Holds latitude first and longitude second. It stays null until initData gets both
     * coordinates or the location listener fires; when null, the request sends null for both.
     */
    private var _location = MutableLiveData<Pair<Double, Double>?>(null)

    // 버킷의 모든 레스토랑 리스트(필터링 적용 전)
    private val _bucketRestList: ArrayList<BucketRestData> = arrayListOf()

    // 필터링이 적용된 식당리스트
    private val _filteredBucketRestList = MutableLiveData<ArrayList<BucketRestData>>()
    /**
     * Holds at most one vRid, because setSelectedList replaces the whole list each time.
     */
    private val _selectedList = MutableLiveData<ArrayList<String>>()
    val _bucketResult = MutableLiveData<Boolean>()
    private val _searchQuery = MutableLiveData<String>("")

    private val _totalCnt = MutableLiveData<Int>(0)
    /**
     * Comma-joined vRids from the last setBucketRestList call. requestBucketRestRemove sends it
     * unchanged, so it stays "" until that setter runs.
     */
    var orderUpdate = ""

    /**
     * Sorts ascending by distance and uses the first element as the pivot. Ties go to the right of
     * the pivot, so equal distances keep their input order; for example, distances 3,1,3,2 become
     * 1,2,3,3 with the original first 3 placed before the other. A list of size 0 or 1 is returned
     * as the same instance.
     */
    private fun quickSort(list: ArrayList<BucketRestData>): ArrayList<BucketRestData> {
        if (list.size <= 1) {
            return list
        }
        val pivot = list[0]
        val less = ArrayList<BucketRestData>()
        val greaterOrEqual = ArrayList<BucketRestData>()

        for (i in 1 until list.size) {
            if (list[i].distance < pivot.distance) {
                less.add(list[i])
            } else {
                greaterOrEqual.add(list[i])
            }
        }

        val sortedLess = quickSort(less)
        sortedLess.add(pivot)
        sortedLess.addAll(quickSort(greaterOrEqual))

        return sortedLess
    }

    /**
     * Starts location updates, then returns the helper's requesting state as it stands after that
     * call.
     */
    fun checkLocationPermission() : Boolean{
        locationUtils.startLocationUpdates()
        return locationUtils.requesting
    }

    fun getBucketFolderName(): String {
        return _bucketFolderName
    }

    /**
     * Counts the filtered list, not _totalCnt. It returns 0 before any list has been published.
     */
    fun getBucketRestCnt(): Int {
        return getFilteredBucketRestList().value?.size ?: 0
    }

    fun getBucketRestList(): ArrayList<BucketRestData> {
        return _bucketRestList
    }

    fun getBucketResult(): LiveData<Boolean> {
        return _bucketResult
    }

    fun getDistanceSortFlag(): Boolean {
        return  _distanceSortFlag
    }

    fun getFilteredBucketRestList(): LiveData<ArrayList<BucketRestData>> {
        return _filteredBucketRestList
    }

    fun getLocation(): LiveData<Pair<Double, Double>?> = _location
    fun getSearchQuery(): LiveData<String> {
        return _searchQuery
    }

    fun getSelectedList(): LiveData<ArrayList<String>> {
        return _selectedList
    }

    fun getTotalCnt(): LiveData<Int> {
        return _totalCnt
    }

    fun getVBfId(): String {
        return _vBfId
    }

    fun initData(pVBfId: String, pBucketFolderName: String, pLat: Double?, pLng: Double?) {
        ULog.d(
                "${TAG}_initData",
                "{pVBfId=$pVBfId, pBucketFolderName=$pBucketFolderName, pLat=$pLat, pLng=$pLng}"
        )

        _vBfId = pVBfId
        _bucketFolderName = pBucketFolderName

        // The location is set only when both coordinates are present; otherwise any earlier value
        // is kept.
        if (pLat != null && pLng != null) {
            _location.value = Pair(pLat, pLng)
        }

        // Replaces any earlier listener and ignores null fixes. It is set before
        // startLocationUpdates so the first update reaches it.
        locationUtils.listener = object : LocationHelper.OnLocationChangedListener {
            override fun onLocationChanged(location: Location?) {
                location?.run {
                    ULog.d(TAG, "Location is Updated, ${this}")
                    _location.value = Pair(this.latitude, this.longitude)
                }
            }
        }
        locationUtils.startLocationUpdates()
    }

    /**
     * Copies the memo onto every backing entry with the same vRid. It then returns the position of
     * the first matching vRid in the filtered list, or -1 if none matches or nothing has been
     * published yet.
     */
    fun onBucketRestMemoChanged(pBucketRestData: BucketRestData): Int {
        var index = 0
        val it1 = getBucketRestList().iterator()
        while (it1.hasNext()) {
            val iter = it1.next()
            if (iter.vRid == pBucketRestData.vRid) {
                iter.memo = pBucketRestData.memo
            }
        }

        getFilteredBucketRestList().value?.forEach { rest ->
            if (rest.vRid == pBucketRestData.vRid) {
                return index
            }
            index++
        }
        return -1
    }

    fun onSearchQueryChanged(pQuery: String) {
        _searchQuery.value = pQuery
    }


    /**
     * setSelectedList must run first: the !! and [0] require a non-empty selection. Every entry
     * with the selected vRid is removed.
     */
    fun removeRest() {
        val it = _bucketRestList.iterator()
        while (it.hasNext()) {
            val (vRid) = it.next()
            if (vRid == getSelectedList().value!![0]) {
                it.remove()
            }
        }
        // The total drops by exactly one, whatever number of entries the loop removed.
        _totalCnt.value = _totalCnt.value?.minus(1)
        _filteredBucketRestList.value =_bucketRestList
    }



    fun requestBucketRestList(pToken: String,  pLoadPage: Int)  {
        // The progress flag is cleared by cancelProgressJobFlag once the request returns with
        // Success, Fail or Error.
        setProgressJobFlag(500L)

        viewModelScope.launch { // 모든 Request는 비동기적으로 다루어진다

            ULog.e(TAG, "distanceSortFlag =${getDistanceSortFlag()} loadPage =${pLoadPage}")
            // 모든 네트워크 요청은 비동기적으로 다루어진다
           val distanceSort = if(getDistanceSortFlag()) "1" else "0"
            // Requests 50 items per page. When no location is known, both coordinates go as null.
            when (val result = repository.makeBucketRestListRequest(pToken, getVBfId(), getSearchQuery().value, distanceSort, getLocation().value?.first,  getLocation().value?.second,pLoadPage, 50, "")) {
                is NetworkResult.Success -> {
                    _bucketResult.value = true
                    if(pLoadPage == 1) {
                        _bucketRestList.clear()
                        _bucketRestList.addAll(result.data.bucketRestList)
                        _totalCnt.value = result.data.totalCnt
                        _bucketFolderName = result.data.name
                        // On page 1 the filtered LiveData gets the response list itself, while the
                        // backing list holds its own copy of the same elements.
                        _filteredBucketRestList.value =result.data.bucketRestList
                    }
                    else{
                        _totalCnt.value = result.data.totalCnt
                        _bucketRestList.addAll(result.data.bucketRestList)
                        // From page 2 on, the filtered LiveData and the backing list are the same
                        // instance.
                        _filteredBucketRestList.value =_bucketRestList
                    }

                    getBucketRestList().map { it.vRid }.joinToString(",")
                }
                is NetworkResult.Fail -> {
                    setApiFailMsg(result.msg)
                }
                is NetworkResult.Error -> {
                    ULog.e("${TAG}_requestBucketRestList", "msg=${result.exception.message}", result.exception)
                    setExceptionData(result.exception)
                }
            }
            cancelProgressJobFlag()
        }
    }

    fun requestBucketRestRemove(pToken: String, pBucketRestData: BucketRestData) {
        viewModelScope.launch {
            // Entries are removed from the local list only after the server reports success; Fail
            // and Error leave the list and the count unchanged.
            when (val result = repository.makeBucketRestModRequest(pToken,getVBfId() ,orderUpdate,pBucketRestData.vRid)) {
                is NetworkResult.Success -> {
                    _bucketResult.value = true
                    val it = getBucketRestList().iterator()
                    while (it.hasNext()) {
                        val (vRid) = it.next()
                        if (vRid == pBucketRestData.vRid) {
                            it.remove()
                        }
                    }
                    _totalCnt.value = _totalCnt.value?.minus(1)
                    _filteredBucketRestList.value =_bucketRestList
                }

                is NetworkResult.Fail -> {
                    setApiFailMsg(result.msg)
                }
                is NetworkResult.Error -> {
                    ULog.e("${TAG}_requestBucketRestRemove", "msg=${result.exception.message}", result.exception)
                    setExceptionData(result.exception)
                }
            }

        }
    }
    fun setBucketRestList(bucketRestList: ArrayList<BucketRestData>,totalCnt: Int) {
        _bucketRestList.clear()
        _bucketRestList.addAll(bucketRestList)
        // Records the new order as comma-joined ids; for example, vRids "a" and "b" give "a,b".
        orderUpdate = bucketRestList.map { it.vRid }.joinToString(",")

        _totalCnt.value = totalCnt
        // Publishes the caller's list instance, not the backing copy.
        _filteredBucketRestList.value =bucketRestList
    }

    fun setDistanceSortFlag(pFlag: Boolean, pToken: String, pLoadPage: Int) {
        _distanceSortFlag = pFlag
        // The flag is stored before the request so the request reads the new value.
        requestBucketRestList(pToken, pLoadPage)
    }

    fun setSelectedList(pBucketRestData: BucketRestData) {
        // Clears the old list in place before replacing it, so anyone still holding the old
        // instance sees it empty.
        _selectedList.value?.clear()
        _selectedList.value = arrayListOf(pBucketRestData.vRid)
    }


    companion object {
        private const val TAG = "BucketRestListViewModel"
    }
}
