/*
 * Immutable state of the city selection screen: an error flag plus an optional list of cities.
 */
package city.selection

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState.CitySelectionData

data class CitySelectionViewState(
    val isErrorState: Boolean,
    val cities: List<CitySelectionData>?
) : ViewState {
    /**
     * Only the list changes; isErrorState is carried over, and null is accepted.
     */
    fun withCities(cities: List<CitySelectionData>?): CitySelectionViewState = copy(cities = cities)
}
