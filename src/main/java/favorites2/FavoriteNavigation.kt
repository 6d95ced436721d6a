package favorites2

import dm.Effect

/**
 * One-shot navigation effects emitted by the favorites screen.
 */
internal sealed interface FavoriteNavigation : Effect {

    data object NavigateUp : FavoriteNavigation
}
