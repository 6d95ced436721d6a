/*
 * Screen state: the index of the chosen notification type, null until one is picked.
 */
package ralsavik

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class NotificationChoiceViewState(
    val selectedIndex: Int? = null
) : ViewState
