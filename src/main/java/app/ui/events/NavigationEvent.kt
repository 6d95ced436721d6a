/*
 * One-time navigation effects; NavigateUp is the only one.
 */
package app.ui.events

import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class NavigationEvent : Effect {
    data object NavigateUp : NavigationEvent()
}
