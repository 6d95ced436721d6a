package app.navigation

import mvi.ViewAction

/**
 * User actions from the navigation UI, dispatched as view actions.
 */
sealed interface UiEvent : ViewAction {
    data object OnBackClick : UiEvent
}
