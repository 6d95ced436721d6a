/*
 * Lists the user actions the login screen sends: button taps with no data, text edits that carry
 * the new text, and a close that carries a flag.
 */
package app.login.state

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed interface LoginEvent : ViewAction {
    data object OnGetCodeClick : LoginEvent

    data object OnLoginWithSmsClick : LoginEvent

    data object OnEmailIconClick : LoginEvent

    data object OnPasswordIconClick : LoginEvent

    data object OnRestorePasswordClick : LoginEvent

    data object OnHelpButtonClick : LoginEvent

    data object OnRefreshClick : LoginEvent

    /**
     * The close carries backFlag.
     */
    data class OnCloseClick(val backFlag: Boolean) : LoginEvent

    /**
     * Each edit carries the whole new text of the field.
     */
    data class AfterEmailChange(val text: String) : LoginEvent

    data class AfterPasswordChange(val text: String) : LoginEvent
}
