package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.search.TotalSearchFilterData
import app.search.TotalSearchKtPoiSectionData
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel

/**
 * State of the search filter popup that outlives its view: the poi section of the last answer
 * and the filter groups built from it. onDestroy clears both when the popup closes.
 */
class TotalSearchSharedViewModel : BaseViewModel() {

    private val sharedPoiData = MutableLiveData<TotalSearchKtPoiSectionData?>()
    private val sharedTotalSearchKtPopup = MutableLiveData<TotalSearchFilterData?>()

    fun getSharedPoiData(): LiveData<TotalSearchKtPoiSectionData?> = sharedPoiData

    fun setSharedPoiData(data: TotalSearchKtPoiSectionData) {
        sharedPoiData.value = data
    }

    fun getSharedTotalSearchKtPopup(): LiveData<TotalSearchFilterData?> = sharedTotalSearchKtPopup

    fun setSharedTotalSearchKtPopup(data: TotalSearchFilterData?) {
        sharedTotalSearchKtPopup.value = data
    }

    fun onDestroy() {
        sharedPoiData.value = null
        sharedTotalSearchKtPopup.value = null
    }
}
