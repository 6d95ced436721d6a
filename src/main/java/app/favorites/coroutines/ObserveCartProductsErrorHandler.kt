/*
 * Has the shape of a Flow.catch action for cart product lists. It reports the error through the
 * view model's exception handler and emits nothing in its place.
 */
package app.favorites.coroutines

import favorites2.FavoriteProductItem
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel

internal class ObserveCartProductsErrorHandler(
    private val viewModel: FavoritesViewModel,
) : suspend (FlowCollector<List<FavoriteProductItem>>, Throwable) -> Unit {

    override suspend fun invoke(
        p0: FlowCollector<List<FavoriteProductItem>>,
        p1: Throwable,
    ) {
        viewModel.dependencies.exceptionHandler.showError(p1)
    }
}
