/*
 * Keeps a snapshot of search state: a filter list, an address, a distance, a page, a rect string
 * and a POI section. -1, "" and null mean a value is not set. update always calls reset first, so
 * each call replaces the whole snapshot instead of merging with the one before it.
 */
package app.search

class TotalSearchRollbackData {
    var filterList: ArrayList<TotalSearchKtFilterData>? = null
    var addressData: SelectedDistrictData? = null
    var distance: Int = -1
    var loadPage: Int = -1
    var rect: String = ""
    var poiSectionData: TotalSearchKtPoiSectionData? = null

    /**
     * 모든 값 리셋
     */
    fun reset() {
        filterList = null
        addressData = null
        distance = -1
        loadPage = -1
        rect = ""
        poiSectionData = null
    }

    /**
     * 리셋 후 필터, 위치, 반경, 페이지, 사각좌표, 구간 업데이트
     * -1 인 반경/페이지와 null 인 필터/위치는 리셋 값 유지
     */
    fun update(list: ArrayList<TotalSearchKtFilterData>?, address: SelectedDistrictData?, distance: Int = -1, page: Int = -1, pRect: String = "", poiSection: TotalSearchKtPoiSectionData? = null) {
        // Reset comes first, so any argument left as null or -1 clears the earlier value. For
        // example, update(null, addr) leaves filterList null even if a list was stored before.
        reset()

        if(list != null) {
            // The list is copied so that later changes to the caller's list do not change the
            // snapshot; the filter objects inside are still shared.
            val tmpList = ArrayList<TotalSearchKtFilterData>()
            tmpList.addAll(list)
            this.filterList = tmpList
        }
        if (address != null) this.addressData = address
        if (distance != -1) this.distance = distance
        if (page != -1) this.loadPage = page
        // Unlike the fields above, rect and poiSectionData are always assigned. Their defaults
        // match the reset values.
        this.rect = pRect
        this.poiSectionData = poiSection

    }

    override fun toString(): String {
        return "TotalSearchKtRollbackData{" +
                "selectedFilterList=" + filterList +
                ", selectedAddressData=" + addressData +
                ", selectedDistance=" + distance +
                ", loadPage=" + loadPage +
                ", rect=" + rect +
                "poiSectionData=" + poiSectionData +
                '}'
    }
}
