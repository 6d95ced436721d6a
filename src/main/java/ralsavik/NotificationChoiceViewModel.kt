/*
 * Holds the chosen index for the notification choice screen and hands the chosen type onward on
 * confirm. The index points into args.notificationTypes. It is set at start from the passed
 * selected type, then replaced by each click. Confirm posts the element at that index to the
 * retained event sink.
 */
package ralsavik

import actionhandler.EventSink
import actionhandler.RetainedMarker
import app.dialog.BaseScreenViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.error.ErrorHandler
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse

class NotificationChoiceViewModel @AssistedInject constructor(
    @Assisted private val args: NotificationChoiceNavArgs,
    exceptionHandler: ErrorHandler,
    @RetainedMarker
    private val notificationTypeActionConsumer: EventSink<NotificationTypeScenarioResponse>,
) : BaseScreenViewModel<NotificationChoiceNavArgs, NotificationTypeAction, NotificationChoiceViewState>(
    initialState = NotificationChoiceViewState(),
    exceptionHandler = exceptionHandler
) {
    @AssistedFactory
    interface NotificationChoiceViewModelAssistedFactory {
        fun create(args: NotificationChoiceNavArgs): NotificationChoiceViewModel
    }

    init {
        // Preselect the entry matching the type passed in the arguments
        val selectedIndex = args.selectedType?.let { selected ->
            args.notificationTypes.indexOfFirst { notificationType ->
                notificationType.id == selected.id
            }
        } ?: -1

        selectedIndex.takeIf { it != -1 }?.let { index ->
            currentState = currentState.copy(selectedIndex = index)
        }
    }

    override fun handleAction(action: NotificationTypeAction) {
        super.handleAction(action)
        when (action) {
            is NotificationTypeAction.NotificationTypeClick -> {
                currentState = currentState.copy(selectedIndex = action.index)
            }
            // With nothing selected, no type is posted, but loading is still hidden.
            NotificationTypeAction.Confirm -> {
                currentState.selectedIndex?.let { index ->
                    notificationTypeActionConsumer.post(args.notificationTypes[index])
                }
                hideLoading()
            }
        }
    }
}
