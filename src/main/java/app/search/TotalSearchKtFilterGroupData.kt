/*
 * Holds a named group of filter options. clone gives the copy its own list.
 */
package app.search

import java.io.Serializable

data class TotalSearchKtFilterGroupData(val group: String, var filterList: ArrayList<TotalSearchKtFilterData>) : Cloneable, Serializable {

    public override fun clone(): Any {
        val copy = super.clone() as TotalSearchKtFilterGroupData
        val newList = ArrayList<TotalSearchKtFilterData>()
        // The new list holds the same option objects. Adding or removing on the copy leaves the
        // original list alone, but setting an option's query changes it in both.
        newList.addAll(filterList)
        copy.filterList = newList
        return copy
    }

    override fun toString(): String {
        return "TotalSearchKtFilterGroupData{group=$group, filterList=$filterList}"
    }
}
