package callbacks

import app.cart10.CartAction

/**
 * The empty cart's suggestion grid callback for when a suggestion's cart button was tapped (app.suggest.SuggestGridCallbacks), sent to the cart
 * screen as CartAction.ProductIdSignal with the product id. [id] is the merged lambda's number in the decompiled code (one body
 * here). Written from its caller (app.cart8 EmptyCartScreenContent). The same body as the merged app.dispatch.SelectionMapper's
 * kind 2, which stays listed (ShadowStubs declared nowhere) and takes an (Any) -> Unit callback, not the cart's (CartAction) -> Unit.
 */
class ActionRelay(private val id: Int, private val onAction: (CartAction) -> Unit) : (Int) -> Unit {
    override fun invoke(productId: Int) {
        onAction(CartAction.ProductIdSignal(productId))
    }
}
