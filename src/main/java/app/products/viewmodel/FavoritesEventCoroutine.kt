/*
 * Wraps a favorites update result in a ResultLambda and submits it to the main pager only. The
 * suggestion slider pager is not notified.
 */
package app.products.viewmodel

import app.productui.ResultLambda
import order.updates.FavoritesUpdateResult
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

internal suspend fun ProductsViewModel.observeFavoritesEvent(event: FavoritesUpdateResult) {
    pager.submit(ResultLambda(6, event))
}
