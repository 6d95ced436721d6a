/*
 * Lowers a product's quantity by one in the express or pickup cart. It first logs a minus-button
 * analytics event with the delivery type code.
 */
package app.products.viewmodel

import analytics2.CatalogCardCartAmountMoreLessEvent
import app.cart.DeliveryType
import app.ui.state.SearchState
import app.ui.state.findVariantById
import kotlin.math.max
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

internal suspend inline fun ProductsViewModel.productRemoveFromCart(
    productId: Int,
    deliveryType: DeliveryType,
) {
    val variant = (state.value as SearchState).findVariantById(productId)
    analytics.track(CatalogCardCartAmountMoreLessEvent(productId, "-", deliveryType.code))

    when (deliveryType) {
        DeliveryType.EXPRESS -> {
            // The count is clamped at zero: a count of 3 becomes 2 and is edited, while a count of
            // 1 or 0 becomes 0 and deletes the express entry.
            val amount = max(variant.countInExpressCart - 1, 0)
            val expressProductCartId = variant.expressCartProductId

            if (amount == 0) {
                expressCartInteractor.deleteFromExpressCart(expressProductCartId, productId)
            } else {
                expressCartInteractor.editExpressCart(productId, expressProductCartId, amount)
            }
        }
        DeliveryType.PICKUP -> {
            // Pickup follows the same rule, using countInCart and cartProductId.
            val amount = max(variant.countInCart - 1, 0)
            val cartId = variant.cartProductId

            if (amount == 0) {
                deleteFromCartUseCase(cartId, productId)
            } else {
                editCartUseCase(productId, cartId, amount, null)
            }
        }
    }
}
