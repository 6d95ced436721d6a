/*
 * Models the login form as either editable content with error, button and loading flags, or an
 * error holding a throwable; both keep the input text and help-button visibility.
 */
package app.login5

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class FormState(
    open val inputField: String,
    open val isHelpButtonVisible: Boolean,
) : ViewState {

    data class Content(
        override val inputField: String = "",
        override val isHelpButtonVisible: Boolean = false,
        val isInputFieldError: Boolean = false,
        val isButtonEnabled: Boolean = false,
        val isLoading: Boolean = false,
    ) : FormState(inputField, isHelpButtonVisible)

    /**
     * Not a data class, so two Error values compare by identity.
     */
    class Error(
        val error: Throwable,
        override val inputField: String,
        override val isHelpButtonVisible: Boolean
    ) : FormState(inputField, isHelpButtonVisible)

}
