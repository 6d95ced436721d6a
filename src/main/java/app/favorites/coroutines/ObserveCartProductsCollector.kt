/*
 * Passes each emitted list of favorite items to the view model's pager as an update, wrapped in
 * ScreenCallbackFunction with the fixed value 2.
 */
package app.favorites.coroutines

import favorites2.FavoriteProductItem
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel
import search.ScreenCallbackFunction

internal class ObserveCartProductsCollector(
    private val viewModel: FavoritesViewModel,
) : suspend (List<FavoriteProductItem>) -> Unit {

    override suspend fun invoke(
        p0: List<FavoriteProductItem>,
    ) {
        viewModel.pager.update(
            action = ScreenCallbackFunction(2, p0),
        )
    }
}
