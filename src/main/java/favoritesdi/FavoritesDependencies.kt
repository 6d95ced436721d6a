package favoritesdi

import actionhandler.EventSource
import app.cart4.CartInteractors
import app.navigation.fragments2.FragmentCallbacks
import app.screen.ScreenDependencies
import order.updates.FavoritesUpdateResult

/**
 * What the favorites screen's component takes from the root (the arguments of FavoritesViewModel, as
 * ru.midabex.app.feature_favorites.screen.FavoritesScreenFactory reads them from its providers).
 */
interface FavoritesDependencies {
    fun screenDependencies(): ScreenDependencies
    fun favoritesInteractors(): CartInteractors
    fun favoritesCallbacks(): FragmentCallbacks
    fun updateProductFavoriteStateAction(): EventSource<FavoritesUpdateResult>
}
