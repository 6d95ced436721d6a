package app.location3

import app.mvi.ViewState

/**
 * View state for the location selector; title defaults to an empty string.
 */
data class LocationSelectorViewState(
    val title: String = "",
) : ViewState
