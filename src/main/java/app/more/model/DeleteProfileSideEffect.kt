package app.more.model

import ru.teldevex.roboswag.mvi_arch.marker.Effect

/** The delete-profile sheet's one-time effects (declared nowhere; the member its view model and sheet use). */
sealed interface DeleteProfileSideEffect : Effect {
    data object NavigateUp : DeleteProfileSideEffect
}
