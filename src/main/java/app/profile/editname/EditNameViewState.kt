package app.profile.editname

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/** The edit-name sheet's states (declared nowhere; the members its view model and sheet use). */
internal sealed class EditNameViewState : ViewState {
    object Idle : EditNameViewState()
    object Enabled : EditNameViewState()
    object Disabled : EditNameViewState()
    data class Loading(val isLoading: Boolean) : EditNameViewState()
    data class Errors(val nameError: Boolean, val lastNameError: Boolean = false) : EditNameViewState()
}
