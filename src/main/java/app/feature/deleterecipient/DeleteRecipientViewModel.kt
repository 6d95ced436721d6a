package app.feature.deleterecipient

import actionhandler.EventSink as EventBus
import addrecipient.AddRecipientNavArgs
import androidx.lifecycle.viewModelScope
import app.dialog.BaseScreenViewModel
import app.error.ErrorHandler
import app.recipient.action.RecipientAction
import feature.recipient.domain.DeleteRecipientUseCase
import kotlinx.coroutines.launch
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * The delete-recipient sheet's view model (declared nowhere; written from its callers, as AddRecipientViewModel): Submit deletes the
 * recipient of the sheet's args on the server, posts RecipientAction.DeleteRecipient on the recipients' channel (My data's pager drops
 * it) and closes the sheet. It has no states of its own.
 */
class DeleteRecipientViewModel(
    private val args: AddRecipientNavArgs,
    exceptionHandler: ErrorHandler,
    private val deleteRecipientUseCase: DeleteRecipientUseCase,
    private val recipientAction: EventBus<RecipientAction>,
) : BaseScreenViewModel<AddRecipientNavArgs, DeleteRecipientEvent, ViewState>(object : ViewState {}, exceptionHandler) {

    override fun handleAction(action: DeleteRecipientEvent) {
        when (action) {
            DeleteRecipientEvent.Submit -> viewModelScope.launch(coroutineExceptionHandler) {
                val recipient = args.recipient ?: return@launch
                deleteRecipientUseCase(recipient.id)
                recipientAction.post(RecipientAction.DeleteRecipient(recipient))
                closeScreen()
            }
        }
    }

    interface Factory {
        fun create(args: AddRecipientNavArgs): DeleteRecipientViewModel
    }
}
