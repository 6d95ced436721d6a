package clicks

import app.cart10.CartAction

/**
 * The empty cart's button (to the catalog), sent to the cart screen as CartAction.CatalogButtonClick. [id] is the
 * merged lambda's number in the decompiled code (one body here). Written from its caller
 * (app.cart8 EmptyCartHeaderItem).
 */
class ActionTrigger(private val id: Int, private val onAction: (CartAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(CartAction.CatalogButtonClick)
    }
}
