/*
 * Holds the state of a search filter screen and can be saved, since it is Serializable. It keeps
 * the filter groups, the selected filters, the selected group position, the order options with the
 * chosen order, the chosen address and the fold state of the filter layout. clone gives a copy
 * whose selections can be edited without touching the source, and it puts the group position and
 * fold state back to their starting values.
 */
package app.search

import java.io.Serializable

data class TotalSearchFilterData(val filterGroupList: ArrayList<TotalSearchKtFilterGroupData>,
                                   val selectedFilterList: ArrayList<TotalSearchKtFilterData>,
                                     var selectedFilterGroupPos: Int = 0,
                                  val orderFilterList: ArrayList<TotalSearchKtFilterData>,
                                        var selectedOrderFilter: TotalSearchKtFilterData,
                                    var selectedAddress: SelectedDistrictData,
                                    var filterLayoutFoldFlag: FilterLayoutFold = FilterLayoutFold.FULL_FOLDED ): Serializable, Cloneable {

    /**
     * 해당 클래스에 대한 정의
     *  - 필터 데이터 처리 클래스
     *  - 사용자가 선택한 옵션에 따른 데이터 관리
     * selectedFilterList : 선택된 필터 리스트
     * orderFilterList : 정렬 필터 리스트
     *
     */

    enum class FilterLayoutFold {
        HALF_FOLDED,
        FULL_FOLDED,
        NO_FOLDED
    }

    /**
     * The copy gets its own selected-filter list, order filter, address and group objects, but the
     * orderFilterList is shared with the source.
     */
    public override fun clone(): TotalSearchFilterData {

        // This is a new list holding the same filter objects, so adding to or removing from the
        // copy leaves the source list alone.
        val tmpList: ArrayList<TotalSearchKtFilterData> = arrayListOf()
        tmpList.addAll(selectedFilterList)

        val tmpOder = selectedOrderFilter.clone()
        val tmpAddr = selectedAddress.clone()
        val tmpGroupList: ArrayList<TotalSearchKtFilterGroupData> = arrayListOf()
        for (group in filterGroupList) {
            tmpGroupList.add(group.clone() as TotalSearchKtFilterGroupData)
        }

        // Whatever the source holds, the copy always starts with selectedFilterGroupPos 0 and
        // FULL_FOLDED.
        return TotalSearchFilterData(
                tmpGroupList,
                tmpList,
                0,   //"필터 선택 초기화 >> 0
                orderFilterList,
                tmpOder,
                tmpAddr,
                FilterLayoutFold.FULL_FOLDED
        )
    }

    /**
     * filterLayoutFoldFlag is not part of this text.
     */
    override fun toString(): String {
        return "TotalSearchKtSearchFilterData{" +
                "selectedFilterGroupPos=" + selectedFilterGroupPos +
                ", selectedFilterList=" + selectedFilterList +
                ", selectedOrderFilter=" + selectedOrderFilter +
                ", selectedAddress=" + selectedAddress +
                ", orderFilterList=" + orderFilterList +
                ", filterGroupList=" + filterGroupList +
                '}'
    }
}
