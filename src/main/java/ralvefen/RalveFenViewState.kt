package ralvefen

import app.filters.listeners.ListFactory
import app.pickup4.BonusFilter
import app.pickup4.OrderPickupInfo
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * Defaults describe the first screen: map shown, only the ALL bonus filter selected.
 * filteredPickups stays null until a filtered list is set, so null and an empty list are different
 * states.
 */
data class RalveFenViewState(
    val isMapVisible: Boolean = true,
    val isLocationButtonVisible: Boolean = true,
    val selectedFilters: List<BonusFilter> = ListFactory.singletonList(BonusFilter.ALL),
    val filteredPickups: List<OrderPickupInfo>? = null,
    val pickupsTypes: List<PickupFilter> = emptyList(),
    /** Cleared by the view model when location is off or no city is chosen (nothing shows it). */
    val cityName: String? = null,
) : ViewState
