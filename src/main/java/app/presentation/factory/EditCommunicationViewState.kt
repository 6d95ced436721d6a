package app.presentation.factory

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/** The phone / e-mail sheet's states (declared nowhere; the members its view model and sheet use). */
internal sealed class EditCommunicationViewState : ViewState {
    object Empty : EditCommunicationViewState()
    object Idle : EditCommunicationViewState()
    object Loading : EditCommunicationViewState()
    object Error : EditCommunicationViewState()
}
