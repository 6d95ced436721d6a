/*
 * Applies an amount typed into a catalog card. It logs the entered amount and product id, then
 * sets that quantity in the express or pickup cart, removing the cart entry instead when the
 * amount is zero.
 */
package app.products.viewmodel

import analytics2.AuthEvent
import app.analytics.buildAnalyticsParams
import app.cart.DeliveryType
import app.ui.state.SearchState
import app.ui.state.findVariantById
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

internal suspend inline fun ProductsViewModel.productCartCountChanged(
    productId: Int,
    amount: Int,
    deliveryType: DeliveryType,
) {
    // The cart entry ids used below come from the variant found by productId, and the cast throws
    // if the state is not a SearchState.
    val variant = (state.value as SearchState).findVariantById(productId)
    analytics.track(
        AuthEvent(
            name = "catalog.card.cart.amount.enter",
            params = buildAnalyticsParams {
                param(amount, "amount")
                param(productId, "productId")
            },
        ),
    )

    // For example, amount 3 takes the edit path with count 3, while amount 0 takes the delete path
    // rather than editing to zero.
    when (deliveryType) {
        DeliveryType.EXPRESS -> {
            if (amount == 0) {
                expressCartInteractor.deleteFromExpressCart(variant.expressCartProductId, productId)
            } else {
                expressCartInteractor.editExpressCart(productId, variant.expressCartProductId, amount)
            }
        }
        DeliveryType.PICKUP -> {
            if (amount == 0) {
                val cartId = variant.cartProductId
                deleteFromCartUseCase(cartId = cartId, productId = productId)
            } else {
                // The trailing null sits where the suggest-slider callers pass a
                // SuggestProductsBlockType.
                editCartUseCase(sku = productId, cartId = variant.cartProductId, count = amount, null)
            }
        }
    }
}
