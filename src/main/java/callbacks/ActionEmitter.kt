package callbacks

import app.cart10.CartAction

/**
 * The empty cart's suggestion grid callback for when a suggestion's heart was tapped (app.suggest.SuggestGridCallbacks), sent to the cart
 * screen as CartAction.ProductIdRequest with the product id. [id] is the merged lambda's number in the decompiled code (one body
 * here). Written from its caller (app.cart8 EmptyCartScreenContent).
 */
class ActionEmitter(private val id: Int, private val onAction: (CartAction) -> Unit) : (Int) -> Unit {
    override fun invoke(productId: Int) {
        onAction(CartAction.ProductIdRequest(productId))
    }
}
