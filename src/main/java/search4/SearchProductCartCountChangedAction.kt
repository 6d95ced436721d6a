/*
 * Sets a search result's quantity in the normal or express cart to an exact count. A count of zero
 * deletes the line and any other count edits it. Line ids come from the variant in the current
 * state.
 */
package search4

import app.cart3.DeliveryType
import app.search.SearchState
import app.search.findVariant
import ru.midabex.app.feature_search.screen.SearchViewModel

internal class SearchProductCartCountChangedAction(
    private val viewModel: SearchViewModel,
    private val productId: Int,
    private val action: DeliveryType,
    private val count: Int
) {

    suspend operator fun invoke() {
        val oldState = viewModel.currentState as SearchState
        val variant = oldState.findVariant(productId)
        when (action) {
            DeliveryType.BASE -> {
                // Zero means delete. For example, count 0 removes the line, while count 4 edits it
                // to 4.
                if (count == 0) {
                    // The position argument is given the productId.
                    viewModel.catalogInteractors.deleteFromCartUseCase.invoke(
                        cartProductId = variant.cartProductId,
                        position = productId
                    )
                } else {
                    // The count is passed unchanged, so its range is whatever the caller sends.
                    viewModel.catalogInteractors.editCartUseCase.editCart(
                        productId = productId,
                        cartProductId = variant.cartProductId,
                        quantity = count,
                        productSelectionBlock = null
                    )
                }
            }

            // Express mirrors the normal branch but uses expressCartProductId and the express cart
            // interactor.
            DeliveryType.EXPRESS -> {
                if (count == 0) {
                    viewModel.catalogInteractors.expressCartInteractor.deleteFromExpressCart(
                        idForApi = variant.expressCartProductId,
                        productId = productId
                    )
                } else {
                    viewModel.catalogInteractors.expressCartInteractor.editExpressCart(
                        productId = productId,
                        existId = variant.expressCartProductId,
                        newCount = count
                    )
                }
            }
        }
    }

}
