package app.ui.events

import presentation.ViewState

data class DeleteProfileViewState(
    val isLoading: Boolean = false,
) : ViewState
