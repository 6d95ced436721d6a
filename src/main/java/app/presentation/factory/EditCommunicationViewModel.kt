package app.presentation.factory

import androidx.lifecycle.viewModelScope
import app.core.Validators
import app.error.ErrorHandler
// left out (declared nowhere: app.error.ComposeError maps a failure to its server error type): import app.error.mapping.ErrorMapper
import app.error.ComposeError
// left out (declared nowhere: errors.ErrorType has the BUSY_* kinds): import app.error.type.ErrorType
import errors.ErrorType
import app.phone.PHONE_MASK
import codeconfirmation.CodeConfirmationNavArgs
import profile.edit.CodeConfirmation
import feature.profile.domain.UpdateCommunicationUseCase
import kotlinx.coroutines.launch
import profile.edit.BaseEditViewModel
import ru.teldevex.petshop.network.models.type.CommunicationType

/**
 * Holds the last typed value and drives the submit button through Empty, Idle, Loading and Error
 * states.
 */
internal class EditCommunicationViewModel(
    internal val args: EditCommunicationNavArgs,
    exceptionHandler: ErrorHandler,
    private val updateCommunicationUseCase: UpdateCommunicationUseCase
) : BaseEditViewModel<EditCommunicationNavArgs, EditCommunicationAction, EditCommunicationViewState>(
    initialState = EditCommunicationViewState.Empty,
    exceptionHandler = exceptionHandler
) {

    /** The sheet's state under the name this view model and its sheet write it by (the base's mutableState). */
    internal val mutableLoading get() = mutableState

    private var input: String? = null

    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        // Idle is posted first so the button is usable again; a busy phone or email then overrides
        // it with Error, which the sheet shows with a shake.
        mutableLoading.postValue(EditCommunicationViewState.Idle)

        val errorType = ComposeError.errorType(throwable)

        // The busy error must match the edited type, so a busy email reported while editing a
        // phone stays Idle.
        val busyPhone = errorType == ErrorType.BUSY_PHONE_NUMBER && args.type == CommunicationType.PHONE
        val busyEmail = errorType == ErrorType.BUSY_EMAIL_ADDRESS && args.type == CommunicationType.EMAIL
        if (busyPhone || busyEmail) {
            mutableLoading.postValue(EditCommunicationViewState.Error)
        }
    }

    override fun onAction(action: EditCommunicationAction) {
        super.onAction(action)

        when (action) {
            is EditCommunicationAction.Input -> {
                // A phone is valid only at exactly PHONE_MASK.size characters; an email must be
                // non-empty and pass Validators.isValidEmail.
                val isValidInput =
                    (args.type == CommunicationType.PHONE
                            && action.value?.length == PHONE_MASK.size)
                            || (args.type == CommunicationType.EMAIL
                            && action.value?.isNotEmpty() == true
                            && Validators.isValidEmail(action.value))
                if (isValidInput) {
                    mutableLoading.postValue(EditCommunicationViewState.Idle)
                } else {
                    mutableLoading.postValue(EditCommunicationViewState.Empty)
                }
                // The input is stored even when invalid, and Load sends whatever was typed last.
                input = action.value
            }
            is EditCommunicationAction.Load -> {
                mutableLoading.postValue(EditCommunicationViewState.Loading)
                viewModelScope.launch(coroutineExceptionHandler) {
                    // A failure here reaches handleError through exceptionHandlerContext.
                    // left out (run declared nowhere: the use case's invoke, as the code confirmation's resend calls it, answers the code's lifetime): updateCommunicationUseCase.run(input)
                    val lifetime = updateCommunicationUseCase(input.orEmpty(), args.type)
                    // the code sent, the code confirmation opens for it (profile.edit.CodeConfirmation, its args' order) and this sheet closes.
                    dialogNavHolder.dialogNavHandler.attach(CodeConfirmation(CodeConfirmationNavArgs(args.type, lifetime, input.orEmpty(), null)))
                    closeScreen()
                }
            }
            else -> Unit
        }
    }

    interface Factory {
        fun create(args: EditCommunicationNavArgs): EditCommunicationViewModel
    }
}
