/*
 * Handles the first cart tap on a search result. For the normal cart it tracks
 * FavoriteCartTakeEvent and adds one unit. For the express cart, the add runs inside
 * expressManager.withCartAdding. Its callbacks apply SelectedItemMapper with true at the start and
 * false at the end.
 */
package search4

import analytics2.FavoriteCartTakeEvent
import app.cart3.DeliveryType
import app.search.SearchState
import app.search.SelectedItemMapper
import app.search.findProduct
import ru.midabex.app.feature_search.screen.SearchViewModel

internal class SearchProductCartClickedAction(
    private val viewModel: SearchViewModel,
    private val productId: Int,
    private val action: DeliveryType,
) {

    suspend operator fun invoke() {
        val oldState = viewModel.currentState as SearchState
        // Looked up before branching so that both branches build the cart product from it with
        // toCartProduct.
        val product = oldState.findProduct(productId)
        when (action) {
            DeliveryType.BASE -> {
                viewModel.dependencies.analytics.track(FavoriteCartTakeEvent(productId))
                viewModel.catalogInteractors.addToCartUseCase(
                    product = product.toCartProduct(productId),
                    productsBlockType = null,
                    count = 1
                )
            }

            DeliveryType.EXPRESS -> viewModel.catalogInteractors.expressManager.withCartAdding(
                cartProductId = productId,
                onCartAddingStart = {
                    val state = viewModel.currentState as SearchState
                    val newState = (state as? SearchState.Content)?.let {
                        SelectedItemMapper(productId, true).invoke(it)
                    } ?: state
                    viewModel.setCurrentState(newState)
                },
                onCartAddingEnd = {
                    val state = viewModel.currentState as SearchState
                    val newState = (state as? SearchState.Content)?.let {
                        SelectedItemMapper(productId, false).invoke(it)
                    } ?: state
                    viewModel.setCurrentState(newState)
                },
            ) {
                // This trailing lambda is the add that withCartAdding wraps, always with count 1.
                viewModel.catalogInteractors.expressCartInteractor.addToExpressCart(
                    product = product.toCartProduct(productId),
                    count = 1
                )
            }
        }
    }

}
