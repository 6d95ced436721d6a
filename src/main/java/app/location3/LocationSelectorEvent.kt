/*
 * Declares the location selector's only view action: a click on the selector.
 */
package app.location3

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class LocationSelectorEvent: ViewAction {

    data object OnLocationSelectorClick : LocationSelectorEvent()
}
