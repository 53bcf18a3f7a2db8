/*
 * Gives subclassing view models a shared set of observable UI states, plus a factory that builds
 * the feature view models with their repositories. Subclasses change progress, errors, API failure
 * messages and logout events through the setters, and screens observe the read-only LiveData
 * getters. The progress spinner can be turned on after a delay by a coroutine held in progressJob
 * and turned off by cancelProgressJobFlag, so short operations never show it. ViewModelFactory
 * creates fresh repositories for each view model it builds.
 */
package com.zenrarix.android.feature.base.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.feature.bucket.folder.list.repository.BucketFolderListEditRepository
import com.zenrarix.android.feature.bucket.folder.list.repository.BucketFolderListRepository
import com.zenrarix.android.feature.bucket.folder.list.viewmodel.BucketFolderAddRestViewModel
import com.zenrarix.android.feature.bucket.folder.list.viewmodel.BucketFolderListEditViewModel
import com.zenrarix.android.feature.bucket.folder.list.viewmodel.BucketFolderListViewModel
import com.zenrarix.android.feature.bucket.folder.manage.repository.BucketFolderManageRepository
import com.zenrarix.android.feature.bucket.folder.manage.viewmodel.BucketFolderManageViewModel
import com.zenrarix.android.feature.bucket.folder.map.repository.BucketFolderRepository
import com.zenrarix.android.feature.bucket.folder.map.viewmodel.BucketFolderViewModel
import com.zenrarix.android.feature.bucket.rest.list.viewmodel.BucketRestListEditViewModel
import com.zenrarix.android.feature.bucket.rest.list.viewmodel.BucketRestListShareViewModel
import com.zenrarix.android.feature.bucket.rest.list.viewmodel.BucketRestListViewModel
import com.zenrarix.android.feature.bucket.rest.map.viewmodel.BucketRestMapViewModel
import com.zenrarix.android.feature.bucket.rest.memo.viewmodel.BucketRestMemoViewModel
import com.zenrarix.android.feature.bucket.rest.repository.BucketRestRepository
import com.zenrarix.android.feature.checkinwrite.repository.CheckInWriteNetworkRepository
import com.zenrarix.android.feature.checkinwrite.viewmodel.CheckInWriteViewModel
import com.zenrarix.android.feature.common.image.repository.ImageRepository
import com.zenrarix.android.feature.feed.repository.ReviewSingleRepository
import com.zenrarix.android.feature.feed.viewmodel.ReviewSingleViewModel
import com.zenrarix.android.feature.imagepicker.repository.ImagePickerRepository
import com.zenrarix.android.feature.imagepicker.viewmodel.ImagePickerViewModel
import com.zenrarix.android.feature.imageviewer.PhotoDetailViewModel
import com.zenrarix.android.feature.imageviewer.repository.PhotoDetailRepository
import com.zenrarix.android.feature.report.repository.ReportRepository
import com.zenrarix.android.feature.report.viewmodel.ReportViewModel
import com.zenrarix.android.feature.reviewwrite.repository.ReviewWriteNetworkRepository
import com.zenrarix.android.feature.reviewwrite.viewmodel.ReviewWriteViewModel
import com.zenrarix.android.feature.totalsearchkt.util.LocationHelper
import com.zenrarix.android.feature.userAccount.repository.UserAccountRepository
import com.zenrarix.android.feature.userAccount.viewmodel.UserAccountViewModel
import com.zenrarix.android.feature.userNameAuth.service.NameAuthService
import com.zenrarix.android.feature.userNameAuth.viewmodel.NameAuthViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.DefaultViewModel
import viewmodel.TotalSearchSharedViewModel

/**
 * Each mutable holder is private and exposed only as LiveData, so state changes from outside this
 * class go through the setters below.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Starts false so observers see a definite hidden state before any request, and
     * setProgressFlag compares against this value.
     */
    private val _progressFlag = MutableLiveData(false)
    val progressFlag: LiveData<Boolean>
        get() = _progressFlag

    /**
     * Holds only the latest exception, and a new one replaces it.
     */
    private val _exceptionData = MutableLiveData<Exception>()
    val exceptionData: LiveData<Exception>
        get() = _exceptionData

    private var _progress = MutableLiveData<Int>()
    val progress: LiveData<Int>
        get() = _progress

    private val _apiFailMsg = MutableLiveData<String>()
    val apiFailMsg : LiveData<String>
        get() = _apiFailMsg

    private val _logoutEvent = MutableLiveData<Boolean>()
    val logoutEvent : LiveData<Boolean>
        get() = _logoutEvent

    /**
     * The pending delayed show of the spinner, kept so that a new call or cancelProgressJobFlag
     * can cancel it before it fires.
     */
    private var progressJob : Job? = null

    /**
     * Uses setValue, so this and the other setters must run on the main thread, because LiveData
     * throws otherwise.
     */
    fun setApiFailMsg(pMsg: String) {
        _apiFailMsg.value = pMsg
    }

    // Set exception
    fun setExceptionData(pException: Exception) {
        _exceptionData.value = pException
    }

    // 로그아웃 이벤트 설정
    fun setLogoutEvent(b : Boolean) {
        // LiveData hands its current value to each new observer, so an observer that subscribes
        // again, for example after a configuration change, receives the last logout value again.
        _logoutEvent.value = b
    }

    // 프로그래스 바 플래그 변경
    fun setProgressFlag(pFlag: Boolean) {
        // Skips the write when the value is unchanged, so repeated calls with the same flag don't
        // notify observers again.
        if (progressFlag.value != pFlag) _progressFlag.value = pFlag
    }

    // 딜레이 후 프로그래스 바 플래그를 true로 변경
    fun setProgressJobFlag(pDelay: Long = 300L) {
        // Cancelling first keeps at most one pending job, so a second call within the delay
        // restarts the wait instead of stacking another show.
        progressJob?.cancel()
        progressJob = viewModelScope.launch {
            // With the default 300 ms, work that calls cancelProgressJobFlag after 200 ms never
            // shows the spinner, and work lasting 800 ms shows it from 300 ms to 800 ms. The job
            // also ends when viewModelScope is cancelled with the view model.
            delay(pDelay)
            setProgressFlag(true)
        }
    }

    // 프로그래스 바 플래그 변경 취소
    fun cancelProgressJobFlag() {
        // Hides the spinner whether or not the delay has already fired.
        progressJob?.cancel()
        setProgressFlag(false)
    }

    /**
     * Builds view models that need constructor arguments and passes the Application to each
     * repository, service or helper. A requested class with no branch below makes create throw
     * IllegalArgumentException.
     */
    class ViewModelFactory(private val application: Application) : ViewModelProvider.Factory{

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Branches are checked top to bottom and the first match wins. isAssignableFrom is
            // true when modelClass is the listed class or one of its supertypes, so a request for
            // a shared supertype gets the first subclass listed. The result is cast to T without a
            // check, which is why the warning is suppressed.
            return when {
                modelClass.isAssignableFrom(ReviewWriteViewModel::class.java) -> {
                    // Each create call constructs new repository objects, so view models built
                    // here never share a repository instance.
                    val networkRepo = ReviewWriteNetworkRepository(application)
                    val imageRepo = ImageRepository(application)
                    ReviewWriteViewModel(networkRepo, imageRepo)
                }
                modelClass.isAssignableFrom(ImagePickerViewModel::class.java) -> {
                    val repo = ImagePickerRepository(application)
                    ImagePickerViewModel(repo)
                }
                modelClass.isAssignableFrom(UserAccountViewModel::class.java) -> {
                    val repo = UserAccountRepository(application)
                    UserAccountViewModel(repo)
                }
                modelClass.isAssignableFrom(NameAuthViewModel::class.java) -> {
                    val service = NameAuthService(application)
                    NameAuthViewModel(service)
                }
                modelClass.isAssignableFrom(ReportViewModel::class.java) -> {
                    val repo = ReportRepository(application)
                    ReportViewModel(repo)
                }
                modelClass.isAssignableFrom(CheckInWriteViewModel::class.java) -> {
                    val reviewWriteNetworkRepo = CheckInWriteNetworkRepository(application)
                    val imageRepo = ImageRepository(application)
                    CheckInWriteViewModel(reviewWriteNetworkRepo,imageRepo)
                }
                modelClass.isAssignableFrom(BucketFolderManageViewModel::class.java) -> {
                    val repo = BucketFolderManageRepository(application)
                    BucketFolderManageViewModel(repo)
                }
                modelClass.isAssignableFrom(BucketFolderListViewModel::class.java) -> {
                    val repo = BucketFolderListRepository(application)
                    BucketFolderListViewModel(repo)
                }
                modelClass.isAssignableFrom(BucketFolderViewModel::class.java) -> {
                    val repo = BucketFolderRepository(application)
                    BucketFolderViewModel(repo)
                }
                modelClass.isAssignableFrom(BucketFolderListEditViewModel::class.java) -> {
                    val repo = BucketFolderListEditRepository(application)
                    BucketFolderListEditViewModel(repo)
                }
                // The list and map view models each receive a LocationHelper alongside
                // BucketRestRepository.
                modelClass.isAssignableFrom(BucketRestListViewModel::class.java) -> {
                    val restRepo = BucketRestRepository(application)
                    val locRepo = LocationHelper(application)
                    BucketRestListViewModel(restRepo, locRepo)
                }
                modelClass.isAssignableFrom(BucketRestMemoViewModel::class.java) -> {
                    val repo = BucketRestRepository(application)
                    BucketRestMemoViewModel(repo)
                }
                modelClass.isAssignableFrom(BucketRestMapViewModel::class.java) -> {
                    val restRepo = BucketRestRepository(application)
                    val locRepo = LocationHelper(application)
                    BucketRestMapViewModel(restRepo, locRepo)
                }
                // This view model and BucketRestListShareViewModel each get both a
                // BucketFolderListRepository and a BucketRestRepository, in that order.
                modelClass.isAssignableFrom(BucketFolderAddRestViewModel::class.java) -> {
                    val folderRepo = BucketFolderListRepository(application)
                    val restRepo = BucketRestRepository(application)
                    BucketFolderAddRestViewModel(folderRepo, restRepo)
                }
                modelClass.isAssignableFrom(BucketRestListEditViewModel::class.java) -> {
                    val repo = BucketRestRepository(application)
                    BucketRestListEditViewModel(repo)
                }
                modelClass.isAssignableFrom(BucketRestListShareViewModel::class.java) -> {
                    val folderRepo = BucketFolderListRepository(application)
                    val restRepo = BucketRestRepository(application)
                    BucketRestListShareViewModel(folderRepo, restRepo)
                }
                modelClass.isAssignableFrom(ReviewSingleViewModel::class.java) -> {
                    val repo = ReviewSingleRepository(application)
                    ReviewSingleViewModel(repo)
                }
                modelClass.isAssignableFrom(PhotoDetailViewModel::class.java) -> {
                    val repo = PhotoDetailRepository(application)
                    PhotoDetailViewModel(repo)
                }
                // DefaultViewModel and TotalSearchSharedViewModel take no repository and are built
                // with no arguments.
                modelClass.isAssignableFrom(DefaultViewModel::class.java) -> DefaultViewModel()
                modelClass.isAssignableFrom(TotalSearchSharedViewModel::class.java) -> TotalSearchSharedViewModel()

                else -> throw IllegalArgumentException("Unknown ViewModel Class!")
            }  as T
        }
    }
}
