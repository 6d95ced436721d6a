/*
 * Screen state for deleting a profile; only loading can be shown.
 */
package app.ui.events

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class DeleteProfileViewState(
    val isLoading: Boolean = false,
) : ViewState
