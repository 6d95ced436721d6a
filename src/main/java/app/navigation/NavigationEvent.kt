package app.navigation

import mvi.Effect

/**
 * Navigation effects emitted to the screen; NavigateUp carries no data.
 */
sealed class NavigationEvent : Effect {
    data object NavigateUp : NavigationEvent()
}
