/*
 * States the recipient sheet renders: per-field input errors, loading on or off, and the save
 * button enabled or disabled.
 */
package addrecipient

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class AddRecipientViewState : ViewState {

    /**
     * Every flag defaults to false, so each validation sets only its own field.
     */
    data class InputsError(
        val isNameInputError: Boolean = false,
        val isLastNameInputError: Boolean = false,
        val isPhoneInputError: Boolean = false,
        val isEmailInputError: Boolean = false,
    ) : AddRecipientViewState()

    data class Loading(
        val isLoading: Boolean
    ) : AddRecipientViewState()

    object SaveEnabledState : AddRecipientViewState()

    object SaveDisabledState : AddRecipientViewState()

}
