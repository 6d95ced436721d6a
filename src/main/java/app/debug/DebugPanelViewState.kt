/*
 * Debug panel view state: an untyped item list whose entries may be null.
 */
package app.debug

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class DebugPanelViewState(val items: List<Any?>) : ViewState
