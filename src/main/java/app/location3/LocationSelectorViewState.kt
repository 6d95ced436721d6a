/*
 * Holds the location selector's display title, which is empty until one is supplied.
 */
package app.location3

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class LocationSelectorViewState(
    val title: String = "",
) : ViewState
