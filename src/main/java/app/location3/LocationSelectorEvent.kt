package app.location3

import app.mvi.ViewAction

/**
 * Events the location selector screen sends; the only one so far is a click on the selector.
 */
sealed class LocationSelectorEvent: ViewAction {

    data object OnLocationSelectorClick : LocationSelectorEvent()
}
