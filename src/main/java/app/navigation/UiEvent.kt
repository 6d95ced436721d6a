/*
 * Sealed user view actions, with the back press as the only case.
 */
package app.navigation

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed interface UiEvent : ViewAction {
    data object OnBackClick : UiEvent
}
