/*
 * Immutable sheet state; the cities start null until the viewmodel's init copies them from the nav
 * args.
 */
package app.dravifen

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.teldevex.petshop.network.models.location.CityInfo

data class DraviFenViewState(
    val oldCity: CityInfo? = null,
    val newCity: CityInfo? = null,
    val isLoading: Boolean = false
) : ViewState
