package app.ui.events

import presentation.Effect

sealed class NavigationEvent : Effect {
    /**
     * A one-shot effect that asks for a move back one screen.
     */
    data object NavigateUp : NavigationEvent()
}
