/*
 * Sets a favorite variant's quantity in the regular or express cart to an exact count, deleting
 * the entry instead when the count is zero. The cart entry id comes from the variant found in the
 * given content state.
 */
package app.favorites.coroutines

import app.cart3.DeliveryType
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel
import favorites2.FavoritesState

internal suspend fun FavoritesViewModel.favoriteEditCartCountContinuation(
    vendorProductsState: FavoritesState.FavoritesContent,
    productId: Int,
    deliveryType: DeliveryType,
    newCount: Int
) {
    // The variant supplies the cart-specific entry ids: expressCartProductId for the express cart
    // and cartProductId for the regular one.
    val vendorProduct = findVariant(vendorProductsState, productId)
    with(favoritesDepsManager) {
        when (deliveryType) {
            // A count of zero removes the product from the cart
            DeliveryType.EXPRESS -> if (newCount == 0) {
                expressCartInteractor.deleteFromExpressCart(
                    vendorProduct.expressCartProductId,
                    productId
                )
            } else {
                // Any non-zero count, such as 5, is passed through unchanged as the new quantity.
                expressCartInteractor.editExpressCart(
                    productId,
                    vendorProduct.expressCartProductId,
                    newCount
                )
            }
            // The regular cart follows the same zero-means-delete rule, with deleteFromCartUseCase
            // and editCartUseCase taking the place of the express interactor.
            DeliveryType.BASE -> if (newCount == 0) {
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
    }
}
