/*
 * Holds the review form as LiveData, plus private working copies of photos, menus, keywords,
 * scores and comment that requestReviewFormData seeds from it. Edit methods change the copies and
 * set isChanged. Photo steps follow imageAction: a CAMERA or GALLERY action is set,
 * ImageRepository prepares the photo, addImages switches to MODIFY, and applyModifiedImages
 * switches to SUCCESS. saveReview uploads new FILE photos not yet uploaded, then requestSave
 * flattens all state into comma-joined strings. isSaving blocks overlapping saves until the upload
 * fails or the request returns.
 */
package com.zenrarix.android.feature.reviewwrite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.upload.listener.UploadListener
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.common.image.repository.ImageRepository
import com.zenrarix.android.feature.reviewwrite.repository.ReviewWriteNetworkRepository
import app.image.ImageActionType
import app.image.UploadImageData
import app.review.data.KeywordData
import app.review.data.KeywordInfoData.KeywordType
import app.review.data.MenuData
import app.review.data.ReviewWriteFormData
import app.review.data.ScoreInfoData.ScoreType
import java.io.File
import kotlinx.coroutines.launch

/**
 * State of the review write screen: the form loaded from the server (API_REVIEW form), what the
 * user entered since, the photo steps (camera, gallery, modify), the points the entries earn, the
 * S3 upload of new photos and the save request (API_REVIEW temp or save).
 */
class ReviewWriteViewModel(
    private val networkRepository: ReviewWriteNetworkRepository,
    private val imageRepository: ImageRepository
) : BaseViewModel() {

    companion object {
        private const val TAG: String = "ReviewWriteViewModel"
    }

    /**
     * Photos still to send to S3 before the save request. totalCount counts every new photo,
     * remainCount those not uploaded yet.
     */
    inner class UploadInfo {
        /**
         * The getters read the current lists on every access. totalCount ignores uploadedImages,
         * so with 3 new photos of which 2 are already uploaded, totalCount is 3 and remainCount is
         * 1.
         */
        val totalCount: Int get() = (foodImages + menuImages).count { it.fileType == UploadImageData.FileType.FILE }
        val remainCount: Int get() = imagesToUpload().size
    }

    val uploadInfo = UploadInfo()

    /**
     * Stays null until the form loads, and refreshTotalPoints does nothing while it is null.
     */
    private val _reviewData = MutableLiveData<ReviewWriteFormData?>(null)
    val reviewData: LiveData<ReviewWriteFormData?> get() = _reviewData

    /**
     * Set by markEdited and cleared only by a successful save.
     */
    private val _isChanged = MutableLiveData(false)
    val isChanged: LiveData<Boolean> get() = _isChanged

    /**
     * Decides which list new photos join and which step the photo flow is in.
     */
    private val _imageAction = MutableLiveData(ImageActionType.NONE)
    val imageAction: LiveData<ImageActionType> get() = _imageAction

    /**
     * Holds the file the camera writes into. The camera post-process step reads it back.
     */
    private val _tempPhotoFile = MutableLiveData<File?>()
    val tempPhotoFile: LiveData<File?> get() = _tempPhotoFile

    /** Upload failures of the photos. */
    private val _exception = MutableLiveData<Exception>()
    val exception: LiveData<Exception> get() = _exception

    /** A save asked for again while one is still running. */
    private val _exceptionEvent = MutableLiveData<Exception>()
    val exceptionEvent: LiveData<Exception> get() = _exceptionEvent

    /** Result of a temporary save. */
    private val _menuSaveResult = MutableLiveData<NetworkResult<Boolean>>()
    val menuSaveResult: LiveData<NetworkResult<Boolean>> get() = _menuSaveResult

    /** Result of a final save. */
    private val _foodSaveResult = MutableLiveData<NetworkResult<Boolean>>()
    val foodSaveResult: LiveData<NetworkResult<Boolean>> get() = _foodSaveResult

    private val _totalPoint = MutableLiveData(0)
    val totalPoint: LiveData<Int> get() = _totalPoint

    private val _foodImgPointEarned = MutableLiveData(false)
    val foodImgPointEarned: LiveData<Boolean> get() = _foodImgPointEarned

    private val _menuImgPointEarned = MutableLiveData(false)
    val menuImgPointEarned: LiveData<Boolean> get() = _menuImgPointEarned

    private val _commentPointEarned = MutableLiveData(false)
    val commentPointEarned: LiveData<Boolean> get() = _commentPointEarned

    /** Photos uploaded in the running upload; -1 when none runs. */
    private val _progressbar = MutableLiveData(-1)
    val progressbar: LiveData<Int> get() = _progressbar

    /** Gallery photos prepared so far; -1 when none are being prepared. */
    private val _reviewUploadImageCount = MutableLiveData(-1)
    val reviewUploadImageCount: LiveData<Int> get() = _reviewUploadImageCount

    /** Estimated milliseconds left in the running upload; -1 when unknown. */
    private val _remainingTime = MutableLiveData(-1L)
    val remainingTime: LiveData<Long> get() = _remainingTime

    /**
     * After every change, imgOrder is renumbered from 0 in list order.
     */
    private val foodImages = ArrayList<UploadImageData>()
    private val menuImages = ArrayList<UploadImageData>()
    /**
     * Photos are added only after a whole batch succeeds. A retry after a partial failure
     * therefore uploads every photo in the batch again, including those that had finished.
     */
    private val uploadedImages = HashSet<UploadImageData>()
    private val selectedMenus = ArrayList<MenuData>()
    private val selectedKeywords = HashMap<KeywordType, ArrayList<KeywordData>>()
    /**
     * A score that is missing counts as 0 in every check and in the save string.
     */
    private val scores = HashMap<ScoreType, Float>()
    private var comment: String = ""
    private var guideAgreed = false
    private var imageAdded = false
    /**
     * Set by saveReview. It is cleared when requestSave returns or when the upload fails, reports
     * an error or throws.
     */
    private var isSaving = false

    fun requestReviewFormData(pToken: String, pVRid: String, pRvId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // On success every working copy is replaced. Only menus and keywords marked isSelected
            // are kept, and _reviewData is set last so observers see filled copies.
            when (val result = networkRepository.makeReviewFormRequest(pToken, pVRid, pRvId)) {
                is NetworkResult.Success -> {
                    val data = result.data
                    ULog.d("${TAG}_requestReviewFormData", data.toString())
                    foodImages.clear()
                    foodImages.addAll(data.foodImgInfoData.images)
                    menuImages.clear()
                    menuImages.addAll(data.menuImgInfoData.images)
                    selectedMenus.clear()
                    selectedMenus.addAll(data.menuInfoData.menus.filter { it.isSelected })
                    selectedKeywords.clear()
                    for (info in data.keywordInfoDataList) {
                        // If a kind appears twice in the form, its later entry replaces the
                        // earlier one.
                        selectedKeywords[info.kind] = ArrayList(info.keywords.filter { it.isSelected })
                    }
                    scores[ScoreType.TOTAL] = data.totalScoreInfoData.scoreValue
                    scores[ScoreType.TASTE] = data.tasteScoreInfoData.scoreValue
                    scores[ScoreType.PRICE] = data.priceScoreInfoData.scoreValue
                    scores[ScoreType.SERVICE] = data.serviceScoreInfoData.scoreValue
                    comment = data.commentInfoData.commentText
                    _reviewData.value = data
                }
                is NetworkResult.Fail -> setApiFailMsg(result.msg)
                is NetworkResult.Error -> {
                    ULog.e("${TAG}_requestReviewFormData", "msg=${result.exception.message}", result.exception)
                    setExceptionData(result.exception)
                }
            }
        }
    }

    fun markEdited() {
        // LiveData notifies observers even when the value is the same, so the guard emits only the
        // first change.
        if (_isChanged.value != true) _isChanged.value = true
    }

    fun isGuideAgreed(): Boolean = guideAgreed

    fun setGuideAgreed(pAgreed: Boolean) {
        guideAgreed = pAgreed
    }

    fun setImageAction(pAction: ImageActionType) {
        // The same guard applies here, so setting the current action does not re-notify observers.
        if (_imageAction.value != pAction) _imageAction.value = pAction
    }

    fun setScore(pScore: Float) {
        scores[ScoreType.TOTAL] = pScore
        markEdited()
    }

    fun setRating(pType: ScoreType, pScore: Float) {
        scores[pType] = pScore
        markEdited()
    }

    fun addMenu(pMenu: MenuData) {
        // A duplicate is ignored by MenuData equality, but the form is still marked edited.
        if (!selectedMenus.contains(pMenu)) selectedMenus.add(pMenu)
        markEdited()
    }

    fun removeMenu(pMenu: MenuData) {
        selectedMenus.remove(pMenu)
        markEdited()
    }

    fun addKeyword(pType: KeywordType, pKeyword: KeywordData) {
        val list = selectedKeywords.getOrPut(pType) { ArrayList() }
        if (!list.contains(pKeyword)) list.add(pKeyword)
        markEdited()
    }

    fun removeKeyword(pType: KeywordType, pKeyword: KeywordData) {
        // Removing from a type with no list does nothing but still marks the form edited.
        selectedKeywords[pType]?.remove(pKeyword)
        markEdited()
    }

    fun setComment(pComment: String) {
        comment = pComment
        // Whitespace alone does not count as a comment.
        _commentPointEarned.value = comment.isNotBlank()
        refreshTotalPoints()
    }

    /**
     * An unset or zero total score counts as not entered.
     */
    fun isTotalScoreEntered(): Boolean = (scores[ScoreType.TOTAL] ?: 0f) > 0f

    /**
     * All three detail scores must be above 0.
     */
    fun isDetailScoreEntered(): Boolean =
        listOf(ScoreType.TASTE, ScoreType.PRICE, ScoreType.SERVICE).all { (scores[it] ?: 0f) > 0f }

    fun isMenuEntered(): Boolean = selectedMenus.isNotEmpty()

    fun isPurposeKeywordEntered(): Boolean = !selectedKeywords[KeywordType.PURPOSE].isNullOrEmpty()

    fun isMoodKeywordEntered(): Boolean = !selectedKeywords[KeywordType.MOOD].isNullOrEmpty()

    fun isFacilityKeywordEntered(): Boolean = !selectedKeywords[KeywordType.FACILITY].isNullOrEmpty()

    /**
     * Returns a copy, so callers cannot change the working list.
     */
    fun getFoodImages(): ArrayList<UploadImageData> = ArrayList(foodImages)

    fun getMenuImages(): ArrayList<UploadImageData> = ArrayList(menuImages)

    fun getFoodImageCount(): Int = foodImages.size

    fun getMenuImageCount(): Int = menuImages.size

    /** True when the last photo step added photos, so the list scrolls to its end. */
    fun isImageAdded(): Boolean = imageAdded

    fun refreshFoodPoints() {
        // Before the form loads, refreshTotalPoints returns at once, so only this flag changes.
        _foodImgPointEarned.value = foodImages.isNotEmpty()
        refreshTotalPoints()
    }

    fun refreshMenuPoints() {
        _menuImgPointEarned.value = menuImages.isNotEmpty()
        refreshTotalPoints()
    }

    /** Sums the points of the sections whose entry is made. */
    fun refreshTotalPoints() {
        val data = _reviewData.value ?: return
        var total = 0
        // With point values of 10 for food photos, 5 for menu photos and 20 for the comment, food
        // photos plus a blank comment give 10.
        if (foodImages.isNotEmpty()) total += data.foodImgInfoData.point
        if (menuImages.isNotEmpty()) total += data.menuImgInfoData.point
        if (comment.isNotBlank()) total += data.commentInfoData.point
        _foodImgPointEarned.value = foodImages.isNotEmpty()
        _menuImgPointEarned.value = menuImages.isNotEmpty()
        _commentPointEarned.value = comment.isNotBlank()
        _totalPoint.value = total
    }

    /** Only a camera action creates a file; the camera writes the photo into it. */
    fun createTempPhotoFile(): File? {
        // Any other action only logs and returns whatever file was set before, which may be stale
        // or null.
        when (_imageAction.value) {
            ImageActionType.CAMERA_FOOD -> _tempPhotoFile.value = imageRepository.createImageFile2("photo")
            ImageActionType.CAMERA_MENU -> _tempPhotoFile.value = imageRepository.createImageFile2("menu")
            else -> ULog.e("${TAG}_createTempPhotoFile", "Inappropriate image action, ${_imageAction.value}")
        }
        return _tempPhotoFile.value
    }

    fun requestCameraImagePostProcess(pVRid: String) {
        // The action is captured before launching, so a later setImageAction cannot send the photo
        // to the other list.
        val action = _imageAction.value
        viewModelScope.launch {
            // With no temp file, nothing happens and the progress flag stays as it was.
            val file = _tempPhotoFile.value ?: return@launch
            // An empty file means the camera produced nothing; it is discarded.
            if (file.length() == 0L) {
                imageRepository.requestDeleteFile(file.absolutePath)
                setProgressFlag(false)
                return@launch
            }
            val type = if (action == ImageActionType.CAMERA_MENU) UploadImageData.ImageType.MENU else UploadImageData.ImageType.FOOD
            val data = imageRepository.requestImagePostProcess(file, type, pVRid)
            // On failure addImages is skipped, so imageAction stays at the camera action.
            if (data == null) {
                setProgressFlag(false)
                _exception.value = Exception("이미지 1개 업로드 실패")
                return@launch
            }
            addImages(action, listOf(data))
        }
    }

    fun processGalleryImages(pUris: ArrayList<String>, pVRid: String) {
        val action = _imageAction.value
        // Any action other than GALLERY_MENU, including NONE, prepares food photos, and addImages
        // then adds them to the food list.
        val type = if (action == ImageActionType.GALLERY_MENU) UploadImageData.ImageType.MENU else UploadImageData.ImageType.FOOD
        viewModelScope.launch {
            val list = ArrayList<UploadImageData>()
            var failCount = 0
            // Photos are prepared one at a time, and the count advances after each photo whether
            // it succeeded or not. With 3 URIs and 1 failure, the count goes 1, 2, 3, a one-photo
            // error is posted and two photos are added.
            pUris.forEachIndexed { index, uri ->
                val data = imageRepository.requestOneImagePostProcess(uri, type, pVRid)
                if (data != null) list.add(data) else failCount++
                _reviewUploadImageCount.value = index + 1
            }
            if (failCount > 0) _exception.value = Exception("이미지 ${failCount}개 업로드 실패")
            // This runs even when every photo failed. The empty list still moves the flow to
            // MODIFY, with imageAdded false.
            addImages(action, list)
        }
    }

    /** Gallery and camera photos are added after the ones already there; the modify step follows. */
    private fun addImages(pAction: ImageActionType?, pList: List<UploadImageData>) {
        // Only the two menu actions select the menu list, and any other or null action selects the
        // food list.
        val isMenu = pAction == ImageActionType.CAMERA_MENU || pAction == ImageActionType.GALLERY_MENU
        val target = if (isMenu) menuImages else foodImages
        target.addAll(pList)
        // Renumbers the whole list: 2 existing photos plus 3 new ones get orders 0 to 4.
        target.forEachIndexed { i, data -> data.imgOrder = i }
        imageAdded = pList.isNotEmpty()
        if (pList.isNotEmpty()) markEdited()
        _imageAction.value = if (isMenu) ImageActionType.MODIFY_MENU else ImageActionType.MODIFY_FOOD
    }

    /** The modify dialog hands back the edited list and the photos removed from it. */
    fun applyModifiedImages(pImageList: ArrayList<UploadImageData>, pRemovedList: ArrayList<UploadImageData>) {
        // Only MODIFY_MENU edits the menu list, and any other action edits the food list.
        val isMenu = _imageAction.value == ImageActionType.MODIFY_MENU
        val target = if (isMenu) menuImages else foodImages
        val countBefore = target.size
        target.clear()
        // A photo listed as removed is dropped even if it is still in pImageList.
        target.addAll(pImageList.filter { !pRemovedList.contains(it) })
        target.forEachIndexed { i, data -> data.imgOrder = i }
        // imageAdded stays true only if the list did not shrink. For example, 5 photos after
        // adding, then 1 removed, gives 4 < 5, so it becomes false.
        imageAdded = imageAdded && target.size >= countBefore
        if (pRemovedList.isNotEmpty() || countBefore != target.size) markEdited()
        _imageAction.value = if (isMenu) ImageActionType.SUCCESS_MENU else ImageActionType.SUCCESS_FOOD
    }

    fun resetProgress() {
        // -1 is the idle value for all three counters.
        _progressbar.value = -1
        _reviewUploadImageCount.value = -1
        _remainingTime.value = -1L
    }

    /**
     * Photos that are not FILE are already on the server and are never uploaded.
     */
    private fun imagesToUpload(): List<UploadImageData> =
        (foodImages + menuImages).filter { it.fileType == UploadImageData.FileType.FILE && !uploadedImages.contains(it) }

    /**
     * New photos go to S3 first; the save request follows once all of them arrived. A second call
     * while a save runs is reported and dropped.
     */
    fun saveReview(pToken: String, pVRid: String, pRvId: String, pIsTemp: Boolean) {
        // A duplicate save is reported through exceptionEvent rather than exception.
        if (isSaving) {
            _exceptionEvent.value = Exception("duplicate review save, v_rid=$pVRid, rv_id=$pRvId")
            return
        }
        isSaving = true
        // The list is captured once. Photos added during the upload are not in it, and only these
        // photos are marked uploaded.
        val list = imagesToUpload()
        if (list.isEmpty()) {
            // With nothing to upload, isSaving stays true until requestSave returns.
            requestSave(pToken, pVRid, pRvId, pIsTemp)
            return
        }
        val startTime = System.currentTimeMillis()
        val listener = object : UploadListener {
            override fun onStateChanged(id: Int, state: TransferState?, totalCount: Int, completeCount: Int, failCount: Int) {
                // postValue can be called from any thread, unlike setValue.
                _progressbar.postValue(completeCount)
                if (completeCount > 0) {
                    val elapsed = System.currentTimeMillis() - startTime
                    // Estimates the time left as average milliseconds per finished photo times the
                    // photos not finished. For 2 of 5 done in 8000 ms, that is 4000 × 3 = 12000.
                    // Failed photos count as not finished.
                    _remainingTime.postValue(elapsed / completeCount * (totalCount - completeCount))
                }
                // A batch ends once every photo has finished or failed. For example, with 4
                // photos, 3 done and 1 failed, the batch ends in the failure branch.
                if (totalCount == completeCount + failCount) {
                    if (failCount == 0) {
                        uploadedImages.addAll(list)
                        viewModelScope.launch { requestSave(pToken, pVRid, pRvId, pIsTemp) }
                    } else {
                        isSaving = false
                        _exception.postValue(Exception("이미지 ${failCount}개 업로드 실패"))
                    }
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

            override fun onError(id: Int, exception: Exception?) {
                // The save is abandoned, and a null exception clears the flag without posting.
                isSaving = false
                exception?.let { _exception.postValue(it) }
            }
        }
        try {
            // This catch handles only a synchronous throw from starting the upload.
            networkRepository.uploadImages(list, listener)
        } catch (e: Exception) {
            isSaving = false
            _exception.value = e
        }
    }

    private fun requestSave(pToken: String, pVRid: String, pRvId: String, pIsTemp: Boolean) {
        viewModelScope.launch {
            // The detail bars show 1, 3 and 5; the server keeps them as 2, 3 and 4.
            fun detail(type: ScoreType): String = when (scores[type] ?: 0f) {
                // Any other value, including an unset or 2f score, becomes "0".
                1f -> "2"
                3f -> "3"
                5f -> "4"
                else -> "0"
            }
            // A total of 4.5 with taste 5, price 1 and service unset gives "4.5,4,2,0". A total of
            // 4 is written as "4.0".
            val score = listOf((scores[ScoreType.TOTAL] ?: 0f).toString(), detail(ScoreType.TASTE), detail(ScoreType.PRICE), detail(ScoreType.SERVICE)).joinToString(",")
            // Selected menus are split by inputFlag into two separate comma-joined fields.
            val menuName = selectedMenus.filter { it.inputFlag }.joinToString(",") { it.menuName }
            val menu = selectedMenus.filter { !it.inputFlag }.joinToString(",") { it.menuName }
            // Food photos come first and menu photos after, each in list order.
            val photo = (foodImages + menuImages).joinToString(",") { imageCode(it) }
            // Keywords are ordered by the declaration order of KeywordType, then by selection
            // order within each type.
            val keyword = KeywordType.values().flatMap { selectedKeywords[it] ?: arrayListOf() }.joinToString(",") { it.keyword }
            val result = networkRepository.makeReviewSaveRequest(pToken, pVRid, pRvId, pIsTemp, score, menuName, photo, menu, keyword, comment)
            // Cleared whatever the result, so a failed save can be retried.
            isSaving = false
            if (result is NetworkResult.Error) ULog.e("${TAG}_requestSave", "msg=${result.exception.message}", result.exception)
            if (result is NetworkResult.Success) _isChanged.value = false
            if (pIsTemp) _menuSaveResult.value = result else _foodSaveResult.value = result
        }
    }

    /** A photo already on the server goes by its id, a new one by the S3 key it was uploaded under. */
    private fun imageCode(pData: UploadImageData): String = when {
        pData.imgId.isNotEmpty() -> pData.imgId
        // A blurred new photo is sent under its blurred file name instead of fileName.
        pData.blurFlag -> pData.blurFileName
        else -> pData.fileName
    }
}
