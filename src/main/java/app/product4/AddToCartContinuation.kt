/*
 * Adds one unit of a product to the cart that the mode selects, after logging a "+" cart change
 * event tagged with the mode key. The new count is the item's current count plus one, so a
 * cartCount of 2 leads to a request for 3. No upper limit is applied here.
 */
package app.product4

import cartmode.CartMode
import events.CartChangeEvent
import app.product5.ProductDetails
import ru.midabex.app.feature_product.screen.ProductViewModel

suspend fun ProductViewModel.addToCartContinuation(
    cartItem: ProductDetails,
    mode: CartMode,
) {
    // The event is logged before the suspending update, so it is recorded even if the update
    // throws.
    analytics.tracker.log(CartChangeEvent(cartItem.id, "+", mode.key))
    // The base cart is keyed by cartId/cartCount, every other mode goes to the alternative cart
    if (mode == CartMode.BASE) {
        useCases.editCart.setCount(
            productId = cartItem.id,
            cartId = cartItem.cartId,
            newCount = cartItem.cartCount + 1,
            blockType = null,
        )
    } else {
        useCases.alternativeCart.setCount(
            productId = cartItem.id,
            cartId = cartItem.alternativeCartId,
            newCount = cartItem.alternativeCartCount + 1,
        )
    }
}
