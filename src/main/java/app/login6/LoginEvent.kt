/*
 * Defines the login screen's user inputs as view actions. Two carry typed text; the rest are data
 * objects with no payload.
 */
package app.login6

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed interface LoginEvent: ViewAction {
    /**
     * A plain class with no equals override, so two events with the same text are not equal.
     */
    class OnPasswordChanged(val text: String) : LoginEvent
    class OnRepeatPasswordChanged(val text: String) : LoginEvent
    data object OnButtonClick : LoginEvent
    data object OnLoginButtonClick : LoginEvent
    data object OnPasswordIconClick : LoginEvent
    data object OnRepeatPasswordIconClick : LoginEvent
    data object OnHelpButtonClick : LoginEvent
    data object OnCloseClick : LoginEvent
    data object OnRefreshClick : LoginEvent
}
