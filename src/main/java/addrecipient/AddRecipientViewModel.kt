/*
 * Holds the recipient form's four field values, handles the sheet's form events and saves through
 * the add or update use case. Each handleAction call first stores a typed value or validates one
 * field, then recomputes whether saving is allowed and posts the matching save state. Saving posts
 * Loading(true), runs the use case, closes the screen and posts the result on the shared recipient
 * bus, then posts Loading(false). When editing, the fields start from the recipient in the
 * arguments.
 */
package addrecipient

import app.dialog.BaseScreenViewModel
// left out (app.bus declared nowhere; the shared recipient channel is the root's RetainedMarker02 broadcaster, My data's): import app.bus.EventBus
import actionhandler.EventSink as EventBus
// left out: import app.bus.SharedBus
import actionhandler.RetainedMarker02 as SharedBus
// left out (the sheet's actions are FormEvent): AddRecipientAction
import addrecipient.FormEvent as AddRecipientAction
import app.core.Validators
import app.errors.InputException
import app.recipient.action.RecipientAction
import app.error.ErrorHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import feature.recipient.domain.AddRecipientUseCase
import feature.recipient.domain.UpdateRecipientUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AddRecipientViewModel @AssistedInject constructor(
    @Assisted private val args: AddRecipientNavArgs,
    exceptionHandler: ErrorHandler,
    private val addRecipientUseCase: AddRecipientUseCase,
    private val updateRecipientUseCase: UpdateRecipientUseCase,
    @SharedBus private val recipientAction: EventBus<RecipientAction>
) : BaseScreenViewModel<
        AddRecipientNavArgs,
        AddRecipientAction,
        AddRecipientViewState
        >(AddRecipientViewState.SaveDisabledState, exceptionHandler) {

    // Current input values; null until an input event arrives or the init block fills them from an
    // edited recipient.
    private var firstName: String? = null
    private var lastName: String? = null
    private var phone: String? = null
    private var email: String? = null

    // Prefilling here lets validation and saving see the existing values before any input event
    // arrives.
    init {
        val recipient = args.recipient
        if (recipient != null) {
            firstName = recipient.firstName
            lastName = recipient.lastName
            phone = recipient.phone
            email = recipient.email
        }
    }

    // Trims the inputs and runs the request only when a first name and a phone are present.
    private suspend fun saveRecipient(request: suspend (String, String) -> Unit) {
        // Loading(true) makes the sheet lock the inputs and show the button's loading state until
        // Loading(false) is posted.
        mutableState.postValue(AddRecipientViewState.Loading(true))
        val trimmedFirstName = firstName?.trim()
        val phone = this.phone
        // Only null is rejected here; if either value is null, nothing is sent and the screen
        // stays open, but Loading(false) is still posted.
        if (trimmedFirstName != null && phone != null) {
            // Trimmed in place because the request lambdas read lastName and email from these
            // fields, not from arguments.
            lastName = lastName?.trim()
            email = email?.trim()
            // Only the first name and the phone are passed in; the phone goes through
            // Validators.normalizePhone first.
            request(trimmedFirstName, Validators.normalizePhone(phone))
            // Reached only when the request returns; if it throws, this call and the final
            // Loading(false) are both skipped.
            closeScreen()
        }
        mutableState.postValue(AddRecipientViewState.Loading(false))
    }

    // Posts Loading(false) on each handled error, since a throwing request never reaches
    // saveRecipient's own Loading(false).
    override fun handleError(error: Throwable) {
        super.handleError(error)
        mutableState.postValue(AddRecipientViewState.Loading(false))
    }

    override fun handleAction(action: AddRecipientAction) {
        // Every action, including a submit, goes through the save-button check after the when
        // block.
        super.handleAction(action)
        when (action) {
            is AddRecipientAction.NameInput -> {
                firstName = action.value
            }
            is AddRecipientAction.LastNameInput -> {
                lastName = action.value
            }
            is AddRecipientAction.PhoneInput -> {
                phone = action.value
            }
            is AddRecipientAction.EmailInput -> {
                email = action.value
            }
            AddRecipientAction.ValidateName -> {
                // Blank input is reported as an empty field and any other failure as invalid
                // characters; for example, "  " gives EmptyInputField.
                if (!Validators.isValidName(firstName) || firstName.isNullOrBlank()) {
                    // Set at once with value; the state posted at the end of handleAction later
                    // replaces it with a save state.
                    mutableState.value = AddRecipientViewState.InputsError(isNameInputError = true)
                    exceptionHandler.showError(if (firstName.isNullOrBlank()) InputException.EmptyInputField else InputException.InvalidCharacters)
                }
            }
            AddRecipientAction.ValidateLastName -> {
                if (!Validators.isValidName(lastName)) {
                    mutableState.value = AddRecipientViewState.InputsError(isLastNameInputError = true)
                    exceptionHandler.showError(InputException.InvalidCharacters)
                }
            }
            AddRecipientAction.ValidatePhone -> {
                if (!Validators.isValidPhone(phone)) {
                    mutableState.value = AddRecipientViewState.InputsError(isPhoneInputError = true)
                    exceptionHandler.showError(InputException.InvalidPhoneNumber)
                }
            }
            AddRecipientAction.ValidateEmail -> {
                if (!Validators.isValidEmail(email)) {
                    mutableState.value = AddRecipientViewState.InputsError(isEmailInputError = true)
                    exceptionHandler.showError(InputException.InvalidEmail)
                }
            }
            AddRecipientAction.SubmitEvent -> {
                // Runs in viewModelScope, so the save is cancelled if the view model is cleared.
                viewModelScope.launch(coroutineExceptionHandler) {
                    // The bus gets the use case's recipient with the trimmed first name copied
                    // over it.
                    saveRecipient { firstName, phone ->
                        val recipient = addRecipientUseCase.invoke(firstName, lastName, phone, email)
                        // From AddRecipientLaunch (its twin): My data's recipient pager gets the new recipient.
                        recipientAction.post(RecipientAction.AddRecipient(recipient.copy(firstName = firstName)))
                    }
                }
            }
            is AddRecipientAction.UpdateRecipient -> {
                viewModelScope.launch(coroutineExceptionHandler) {
                    // The sheet sends UpdateRecipient only when its arguments carry a recipient,
                    // so the ChangeRecipient post below has an old value to pair.
                    saveRecipient { firstName, phone ->
                        val recipient = updateRecipientUseCase.invoke(
                            action.id,
                            firstName,
                            lastName,
                            phone,
                            email
                        )
                        // From UpdateRecipientLaunch (its twin): the old recipient paired with the updated one.
                        args.recipient?.let { recipientAction.post(RecipientAction.ChangeRecipient(it, recipient.copy(firstName = firstName))) }
                    }
                }
            }
            // Sent by the sheet's onCancel; other bus listeners receive Reset.
            AddRecipientAction.ClearEvent -> {
                // Tells other listeners on the shared bus that adding or editing was cancelled.
                // left out (RecipientAction has no Cancel; its data-less action is Reset): recipientAction.send(RecipientAction.Cancel)
                recipientAction.post(RecipientAction.Reset)
            }
            // FormEvent's other events (reset, cancel, retry, dismiss) are not this sheet's.
            else -> Unit
        }
        // Example: firstName " Ann " is trimmed to "Ann" before the namePattern match; a null or
        // blank first name always disables saving.
        if (
            firstName?.isNotBlank() == true &&
            Validators.namePattern.matches(firstName!!.trim()) &&
            Validators.isValidName(lastName) &&
            Validators.isValidPhone(phone) &&
            Validators.isValidEmail(email)
        ) {
            mutableState.postValue(AddRecipientViewState.SaveEnabledState)
        } else {
            mutableState.postValue(AddRecipientViewState.SaveDisabledState)
        }
    }

    // Dagger generates this factory; the sheet calls create with its navigation arguments, which
    // arrive as the assisted args.
    @AssistedFactory
    interface AddRecipientViewModelFactory {

        fun create(args: AddRecipientNavArgs): AddRecipientViewModel
    }
}
