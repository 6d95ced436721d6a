/*
 * Navigation effects, sealed so that a when over them covers NavigateUp, its only case.
 */
package app.navigation

import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class NavigationEvent : Effect {
    data object NavigateUp : NavigationEvent()
}
