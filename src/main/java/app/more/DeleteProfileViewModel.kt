package app.more

import androidx.lifecycle.viewModelScope
import ru.teldevex.petshop.feature_profile.R
import actionhandler.EventSink
// left out (declared nowhere; the main screen's message channel): import app.actionhandler.MessageQueue
import actionhandler.MainSuccessAction as MessageQueue
import base.EmptyNavArgs
import app.base.viewmodel.BaseViewModel
import app.screen.ScreenDependencies
import deleteprofile.DeleteProfileInteractor
import app.domain.profile.GetSavedProfileInfoUseCase
// left out (declared nowhere; the same mapping): import app.editdata.toEditDataInfo
import app.mapping.ProfileUi
import app.ui.events.DeleteDialogEvent
import app.more.model.DeleteProfileSideEffect
import app.ui.events.DeleteProfileViewState
import app.navigation.DeleteProfileRouter
import app.placemark.ContextStringProvider
import profile.edit.EditData
import kotlinx.coroutines.launch

class DeleteProfileViewModel(
    dependencies: ScreenDependencies,
    private val deleteProfileInteractor: DeleteProfileInteractor,
    private val profileRepository: GetSavedProfileInfoUseCase,
    private val router: DeleteProfileRouter,
    @MessageQueue private val messageSink: EventSink<String>,
    private val resourceProvider: ContextStringProvider
) : BaseViewModel<EmptyNavArgs, DeleteDialogEvent, DeleteProfileViewState, DeleteProfileSideEffect>(
    initialState = DeleteProfileViewState(isLoading = false),
    dependencies = dependencies
) {

    /**
     * Turns the sheet's button events into view model actions.
     */
    override fun handleAction(action: DeleteDialogEvent) {
        when (action) {
            DeleteDialogEvent.OnDeleteClick -> onDeleteClicked()
            DeleteDialogEvent.OnStayClick -> onStayClicked()
        }
    }

    /**
     * While isLoading is true, repeated delete taps are ignored. If deletion fails, isLoading
     * is reset and handleError runs.
     */
    private fun onDeleteClicked() {
        if (!currentState.isLoading) {
            // The steps run in order: mark loading, delete, reset navigation, then queue the
            // confirmation message. If a step throws, the steps after it are skipped.
            launchCatching(viewModelScope,
                block = {
                    setCurrentState(currentState.copy(isLoading = true))
                    deleteProfileInteractor()
                    router.appRouter.reset()
                    router.navigator.sendPing()
                    messageSink.post(resourceProvider.getString(R.string.delete_profile_alert_message))
                },
                onError = { error ->
                    setCurrentState(currentState.copy(isLoading = false))
                    handleError(error)
                },
            )
        }
    }

    /**
     * Loads the saved profile and opens the edit form with its data.
     */
    private fun onStayClicked() {
        viewModelScope.launch {
            val profileDataInfo = ProfileUi(profileRepository()!!)

            // Важно сначала пойти назад, а потом уже показывать форму редактирования данных,
            // чтобы не вернуться сразу на окно DeleteProfile.
            sendEffect(DeleteProfileSideEffect.NavigateUp)
            // Runs after NavigateUp is sent, so the edit screen opens after the sheet is
            // dismissed.
            router.navigateTo(EditData(profileDataInfo))
        }
    }
}
