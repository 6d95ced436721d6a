/*
 * Removes one unit of a product from the base cart or the alternative cart, depending on the mode,
 * after logging a "-" cart change event tagged with the mode key. When the count reaches zero, the
 * product is removed rather than set to zero.
 */
package app.product4

import cartmode.CartMode
import events.CartChangeEvent
import app.product5.ProductDetails
import ru.midabex.app.feature_product.screen.ProductViewModel
import kotlin.math.max

suspend fun removeFromCartContinuation(
    viewModel: ProductViewModel,
    cartItem: ProductDetails,
    mode: CartMode,
) {
    viewModel.analytics.tracker.log(
        CartChangeEvent(
            cartItem.id,
            "-",
            mode.key,
        ),
    )

    if (mode == CartMode.BASE) {
        // The count is clamped at zero, so a count already at 0 stays 0 instead of going to -1. A
        // cartCount of 1 gives 0 and removes the product, while 3 gives 2 and sets 2.
        val newCount = max(cartItem.cartCount - 1, 0)

        if (newCount == 0) {
            viewModel.useCases.removeFromCart.remove(
                cartId = cartItem.cartId,
                productId = cartItem.id,
            )
        } else {
            viewModel.useCases.editCart.setCount(
                productId = cartItem.id,
                cartId = cartItem.cartId,
                newCount = newCount,
                blockType = null,
            )
        }
    } else {
        // The same clamping and removal rule applies here, using the alternative cart's id and
        // count.
        val newCount = max(cartItem.alternativeCartCount - 1, 0)

        if (newCount == 0) {
            viewModel.useCases.alternativeCart.remove(
                cartId = cartItem.alternativeCartId,
                productId = cartItem.id,
            )
        } else {
            viewModel.useCases.alternativeCart.setCount(
                productId = cartItem.id,
                cartId = cartItem.alternativeCartId,
                newCount = newCount,
            )
        }
    }
}
