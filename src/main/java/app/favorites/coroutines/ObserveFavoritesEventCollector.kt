/*
 * Sends each favorites update result to the view model's pager as an update, wrapped in
 * ConstraintLambda with the fixed value 5.
 */
package app.favorites.coroutines

import app.productui.ConstraintLambda
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel
import order.updates.FavoritesUpdateResult

class ObserveFavoritesEventCollector(
    private val viewModel: FavoritesViewModel,
) : suspend (FavoritesUpdateResult) -> Unit {

    override suspend fun invoke(
        p0: FavoritesUpdateResult,
    ) {
        viewModel.pager.update(
            action = ConstraintLambda(5, p0),
        )
    }
}
