/*
 * Adds one unit of a favorite product to the regular or express cart. The product, not just the
 * variant, is resolved from the content state and converted with the variant id into a cart
 * product.
 */
package app.favorites.coroutines

import analytics2.FavoriteCartTakeEvent
import app.cart3.DeliveryType
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel
import favorites2.FavoritesState

internal suspend fun FavoritesViewModel.favoriteProductCartContinuation(
    itemsState: FavoritesState.FavoritesContent,
    productId: Int,
    deliveryType: DeliveryType
) {
    // The product is found by its variant id, and toCartProduct receives that same id.
    val product = findProductByVariant(itemsState, productId)
    with(favoritesDepsManager) {
        when (deliveryType) {
            DeliveryType.BASE -> {
                // Only regular-cart adds record this analytics event, and it is recorded before
                // the add call.
                dependencies.analytics.track(FavoriteCartTakeEvent(productId))
                addToCartUseCase(
                    product.toCartProduct(productId),
                    null,
                    1
                )
            }
            // The express add runs inside a block passed to expressManager.withAuth, along with
            // favorite add and remove actions built from this view model and product id. Whether
            // and when that block runs is up to withAuth.
            DeliveryType.EXPRESS -> expressManager.withAuth(
                favoriteIdValue = productId,
                onFavoriteAdded = FavoriteAddAction(this@favoriteProductCartContinuation, productId),
                onFavoriteRemoved = FavoriteRemoveAction(this@favoriteProductCartContinuation, productId),
            ) {
                expressCartInteractor.addToExpressCart(
                    product.toCartProduct(productId),
                    1
                )
            }
        }
    }
}
