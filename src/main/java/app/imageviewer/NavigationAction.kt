/*
 * One-time navigation effect; NavigateUp is its only case.
 */
package app.imageviewer

import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class NavigationAction : Effect {
    data object NavigateUp : NavigationAction()
}
