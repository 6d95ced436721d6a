package app.debug

import mvi.ViewState

/**
 * Items are untyped and nullable; equality compares the lists element by element.
 */
data class DebugPanelViewState(val items: List<Any?>) : ViewState
