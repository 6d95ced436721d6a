/*
 * Removes one unit of a search result from the normal or express cart. The new count comes from
 * the variant in the current state, lowered by one. At zero the line is deleted, and otherwise it
 * is edited to the lower count.
 */
package search4

import app.cart3.DeliveryType
import app.search.SearchState
import app.search.findVariant
import kotlin.math.max
import ru.midabex.app.feature_search.screen.SearchViewModel

internal class SearchProductRemoveFromCartAction(
    private val viewModel: SearchViewModel,
    private val productId: Int,
    private val action: DeliveryType,
) {

    suspend operator fun invoke() {
        val oldState = viewModel.currentState as SearchState
        val variant = oldState.findVariant(productId)

        when (action) {
            DeliveryType.BASE -> {
                // max keeps the result at 0 or above. A count of 3 becomes 2 and is edited, 1
                // becomes 0 and is deleted, and 0 also stays 0 and is deleted.
                val count = max(variant.countInCart - 1, 0)
                if (count == 0) {
                    viewModel.catalogInteractors.deleteFromCartUseCase.invoke(
                        cartProductId = variant.cartProductId,
                        position = productId
                    )
                } else {
                    viewModel.catalogInteractors.editCartUseCase.editCart(
                        productId = productId,
                        cartProductId = variant.cartProductId,
                        quantity = count,
                        productSelectionBlock = null
                    )
                }
            }

            DeliveryType.EXPRESS -> {
                // Same rule for the express count. For example, 1 gives 0 and calls
                // deleteFromExpressCart.
                val count = max(variant.countInExpressCart - 1, 0)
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
