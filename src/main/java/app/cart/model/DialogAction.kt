package app.cart.model

import app.mvi.Effect

/**
 * One-shot effect for the dialog, kept apart from state so it is not replayed.
 */
internal sealed interface DialogAction : Effect {

    data object Dismiss : DialogAction
}
