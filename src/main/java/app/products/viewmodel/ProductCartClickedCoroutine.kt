/*
 * Handles a cart button tap on a catalog product. It reads the product and its variant from the
 * current search state and logs a cart-take analytics event. It then adds one unit to either the
 * express cart or the pickup cart, depending on the delivery type.
 */
package app.products.viewmodel

import analytics.CartTakeEvent
import analytics2.FavoriteCartTakeEvent
import analytics2.ProductAuthFavoriteParams
import app.cart.DeliveryType
import app.ui.state.SearchState
import app.ui.state.findProductById
import app.ui.state.findVariantById
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

internal suspend inline fun ProductsViewModel.productCartClicked(
    productId: Int,
    deliveryType: DeliveryType,
) {
    // Throws ClassCastException if the screen state is not a SearchState, so this may only run
    // while search results are the current state.
    val state = state.value as SearchState
    val product = state.findProductById(productId)
    val variant = state.findVariantById(productId)

    // Favorite status comes from the variant, while the auth flag is queried from the interactor
    // at tap time.
    val eventParams = ProductAuthFavoriteParams(
        productId = productId,
        authToFavorite = dependencies.isUserAuthorizedInteractor.isUserAuthorized(),
        isInFavorite = variant.hasFavorites,
        cartType = deliveryType.code,
        categoryId = args.categoryId,
        categoryName = args.categoryName,
    )

    analytics.track(
        CartTakeEvent(
            name = "catalog.cart.take",
            params = eventParams.toAnalyticsParams(),
        ),
    )

    // Express adds run inside expressManager.execute with increment and decrement callbacks for
    // this product. Pickup adds call addToCartUseCase directly with no suggest block and a count
    // of one.
    when (deliveryType) {
        DeliveryType.EXPRESS -> {
            expressManager.execute(
                productId = productId,
                onIncrement = { productAddToCart(productId) },
                onDecrement = { productRemoveFromCart(productId) },
            ) {
                expressCartInteractor.addToExpressCart(
                    product = product.toCartProduct(productId),
                    count = 1,
                )
            }
        }
        DeliveryType.PICKUP -> {
            analytics.track(FavoriteCartTakeEvent(productId))
            addToCartUseCase(
                product.toCartProduct(productId),
                null,
                1,
            )
        }
    }
}
