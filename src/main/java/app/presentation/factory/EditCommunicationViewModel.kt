package app.presentation.factory

import androidx.lifecycle.viewModelScope
import app.core.Validators
import app.error.ErrorHandler
import app.error.mapping.ErrorMapper
import app.error.type.ErrorType
import app.phone.PHONE_MASK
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
    initState = EditCommunicationViewState.Empty,
    exceptionHandler = exceptionHandler
) {

    private var input: String? = null

    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        // Idle is posted first so the button is usable again; a busy phone or email then overrides
        // it with Error, which the sheet shows with a shake.
        mutableLoading.postValue(EditCommunicationViewState.Idle)

        val errorType = ErrorMapper.map(throwable)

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
                viewModelScope.launch(exceptionHandlerContext) {
                    // A failure here reaches handleError through exceptionHandlerContext.
                    updateCommunicationUseCase.run(input)
                }
            }
            else -> Unit
        }
    }

    interface Factory {
        fun create(args: EditCommunicationNavArgs): EditCommunicationViewModel
    }
}
