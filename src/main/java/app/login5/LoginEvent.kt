/*
 * Lists the actions the login screen can send; only text changes and button enabling carry a
 * value.
 */
package app.login5

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed interface LoginEvent : ViewAction {
    data object OnButtonClick : LoginEvent

    data object OnCloseClick : LoginEvent

    data object OnFieldIconClick : LoginEvent

    /**
     * Plain classes, so equal texts still differ by identity.
     */
    class TextChanged(val text: String) : LoginEvent
    class ButtonEnabled(val enabled: Boolean) : LoginEvent

    data object OnHelpClick : LoginEvent

    data object OnLoginClick : LoginEvent

    data object OnRefreshClick : LoginEvent
}
