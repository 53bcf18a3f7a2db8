/*
 * Holds the state of a map screen that shows saved restaurants grouped into folders: the folder
 * list, the map markers, the selected folder id and name, and the markers inside the current
 * camera bounds. Requests run through the repository on the IO dispatcher, and their results are
 * written into LiveData. A shared counter and a delayed job show the progress indicator only when
 * loading lasts longer than 300 ms, and hide it when the last pending request ends. The folder id
 * "all" means no folder filter, and it is sent to the API as an empty string.
 */
package com.zenrarix.android.feature.bucket.folder.map.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.BucketFolderType
import com.zenrarix.android.feature.bucket.folder.map.data.BucketFolderListData
import com.zenrarix.android.feature.bucket.folder.map.data.BucketFolderListInfoData
import com.zenrarix.android.feature.bucket.folder.map.data.BucketMapData
import com.zenrarix.android.feature.bucket.folder.map.data.BucketRestMapData
import com.zenrarix.android.feature.bucket.folder.map.repository.BucketFolderRepository
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class BucketFolderViewModel(private val repository: BucketFolderRepository) : BaseViewModel() {

	private val _folderListData = MutableLiveData<BucketFolderListData>()
	val folderListData: MutableLiveData<BucketFolderListData>
		get() = _folderListData

	private val _mapData = MutableLiveData<BucketMapData>()
	val mapData: MutableLiveData<BucketMapData>
		get() = _mapData

	/**
	 * Starts as "all", which selectedFolderMarkers and filterMapData both treat as no folder
	 * filtering.
	 */
	private val _selectedFolderId = MutableLiveData<String>("all")
	val selectedFolderId: MutableLiveData<String>
		get() = _selectedFolderId

	private val _selectedFolderName = MutableLiveData<String>("내가 저장한 맛집")
	val selectedFolderName: MutableLiveData<String>
		get() = _selectedFolderName

	private val _visibleItems = MutableLiveData<List<BucketRestMapData>>(emptyList())
	val visibleItems: MutableLiveData<List<BucketRestMapData>>
		get() = _visibleItems

	/**
	 * Recomputed on every read from the current mapData. For any id other than "all", only items
	 * with a folder whose v_bfid matches are kept, so items with null folders are dropped.
	 */
	val selectedFolderMarkers: List<BucketRestMapData>
		get() {
			val allList = mapData.value?.list ?: emptyList()
			val selectedId = _selectedFolderId.value

			return if (selectedId == "all") {
				allList
			} else {
				allList.filter { item ->
					item.folders?.any { it.v_bfid == selectedId } == true
				}
			}
		}

	/**
	 * Keeps the items inside bounds, then filters them by the selected folder, then posts at most
	 * the first 100. For example, 250 matches post 100. It reads mapData and the selected id when
	 * the coroutine runs, so both should be set before calling.
	 */
	fun filterMapData(bounds: LatLngBounds) {
		viewModelScope.launch(Dispatchers.IO) {
			val allItems = mapData.value?.list ?: emptyList()
			val result = allItems.filter { item ->
				val latLng = LatLng(item.lat, item.lng)
				bounds.contains(latLng)
			}

			val selectedId = _selectedFolderId.value
			val filteredResult = if (selectedId != "all") {
				result.filter { item -> item.folders?.any { it.v_bfid == selectedId } == true }
			} else {
				result
			}

			val finalResult = if (filteredResult.size > 100) filteredResult.subList(0, 100) else filteredResult
			// postValue is used because this coroutine runs on the IO dispatcher, not the main
			// thread.
			_visibleItems.postValue(finalResult)
		}
	}

	/**
	 * Shared by the three request methods. Each call cancels and replaces this job, which restarts
	 * the 300 ms wait from the latest request.
	 */
	private var progressJob: Job? = null
	/**
	 * Counts outstanding requests. If two requests start, the count goes to 2; the first callback
	 * brings it to 1 and the indicator stays; the second brings it to 0 and hides it.
	 */
	private val pendingRequests = AtomicInteger(0)

	private val _restInfoData = MutableLiveData<BucketRestMapData>()
	val restInfoData: MutableLiveData<BucketRestMapData>
		get() = _restInfoData

	/**
	 * 지도화면 전용 폴더 목록 요청
	 */
	fun requestFolderListInfoForMap(pToken: String) {
		pendingRequests.incrementAndGet()
		progressJob?.cancel()
		progressJob = viewModelScope.launch {
			delay(300)
			setProgressFlag(true)
		}

		viewModelScope.launch(Dispatchers.IO) {
			repository.requestFolderListForMap(token = pToken) { result ->
				if (result?.result_code == "100") {
					_folderListData.value = result.result_data
				}
				// Decrements whether or not the request succeeded, so a failed request still lets
				// the indicator close.
				if (pendingRequests.decrementAndGet() == 0) {
					progressJob?.cancel()
					setProgressFlag(false)
				}
			}
		}
	}

	/**
	 * 선택한 맛집 지도 정보 요청
	 * @param v_rid 맛집 아이디
	 * @param pToken 유저토큰
	 */
	fun requestRestInfoForMap(pToken: String, v_rid: String) {
		pendingRequests.incrementAndGet()
		progressJob?.cancel()
		progressJob = viewModelScope.launch {
			delay(300)
			setProgressFlag(true)
		}

		viewModelScope.launch(Dispatchers.IO) {
			repository.requestRestInfoForMap(v_rid, pToken) { result ->
				if (result?.result_code == "100") {
					_restInfoData.value = result.result_data
				}
				if (pendingRequests.decrementAndGet() == 0) {
					progressJob?.cancel()
					setProgressFlag(false)
				}
			}
		}
	}

	/**
	 * 지도화면 전용 맛집 리스트 요청
	 */
	fun requestRestListForMap(pToken: String, vbfid: String) {
		pendingRequests.incrementAndGet()
		progressJob?.cancel()
		progressJob = viewModelScope.launch {
			delay(300)
			setProgressFlag(true)
		}

		viewModelScope.launch(Dispatchers.IO) {
			// The "all" id is sent as an empty string through toApiFolderId.
			repository.requestRestListForMap(vbfid = vbfid.toApiFolderId(), token = pToken) { result ->
				if (result?.result_code == "100") {
					_mapData.value = result.result_data
					ULog.d("mapData", _mapData.value.toString())
				}
				if (pendingRequests.decrementAndGet() == 0) {
					progressJob?.cancel()
					setProgressFlag(false)
				}
			}
		}
	}

	fun setSelectedFolderId(vbfid: String) {
		_selectedFolderId.value = vbfid
	}

	fun setSelectedFolderName(name: String) {
		_selectedFolderName.value = name
	}

	/**
	 * Drops every entry with this v_rid from the local map data, with no server call. It returns
	 * early if mapData or its list is null. Assigning a copy gives observers a new value.
	 */
	fun removeResData(vrid: String) {
		val currentMapData = _mapData.value ?: return
		val list = currentMapData.list ?: return

		val newList = list.filter {
			it.v_rid != vrid
		}

		_mapData.value = _mapData.value?.copy(list = ArrayList(newList))
	}

	/**
	 * 지도화면 전용 폴더 이름/컬러 수정
	 */
	fun requestFolderModForMap(pToken: String, pBucketFolderData: BucketFolderData, onComplete: ((Boolean) -> Unit)? = null) {
		// These requests do not touch pendingRequests or the progress job, so no indicator is
		// shown for them.
		viewModelScope.launch(Dispatchers.IO) {
			repository.requestFolderModForMap(
				token = pToken, v_bfid = pBucketFolderData.vBfId,
				name = pBucketFolderData.name, color = pBucketFolderData.colorIdx
			) { result ->
				val success = result?.result_code == "100"
				if (result?.result_code == "100") {
					_folderListData.postValue(result.result_data)
				}
				onComplete?.invoke(success)
			}
		}
	}

	/**
	 * 지도화면 전용 폴더 삭제
	 */
	fun requestFolderDelForMap(pToken: String, vbfid: String, onComplete: ((Boolean) -> Unit)? = null) {
		viewModelScope.launch(Dispatchers.IO) {
			repository.requestFolderDeleteForMap(token = pToken, vbfid = vbfid) { result ->
				val success = result?.result_code == "100"
				if (result?.result_code == "100") {
					_folderListData.postValue(result.result_data)
				}
				onComplete?.invoke(success)
			}
		}
	}

	// 전체 폴더는 빈 문자열로 변환 helper
	private fun String.toApiFolderId(): String = if (this == "all") "" else this

	/**
	 * The type string is uppercased and matched to a BucketFolderType constant name; any value
	 * that matches no name falls back to WISHLIST. has_flag equal to 1 marks the folder as
	 * selected.
	 */
	fun BucketFolderListInfoData.toBucketFolderData(): BucketFolderData = BucketFolderData(
		type = try {
			BucketFolderType.valueOf(type.uppercase())
		} catch (e: Exception) {
			BucketFolderType.WISHLIST
		},
		vBfId = v_bfid,
		name = name,
		restCnt = rest_cnt,
		pinFlag = pin_flag,
		isSelected = has_flag == 1,
		memo = memo,
		formattedEnterDate = formattedEnterDate,
		colorIdx = color
	)
}
