/*
 * Raises a favorite variant's cart quantity by one, using the regular cart or the express cart
 * according to the delivery type. The variant is looked up in the given content state, so the new
 * quantity is only as current as that state's counts.
 */
package app.favorites.coroutines

import app.cart3.DeliveryType
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel
import favorites2.FavoritesState

internal suspend fun FavoritesViewModel.favoriteAddToCartContinuation(
    productState: FavoritesState.FavoritesContent,
    productId: Int,
    deliveryType: DeliveryType
) {
    val product = findVariant(productState, productId)
    with(favoritesDepsManager) {
        when (deliveryType) {
            // For example, a variant whose countInCart is 2 is sent under its cartProductId with a
            // quantity of 3.
            DeliveryType.BASE -> editCartUseCase.editCart(
                productId,
                product.cartProductId,
                product.countInCart + 1,
                null
            )
            DeliveryType.EXPRESS -> expressCartInteractor.editExpressCart(
                productId,
                product.expressCartProductId,
                product.countInExpressCart + 1
            )
        }
    }
}
