/*
 * Contract that supplies a FavoritesViewModel factory and binds a FavoritesFragment.
 */
package app.favorites

import ru.midabex.app.feature_favorites.screen.FavoritesFragment
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel

interface FavoritesView {

    fun screenState(): FavoritesViewModel.Factory

    fun bind(fragment: FavoritesFragment)
}
