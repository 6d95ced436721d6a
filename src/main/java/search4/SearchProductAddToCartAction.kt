/*
 * Adds one unit of a search result to the normal or express cart, starting from the counts and ids
 * in the variant found in the current search state.
 */
package search4

import app.cart3.DeliveryType
import app.search.SearchState
import app.search.findVariant
import ru.midabex.app.feature_search.screen.SearchViewModel

internal class SearchProductAddToCartAction(
    private val viewModel: SearchViewModel,
    private val productId: Int,
    private val action: DeliveryType,
) {

    suspend operator fun invoke() {
        val oldState = viewModel.currentState as SearchState
        val variant = oldState.findVariant(productId)
        when (action) {
            // The normal-cart line is edited to countInCart + 1, so a count of 2 is sent as 3.
            DeliveryType.BASE -> viewModel.catalogInteractors.editCartUseCase.editCart(
                productId = productId,
                cartProductId = variant.cartProductId,
                quantity = variant.countInCart + 1,
                productSelectionBlock = null
            )

            // Express uses its own line id and count, so a count of 0 is sent as 1.
            DeliveryType.EXPRESS -> viewModel.catalogInteractors.expressCartInteractor.editExpressCart(
                productId = productId,
                existId = variant.expressCartProductId,
                newCount = variant.countInExpressCart + 1
            )
        }
    }

}
