/*
 * Backs a check-in editing screen: it loads the form from the network, keeps the editable food
 * images, menu images, comment and draft flag in one CheckInFormState, and saves them back. Photo
 * work is driven by photoStatus, which callers set first with setPhotoStatus; each post-process
 * method reads it and moves it to a MODIFY_* or SUCCESS_* value. The camera path needs
 * createTempFileForCamera before requestImagePostProcessFromCamera, since both use tempFile.
 * Saving uploads pending images first and, once every transfer settles with no failure, sends the
 * save request, whose result goes to saveResult.
 */
package com.zenrarix.android.feature.checkinwrite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.upload.listener.UploadListener
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.checkinwrite.repository.CheckInWriteNetworkRepository
import com.zenrarix.android.feature.common.image.repository.ImageRepository
import app.image.ImageActionType
import app.image.UploadImageData
import checkin.CheckInFormData
import checkin.CheckInFormState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckInWriteViewModel(
    private val networkRepository: CheckInWriteNetworkRepository,
    private val imageRepository: ImageRepository
) : BaseViewModel() {

    companion object {
        private const val TAG: String = "CheckInWriteViewModel"
    }

    private val _formData: MutableLiveData<CheckInFormData?> = MutableLiveData(null)
    val formData: LiveData<CheckInFormData?> get() = _formData

    /**
     * Has no initial value, so observers get nothing until a save request has come back.
     */
    private val _saveResult: MutableLiveData<NetworkResult<Boolean>> = MutableLiveData()
    val saveResult: LiveData<NetworkResult<Boolean>> get() = _saveResult

    private val _photoStatus: MutableLiveData<ImageActionType> = MutableLiveData(ImageActionType.NONE)
    val photoStatus: LiveData<ImageActionType> get() = _photoStatus

    /**
     * Holds the camera output target, written by createTempFileForCamera and read back by
     * requestImagePostProcessFromCamera.
     */
    private val _tempFile: MutableLiveData<File> = MutableLiveData()
    val tempFile: LiveData<File> get() = _tempFile

    /**
     * Holds the editable form; every getter, setter and save method below reads or writes this one
     * instance.
     */
    private val formState: CheckInFormState = CheckInFormState()

    fun setPhotoStatus(pStatus: ImageActionType) {
        // LiveData notifies observers on every assignment, even of an equal value, so the check
        // keeps repeated calls from firing the same status twice.
        if (photoStatus.value != pStatus) {
            _photoStatus.value = pStatus
        }
    }

    fun requestCheckInFormData(
        pToken: String,
        pVRid: String,
        pCheckInId: String = ""
    ) {
        setProgressFlag(true)

        viewModelScope.launch {
            when (val result = networkRepository.makeCheckInFormRequest(pToken, pVRid, pCheckInId)) {
                is NetworkResult.Success -> {
                    val checkInFormData = result.data
                    ULog.d("${TAG}_requestCheckInFormData", checkInFormData.toString())

                    // The form state is filled before formData is published, so an observer
                    // reacting to formData and calling getFoodImages or getMenuImages sees the
                    // loaded lists.
                    withContext(Dispatchers.IO) {
                        formState.setFoodImages(checkInFormData.foodImages)
                        formState.setMenuImages(checkInFormData.menuImages)
                        formState.setComment(checkInFormData.comment)
                    }

                    _formData.value = checkInFormData
                }
                is NetworkResult.Fail -> setApiFailMsg(result.msg)
                is NetworkResult.Error -> {
                    ULog.e("${TAG}_requestCheckInWriteFormData", "msg=${result.exception.message}", result.exception)
                    setExceptionData(result.exception)
                }
            }
        }
    }

    fun saveCheckIn(
        pToken: String,
        pVRid: String,
        pVUid: String,
        pCheckInId: String
    ) {
        setProgressFlag(true)
        // With pending images, the save is deferred to the upload listener; otherwise it is sent
        // at once.
        if (formState.hasImagesToUpload()) {
            uploadImageToAWS(pToken, pVRid, pVUid, pCheckInId)
        } else {
            checkInSave(pToken, pVRid, pVUid, pCheckInId)
        }
    }

    fun getPhotoCount(): Int {
        return formState.getPhotoCount()
    }

    fun getFoodImages(): ArrayList<UploadImageData> {
        return formState.getFoodImages()
    }

    fun requestImageModifyPostProcess(
        pImgDataList: ArrayList<UploadImageData>,
        pRemoveImgDataList: ArrayList<UploadImageData>
    ) {
        viewModelScope.launch {
            // Only MODIFY_FOOD or MODIFY_MENU is acted on; updates are applied before removals,
            // and the status then becomes the matching SUCCESS_* value.
            when (photoStatus.value) {
                ImageActionType.MODIFY_FOOD -> {
                    formState.updateFoodImages(pImgDataList)
                    formState.removeFoodImages(pRemoveImgDataList)
                    _photoStatus.value = ImageActionType.SUCCESS_FOOD
                }
                ImageActionType.MODIFY_MENU -> {
                    formState.updateMenuImages(pImgDataList)
                    formState.removeMenuImages(pRemoveImgDataList)
                    _photoStatus.value = ImageActionType.SUCCESS_MENU
                }
                else -> ULog.e("ReviewWriteViewModel_requestImageModifyPostProcess", "Inappropriate PhotoStatus, ${photoStatus.value}")
            }
        }
    }

    fun requestImagePostProcessFromCamera(pVRid: String) {
        viewModelScope.launch {
            // A null tempFile, such as when createTempFileForCamera was never called, makes this a
            // no-op.
            tempFile.value?.let { file ->
                if (file.length() != 0L) {
                    when (photoStatus.value) {
                        ImageActionType.CAMERA_FOOD -> {
                            val uploadImageData = imageRepository.requestImagePostProcess(
                                file,
                                UploadImageData.ImageType.FOOD,
                                pVRid
                            ) ?: return@launch
                            uploadImageData.file = file
                            formState.addFoodImage(uploadImageData)
                            _photoStatus.value = ImageActionType.MODIFY_FOOD
                        }
                        ImageActionType.CAMERA_MENU -> {
                            val uploadImageData = imageRepository.requestImagePostProcess(
                                file,
                                UploadImageData.ImageType.MENU,
                                pVRid
                            ) ?: return@launch
                            // The captured file is attached to the processed data before it joins
                            // the menu list, as on the food branch.
                            uploadImageData.file = file
                            formState.addMenuImage(uploadImageData)
                            _photoStatus.value = ImageActionType.MODIFY_MENU
                        }
                        else -> ULog.e("ReviewWriteViewModel_requestImagePostProcessFromCamera", "Inappropriate PhotoStatus, ${photoStatus.value}")
                    }
                } else {
                    // An empty file means the camera produced nothing; discard it
                    imageRepository.requestDeleteFile(file.absolutePath)
                }
            }
        }
    }

    fun requestImagePostProcessFromGallery(
        pStrImgUriList: ArrayList<String>,
        pVRid: String
    ) {
        viewModelScope.launch {
            when (photoStatus.value) {
                ImageActionType.GALLERY_FOOD -> {
                    val foodImgList = ArrayList<UploadImageData>()

                    // A URI whose post-process returns null is skipped, as return@forEach moves on
                    // to the next one; with three URIs and the second failing, the list holds two
                    // entries.
                    pStrImgUriList.forEach {
                        val uploadImageData = imageRepository.requestOneImagePostProcess(
                            it,
                            UploadImageData.ImageType.FOOD,
                            pVRid
                        )
                        foodImgList.add(uploadImageData ?: return@forEach)
                    }

                    // The collected list goes to setFoodImages, the same setter used when the form
                    // is loaded.
                    formState.setFoodImages(foodImgList)

                    _photoStatus.value = ImageActionType.MODIFY_FOOD
                }
                ImageActionType.GALLERY_MENU -> {
                    val menuImgList = ArrayList<UploadImageData>()

                    pStrImgUriList.forEach {
                        val uploadImageData = imageRepository.requestOneImagePostProcess(
                            it,
                            UploadImageData.ImageType.MENU,
                            pVRid
                        )
                        menuImgList.add(uploadImageData ?: return@forEach)
                    }

                    // Menu images take the same path as food images, through setMenuImages.
                    formState.setMenuImages(menuImgList)

                    _photoStatus.value = ImageActionType.MODIFY_MENU
                }
                else -> ULog.e("ReviewWriteViewModel_requestImagePostProcessFromGallery", "Inappropriate PhotoStatus, ${photoStatus.value}")
            }
        }
    }

    fun getMenuCount(): Int {
        return formState.getMenuCount()
    }

    fun getMenuImages(): ArrayList<UploadImageData> {
        return formState.getMenuImages()
    }

    /**
     * Only CAMERA_FOOD and CAMERA_MENU create a file; in any other status the value returned is
     * whatever tempFile already held, which may be null.
     */
    fun createTempFileForCamera(): File? {
        when (photoStatus.value) {
            ImageActionType.CAMERA_FOOD -> _tempFile.value =
                imageRepository.createImageFile2("photo")
            ImageActionType.CAMERA_MENU -> _tempFile.value =
                imageRepository.createImageFile2("menu")
            else -> ULog.e("ReviewWriteViewModel_requestTempFileForCamera", "Inappropriate PhotoStatus, ${photoStatus.value}")
        }
        return tempFile.value
    }

    fun setComment(pComment: String) {
        formState.setComment(pComment)
    }

    fun setDraftFlag(pFlag: Boolean) {
        formState.setDraftFlag(pFlag)
    }

    fun isDraftModified(): Boolean {
        return formState.isModified()
    }

    private fun uploadImageToAWS(
        pToken: String,
        pVRid: String,
        pVUid: String,
        pCheckInId: String
    ) {
        ULog.d("CheckInWriteViewModel", "uploadImageToAWS is called!")
        viewModelScope.launch {
            // onProgressChanged ignores progress; only state changes and errors affect the flow.
            val listener: UploadListener = object: UploadListener {
                override fun onProgressChanged(
                    id: Int,
                    bytesCurrent: Long,
                    bytesTotal: Long
                ) {

                }

                override fun onStateChanged(
                    id: Int,
                    state: TransferState?,
                    totalCount: Int,
                    completeCount: Int,
                    failCount: Int
                ) {
                    ULog.d("${TAG}_UploadListener_onStateChanged", "totalCount=$totalCount, completeCount=$completeCount, failCount=$failCount")
                    // The save waits until every transfer has either completed or failed; with
                    // three images, two complete and one failed gives 3 == 2 + 1, so the batch is
                    // settled and an exception with a fail count of one is reported instead of
                    // saving.
                    if(totalCount == completeCount + failCount) {
                        if(failCount == 0) {
                            checkInSave(pToken, pVRid, pVUid, pCheckInId)
                        }
                        else {
                            setExceptionData(Exception("이미지 ${failCount}개 업로드 실패"))
                        }
                    }
                }

                override fun onError(id: Int, exception: Exception?) {
                    // A null exception passed to onError is ignored.
                    exception?.let { exception ->
                        setExceptionData(exception)
                    }
                }
            }
            // The images to upload are taken from the form state at upload time, so images added
            // after this point are not in this batch.
            val list = formState.getImagesToUpload()
            networkRepository.uploadImages(list, listener)
        }
    }

    private fun checkInSave(
        pToken: String,
        pVRid: String,
        pVUid: String,
        pCheckInId: String
    ) {
        ULog.d("CheckInWriteViewModel", "checkInSave is called!")
        viewModelScope.launch {
            // The save request's isFirst argument takes the form state's modified flag, the same
            // value isDraftModified reports.
            val isFirst = formState.isModified()
            val strFimgs = formState.getFoodImagesJson(false).toString()
            val strMimgs = formState.getMenuImagesJson(false).toString()
            val comment = formState.getComment()
            // Success, Fail and Error all go to saveResult, so the screen handles every outcome
            // from one observer; unlike the form load, a Fail here is not passed to setApiFailMsg.
            when(val result = networkRepository.makeCheckInSaveRequest(
                pToken, pVRid, pVUid, pCheckInId, isFirst, strFimgs, strMimgs, comment
            )) {
                is NetworkResult.Success -> _saveResult.value = result
                is NetworkResult.Fail -> _saveResult.value = result
                is NetworkResult.Error -> {
                    // Only the Error case is logged before it is published.
                    ULog.e("${TAG}_requestCheckInSave", "msg=${result.exception.message}", result.exception)
                    _saveResult.value = result
                }
            }
        }
    }
}
