package callbacks

import app.cart10.CartAction

/**
 * The empty cart's suggestion grid callback for when a suggestion's picture or title was tapped (app.suggest.SuggestGridCallbacks), sent to the cart
 * screen as CartAction.ProductIdAction with the product id. [id] is the merged lambda's number in the decompiled code (one body
 * here). Written from its caller (app.cart8 EmptyCartScreenContent).
 */
class ActionDispatcher(private val id: Int, private val onAction: (CartAction) -> Unit) : (Int) -> Unit {
    override fun invoke(productId: Int) {
        onAction(CartAction.ProductIdAction(productId))
    }
}
