/*
 * Returns true only when the top bar is fully expanded, with a collapsed fraction of exactly 0,
 * and the state is content or empty content.
 */
package app.favorites.coroutines

import androidx.compose.runtime.derivedStateOf
import app.topbar.ui.TopBarState
import favorites2.FavoritesState

class FavoriteStateCheck(
    private val stateHolder: TopBarState,
    private val state: FavoritesState,
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val toolbarState = stateHolder.scrollBehavior.state
        return derivedStateOf { toolbarState.collapsedFraction == 0f }.value && ((state is FavoritesState.FavoritesEmptyContent) || (state is FavoritesState.FavoritesContent))
    }
}
