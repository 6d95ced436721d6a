/*
 * Sealed Effect type whose only case, NavigateUp, is a single data object.
 */
package favorites2

import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed interface FavoriteNavigation : Effect {

    data object NavigateUp : FavoriteNavigation
}
