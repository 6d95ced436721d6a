/*
 * Models the stores screen as loading, failed with an error, or showing content: stores, filters,
 * cities and visibility flags.
 */
package app.screen3

import location.CitySelection
import app.pickup4.BonusFilter
import app.pickup4.OrderPickupInfo
import app.ui.screens.ErrorProvider
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.teldevex.petshop.network.models.location.CityInfo

sealed class StoresState : ViewState {
    object Loading : StoresState()

    data class Error(override val error: Throwable) : StoresState(), ErrorProvider

    data class Content(
        val filteredStores: List<OrderPickupInfo>,
        val isMapVisible: Boolean,
        val isLocationButtonVisible: Boolean,

        val selectedFilters: List<BonusFilter>,
        val storesTypes: List<PickupFilter>,
        val cities: List<CityInfo>,
        val currentCityInfo: CitySelection?,
        val isSearchInputVisible: Boolean,
    ) : StoresState() {
        /**
         * True only when the map is shown and the city list is empty; with the map hidden it stays
         * false even with no cities.
         */
        val hasNoCities get() = isMapVisible && cities.isEmpty()
    }
}
