/*
 * Lists the user and lifecycle actions the stores screen sends to its view model, as one sealed
 * hierarchy so handlers can match on it exhaustively.
 */
package app.screen3

import androidx.fragment.app.FragmentManager
import app.pickup4.BonusFilter
import app.pickup4.OrderPickupInfo
import app.ui.screens.BackNavigable
import app.ui.screens.CloseNavigable
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import geo.GeoPoint
import ru.teldevex.petshop.network.models.location.CityInfo

sealed class StoresEvent : ViewAction {
    /**
     * These two events also carry the navigation marker interfaces BackNavigable and
     * CloseNavigable.
     */
    object ScreenResumed : StoresEvent(), BackNavigable
    object BackPressed : StoresEvent(), CloseNavigable

    /**
     * The text may be null; clearing the search has its own event, ClearSearch.
     */
    data class SearchInput(val text: String?) : StoresEvent()
    object RetryClick : StoresEvent()
    object CallClick : StoresEvent()
    object ShowStores : StoresEvent()
    object ShowFilters : StoresEvent()
    object LocationClick : StoresEvent()
    object CloseClick : StoresEvent()

    /**
     * Events that open dialogs or sheets carry the FragmentManager to show them with.
     */
    data class InfoButtonClick(val fragmentManager: FragmentManager) : StoresEvent()
    object MapReady : StoresEvent()
    object ClearSearch : StoresEvent()
    object LocationPermissionResult : StoresEvent()


    data class FilterClick(
        val type: BonusFilter
    ) : StoresEvent()

    data class SelectCity(
        val city: CityInfo
    ) : StoresEvent()

    data class OpenCitySelection(
        val fragmentManager: FragmentManager
    ) : StoresEvent()

    /**
     * pickupId identifies the store whose info should be opened.
     */
    data class OpenPickupInfo(
        val pickupId: Int,
        val fragmentManager: FragmentManager
    ) : StoresEvent()

    /**
     * The location may be null.
     */
    data class SaveLastMapLocation(val location: GeoPoint?) : StoresEvent()

    /** A store row's "Маршрут": the way to the store, as its details sheet's "Построить маршрут" gives it. */
    data class StoreRouteClick(val store: OrderPickupInfo) : StoresEvent()
}
