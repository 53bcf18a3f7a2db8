package dialog

import app.search.SelectedDistrictData

/**
 * Hears the address selection screen: a district chosen, a recent address deleted, the recent
 * addresses cleared. A screen that keeps no recent addresses hears only the choice.
 */
interface AddressSelectListener {
    fun onAddressSelected(address: SelectedDistrictData)

    fun onAddressDeleted(address: String) {}

    fun onAddressCleared() {}
}
