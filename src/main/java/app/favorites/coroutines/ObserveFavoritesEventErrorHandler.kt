/*
 * Matches a Flow.catch action for favorites update results. The failure is shown through the view
 * model's exception handler, and the collector is left unused.
 */
package app.favorites.coroutines

import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel
import order.updates.FavoritesUpdateResult

class ObserveFavoritesEventErrorHandler(
    private val viewModel: FavoritesViewModel,
) : suspend (FlowCollector<FavoritesUpdateResult>, Throwable) -> Unit {

    override suspend fun invoke(
        p0: FlowCollector<FavoritesUpdateResult>,
        p1: Throwable,
    ) {
        viewModel.dependencies.exceptionHandler.showError(p1)
    }
}
