package com.zenrarix.android.feature.imagepicker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.imagepicker.data.ImagePickerGalleryData
import app.imagepicker.data.ImagePickerImageData
import app.imagepicker.data.ImagePickerSelectedImageData
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.imagepicker.repository.ImagePickerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 이미지 선택 화면 VM 클레스
 */
class ImagePickerViewModel(private val imagePickerRepository: ImagePickerRepository) : BaseViewModel() {
    // 갤러리 선택 index
    private val selectedIndex = MutableLiveData<Int>()
    // 갤러리 리스트 데이터
    private val selectedImages = MutableLiveData<ArrayList<ImagePickerGalleryData>>()
    // 선택된 이미지 목록
    private val selectedItems = ArrayList<ImagePickerSelectedImageData>()
    // 이미지 리스트 추가시 인데그 정보
    private val lastAddedIndex = MutableLiveData<Int>()
    // 이미지 삭제시 인덱스 정보
    private val removedIndexes = MutableLiveData<List<Int>>()
    // ui 스레드 처리 관령 락플래그
    private var idle = true

    /**
     * 처리 작업 진행 여부 확인
     * @return Boolean
     **/
    fun isIdle(): Boolean {
        return idle
    }

    /**
     * 처리 작업 진행 여부셋팅
     * @param value Boolean
     **/
    fun setIdle(value: Boolean) {
        idle = value
    }

    /**
     * 이미지 선택 인덱스 정보
     * @return LiveData<Int>
     **/
    fun getSelectedIndex(): LiveData<Int> {
        return selectedIndex
    }

    /**
     * 갤러리 이미지 리스트 객체
     * @return LiveData<ArrayList<ImagePickerGalleryData>>
     **/
    fun getSelectedImages(): LiveData<ArrayList<ImagePickerGalleryData>> {
        return selectedImages
    }

    /**
     * 새로 추가되는 이미지 인덱스
     * @return LiveData<Int>
     **/
    fun getLastAddedIndex(): LiveData<Int> {
        return lastAddedIndex
    }

    /**
     * 삭제되는 이미지 인덱스
     * @return LiveData<List<Int>>
     **/
    fun getRemovedIndexes(): LiveData<List<Int>> {
        return removedIndexes
    }

    /**
     * 다음 화면으로 전달할 이미지 리스트데이터 반환 함수
     * @return ArrayList<String>
     **/
    fun getSelectedImagePaths(): ArrayList<String> {
        val pathList = ArrayList<String>()
        // Paths follow selection order, which matches imgOrder.
        selectedItems.forEach { pathList.add(it.imageData.imgUri.toString()) }
        return pathList
    }

    /**
     * 선택된 이미지 수를 반환하는 프로퍼티 함수
     * @return Int
     **/
    fun getSelectedCount(): Int {
        return selectedItems.size
    }

    /**
     * 갤러리 이미지 리스트 요청
     * @param latitude 로케이션 좌표 위도
     * @param longitude 로케이션 좌표 경도
     **/
    fun requestGalleryList(latitude: Double, longitude: Double){
        // 프로그래스바 표시
        setProgressFlag(true)
        viewModelScope.launch {
            // 갤러리 데이터 리스트 설정
            selectedImages.value = imagePickerRepository.requestGalleryData(latitude, longitude)
            // Set after the list is stored, so observers of the index already see the loaded list.
            selectedIndex.value = 0
        }
    }

    /**
     * 이미지 추가 비동기 함수
     * @param pImgData 이미지 데이터 객체
     * @param galleryIdx 이미지 파일이 속한 갤러리 index
     * @param imgIdx 해당 이미지 인덱스
     **/
    fun requestAddImage(pImgData: ImagePickerImageData, galleryIdx: Int, imgIdx: Int) {
        // The lock is taken before the coroutine starts, so isIdle() reports busy even before the
        // work begins.
        idle = false
        viewModelScope.launch {
            var addIdx = -1
            withContext (Dispatchers.IO) {
                // 이미 추가된 이미지 인지 확인
                val imgIndex = selectedItems.indexOfFirst { it.imageData.imgUri == pImgData.imgUri }
                when(imgIndex) {
                    -1 -> {
                        // 이미지 순서설정
                        pImgData.imgOrder = selectedItems.size
                        pImgData.isSelected = true
                        selectedItems.add(ImagePickerSelectedImageData(pImgData, galleryIdx, imgIdx))
                        addIdx = imgIdx
                    }
                }
            }

            // -1 means the image was already selected, so nothing changes and the lock is released
            // at once. A new image leaves idle false.
            when(addIdx) {
                -1 -> {
                    setIdle(true)
                }
                else -> {
                    lastAddedIndex.value = addIdx
                }
            }
        }
    }

    /**
     * 이미지 삭제 비동기 함수
     * @param pImgData 이미지 데이터 객체
     * @param galleryIdx 이미지 파일이 속한 갤러리 index
     * @param imgIdx 해당 이미지 인덱스
     **/
    fun requestRemoveImage(pImgData: ImagePickerImageData, galleryIdx: Int, imgIdx: Int) {
        idle = false

        viewModelScope.launch {
            val removeIdxList = ArrayList<Int>()
            withContext (Dispatchers.IO) {
                // 이미 추가된 이미지 인지 확인
                val imgIndex = selectedItems.indexOfFirst { it.imageData.imgUri == pImgData.imgUri }
                if (imgIndex != -1) {
                    val selected = getSelectedIndex().value
                    // A selected gallery of 0 matches images from every gallery; otherwise only
                    // images from the shown gallery are reported for redraw.
                    if (selected == 0 || selected == selectedItems[imgIndex].galleryIdx) {
                        removeIdxList.add(selectedItems[imgIndex].imgIdx)
                    }
                    selectedItems.removeAt(imgIndex)
                    // 선택 순서 다시 적용
                    for(i in imgIndex until selectedItems.size) {
                        selectedItems[i].imageData.imgOrder -= 1

                        if (selected == 0 || selected == selectedItems[i].galleryIdx) {
                            removeIdxList.add(selectedItems[i].imgIdx)
                        }
                    }
                }

                // 이미지 선택 순서 초기화
                pImgData.imgOrder = -1
                pImgData.isSelected = false
            }


            // With nothing to redraw, the lock is released here; otherwise idle stays false until
            // setIdle(true) is called.
            if (removeIdxList.isNotEmpty())
                removedIndexes.value = removeIdxList
            else
                setIdle(true)
        }
    }

    fun selectIndex(index: Int) {
        val idx = getSelectedIndex().value
        // Re-posting the same index would fire observers again for no change.
        if (idx == null || idx != index)
            selectedIndex.value = index
    }

    companion object {
        const val TAG = "ImagePickerViewModel"
    }
}
