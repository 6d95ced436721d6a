/*
 * Lowers a favorite variant's quantity by one in the regular or express cart. It deletes the entry
 * once the result reaches zero and otherwise writes the decremented count back.
 */
package app.favorites.coroutines

import app.cart3.DeliveryType
import kotlin.math.max
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel
import favorites2.FavoritesState

internal suspend fun FavoritesViewModel.favoriteRemoveFromCartContinuation(
    vendorProductsState: FavoritesState.FavoritesContent,
    productId: Int,
    deliveryType: DeliveryType
) {
    val vendorProduct = findVariant(vendorProductsState, productId)
    with(favoritesDepsManager) {
        when (deliveryType) {
            DeliveryType.BASE -> {
                // The clamp keeps the result at zero or above. A count of 3 becomes 2 and is
                // edited, a count of 1 becomes 0 and is deleted, and a stale count of 0 gives
                // max(-1, 0) = 0, so it also leads to a delete.
                val newCount = max(vendorProduct.countInCart - 1, 0)
                if (newCount == 0) {
                    deleteFromCartUseCase(
                        vendorProduct.cartProductId,
                        productId
                    )
                } else {
                    editCartUseCase.editCart(
                        productId,
                        vendorProduct.cartProductId,
                        newCount,
                        null
                    )
                }
            }
            DeliveryType.EXPRESS -> {
                // This applies the same clamp and zero test to the express count, so an express
                // count of 1 deletes the express entry.
                val newCount = max(vendorProduct.countInExpressCart - 1, 0)
                if (newCount == 0) {
                    expressCartInteractor.deleteFromExpressCart(
                        vendorProduct.expressCartProductId,
                        productId
                    )
                } else {
                    expressCartInteractor.editExpressCart(
                        productId,
                        vendorProduct.expressCartProductId,
                        newCount
                    )
                }
            }
        }
    }
}
