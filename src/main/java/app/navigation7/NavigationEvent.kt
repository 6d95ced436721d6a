/*
 * Navigation view actions, with NavigateUp as the only case.
 */
package app.navigation7

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

internal sealed interface NavigationEvent : ViewAction {

    data object NavigateUp : NavigationEvent
}
