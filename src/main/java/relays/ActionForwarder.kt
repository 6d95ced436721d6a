package relays

import app.cart10.CartAction

/**
 * The empty cart's suggestion grid callback for when a suggestion's amount goes down to none: out of the cart
 * (app.suggest.SuggestGridCallbacks.onRemoveFromCart), sent to the cart screen as CartAction.ProductIdEvent with the
 * product id. [id] is the merged lambda's number in the decompiled code (one body here). Written from its
 * caller (app.cart8 EmptyCartScreenContent). The same body as the merged app.orders.ui.EventLambda's kind 1, which stays
 * listed (its other kinds need DeliveryScheduleBottomSheet.Z/viewModel and the search's UiEvent): point the import there once it builds.
 */
class ActionForwarder(private val id: Int, private val onAction: (CartAction) -> Unit) : (Int) -> Unit {
    override fun invoke(productId: Int) {
        onAction(CartAction.ProductIdEvent(productId))
    }
}
