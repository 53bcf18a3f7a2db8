/*
 * Keeps the state for a map screen that shows a list of BucketRestData entries, their total count,
 * the device location and the marker the user has selected. initData seeds the lists, the folder
 * values and the starting location, then starts location updates that keep overwriting the
 * location. Both request methods read vBfId, distanceSortFlag and location from that state, fetch
 * one 50-item page from the repository, and then replace or extend the master list. Each
 * successful page publishes a copy of the master list through filteredBucketRestList. initData
 * must therefore run before any request, or the requests go out with an empty vBfId and no
 * coordinates.
 */
package com.zenrarix.android.feature.bucket.rest.map.viewmodel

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

class BucketRestMapViewModel(private val repository: BucketRestRepository, private val locationUtils: LocationHelper) : BaseViewModel() {

    /**
     * Read only by requestBucketRestList, where true sends order "1" and false sends "0"; the
     * rect-based request ignores it.
     */
    private var _distanceSortFlag = false
    val distanceSortFlag: Boolean
        get() = this._distanceSortFlag
    private var _vBfId: String = ""
    val vBfId: String
        get() = this._vBfId
    private var _bucketFolderName = ""
    val bucketFolderName: String
        get() = this._bucketFolderName

    /**
     * Stays null until initData gets both coordinates or the listener reports a fix, and while
     * null both requests pass null latitude and longitude.
     */
    private var _location = MutableLiveData<Pair<Double, Double>?>(null)
    val location: LiveData<Pair<Double, Double>?>
        get() = this._location

    /**
     * Master list of every page loaded so far; bucketRestList returns this same mutable instance,
     * not a copy.
     */
    private val _bucketRestList = arrayListOf<BucketRestData>()
    val bucketRestList: ArrayList<BucketRestData>
        get() = this._bucketRestList
    /**
     * Counts only the items loaded so far, whereas totalCnt holds the count the server reports for
     * the whole folder.
     */
    val bucketRestCnt: Int
        get() = bucketRestList.size
    private val _filteredBucketRestList = MutableLiveData<ArrayList<BucketRestData>>()
    val filteredBucketRestList: LiveData<ArrayList<BucketRestData>>
        get() = this._filteredBucketRestList

    private var _prevSelectedMarkerIdx: Int = -1
    val prevSelectedMarkerIdx: Int
        get() = this._prevSelectedMarkerIdx
    /**
     * Starts at 0, so the first item counts as selected before any tap; prevSelectedMarkerIdx uses
     * -1 to mean no earlier selection.
     */
    private val _selectedMarkerIdx = MutableLiveData<Int?>(0)
    val selectedMarkerIdx: LiveData<Int?>
        get() = this._selectedMarkerIdx

    private val _totalCnt = MutableLiveData<Int>(0)
    val totalCnt: LiveData<Int>
        get() = this._totalCnt

    /**
     * Copies the caller's items into the master list after clearing it, so calling this again
     * replaces the previous data rather than adding to it.
     */
    fun initData(pVBfId: String,
                 pBucketFolderName: String,
                 sortByDistance: Boolean,
                 pBucketRestList: ArrayList<BucketRestData>,
                 lat: Double?,
                 lng: Double?,
                 count: Int) {
        ULog.d(
            "BucketRestMapViewModel_initData",
            "{pVBfId=$pVBfId, pBucketFolderName=$pBucketFolderName, pLat=$lat, pLng=$lng}"
        )
        ULog.d("BucketRestMapViewModel_initData", "{bucketRestList=$$pBucketRestList")
        this._vBfId = pVBfId
        this._bucketFolderName = pBucketFolderName
        this._distanceSortFlag = sortByDistance
        this._bucketRestList.clear()
        this._bucketRestList.addAll(pBucketRestList)
        this._filteredBucketRestList.value = pBucketRestList
        this._totalCnt.value = count
        ULog.d(
            "BucketRestMapViewModel_after_addAll",
            "{bucketRestList=$$bucketRestList"
        )

        // If either coordinate is null, the location keeps its current value until the first
        // location update arrives.
        if(lat != null && lng != null){
            this._location.value = Pair(lat, lng)
        }

        // Each call installs a new listener on the shared helper, replacing any earlier one, and
        // updates with a null location are ignored.
        this.locationUtils.listener = object : LocationHelper.OnLocationChangedListener {
            override fun onLocationChanged(location: Location?) {
                if (location != null) {
                    ULog.d("BucketRestMapViewModel", "Location is Updated, $location")
                    _location.value = Pair(location.latitude, location.longitude)
                }
            }
        }
        this.locationUtils.startLocationUpdates()

    }


    /**
     * Returns false and leaves the selection unchanged for indexes outside the filtered list; with
     * 3 items, index 3 or -1 is rejected. Otherwise the current selection, or -1 if it is null,
     * becomes the previous one before the new index is stored.
     */
    fun onMarkerClick(index: Int): Boolean {
        var result = false
        if (index < 0 || index >= filteredBucketRestList.value!!.size) return result
        this._prevSelectedMarkerIdx = this.selectedMarkerIdx.value ?: -1
        this._selectedMarkerIdx.value = index


        return true
    }

    /**
     * Page 1 replaces the master list and takes the folder name from the response, while later
     * pages append to it; totalCnt is refreshed in both cases.
     */
    fun requestBucketRestList(pToken: String, loadPage: Int) {
        setProgressFlag(true)
        viewModelScope.launch {
            ULog.e("BucketRestMapViewModel", "loadPage =$loadPage, ")
            val order = if (distanceSortFlag) "1" else "0"
            // Sends a page size of 50, empty strings for the third and last arguments, and the
            // current location, which may be null.
            val result = this@BucketRestMapViewModel.repository.makeBucketRestListRequest(
                pToken,
                vBfId,
                "",
                order,
                this@BucketRestMapViewModel.location.value?.first,
                this@BucketRestMapViewModel.location.value?.second, loadPage, 50, ""
            )
            // Fail passes the server message to setApiFailMsg, and Error logs the exception and
            // hands it to setExceptionData; neither touches the lists.
            when (result) {
                is NetworkResult.Success -> {

                    if (loadPage == 1) {
                        ULog.e("BucketRestMapViewModel", "loadPage = 1")
                        bucketRestList.clear()
                        bucketRestList.addAll(result.data.bucketRestList)
                        this@BucketRestMapViewModel._totalCnt.value = result.data.totalCnt
                        this@BucketRestMapViewModel._bucketFolderName = result.data.name

                    } else {
                        ULog.e("BucketRestMapViewModel", "loadPage > 1")
                        bucketRestList.addAll(result.data.bucketRestList)
                        this@BucketRestMapViewModel._totalCnt.value = result.data.totalCnt
                    }

                    // Publishes a new ArrayList rather than the master list itself, so observers
                    // get a separate instance that later pages do not change in place.
                    this@BucketRestMapViewModel._filteredBucketRestList.value = ArrayList(bucketRestList)

                    ULog.e(
                        "BucketRestMapViewModel",
                        "result.data =${result.data.bucketRestList}, "
                    )

                    ULog.e(
                        "BucketRestMapViewModel",
                        "bucketRestList =${bucketRestList}, "
                    )

                    ULog.e(
                        "BucketRestMapViewModel",
                        "_filteredBucketRestList =${_filteredBucketRestList.value}, "
                    )
                }
                is NetworkResult.Fail -> {
                    setApiFailMsg(result.msg)
                }
                is NetworkResult.Error -> {
                    ULog.e(
                        "BucketRestMapViewModel_requestBucketRestList",
                        "msg=${result.exception.message}",
                        result.exception
                    )
                    setExceptionData(result.exception)
                }
            }
        }
    }

    /**
     * Same paging as requestBucketRestList, but it sends an empty order instead of the distance
     * flag and passes rect as the last argument.
     */
    fun requestBucketRestListResearch(pToken: String, loadPage: Int, rect: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            ULog.e("BucketRestMapViewModel", "loadPage =$loadPage, ")
            val result = this@BucketRestMapViewModel.repository.makeBucketRestListRequest(
                pToken,
                vBfId,
                "",
                "",
                this@BucketRestMapViewModel.location.value?.first,
                this@BucketRestMapViewModel.location.value?.second, loadPage, 50, rect
            )
            when (result) {
                is NetworkResult.Success -> {

                    // As in requestBucketRestList, page 1 resets the master list and folder name,
                    // so loading page 1 for a new rect discards the items from the earlier area.
                    if (loadPage == 1) {
                        ULog.e("BucketRestMapViewModel", "loadPage = 1")
                        bucketRestList.clear()
                        bucketRestList.addAll(result.data.bucketRestList)
                        this@BucketRestMapViewModel._totalCnt.value = result.data.totalCnt
                        this@BucketRestMapViewModel._bucketFolderName = result.data.name

                    } else {
                        ULog.e("BucketRestMapViewModel", "loadPage > 1")
                        bucketRestList.addAll(result.data.bucketRestList)
                        this@BucketRestMapViewModel._totalCnt.value = result.data.totalCnt
                    }

                    // Copied for the same reason as in requestBucketRestList, so each page gives
                    // observers a distinct list instance.
                    this@BucketRestMapViewModel._filteredBucketRestList.value = ArrayList(bucketRestList)

                }
                is NetworkResult.Fail -> {
                    setApiFailMsg(result.msg)
                }
                is NetworkResult.Error -> {
                    ULog.e(
                        "BucketRestMapViewModel_requestBucketRestList",
                        "msg=${result.exception.message}",
                        result.exception
                    )
                    setExceptionData(result.exception)
                }
            }
        }
    }


    companion object {
        private const val TAG = "BucketRestMapViewModel"
    }

}
