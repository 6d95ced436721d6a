/*
 * When removing a cart item fails, this takes the item out of the view model's pending removals
 * and shows the error at the bottom with an ordering login reason.
 */
package app.cart.action

import app.cart6.DeletedCartItem
import app.error.LoginReason

class CartItemRemoveErrorHandler(
    private val viewModel: CartViewModel,
    private val item: DeletedCartItem,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.pendingRemovals.remove(item)
        viewModel.dependencies.errorHandler.showError(
            error = error,
            bottom = true,
            reason = LoginReason.ORDERING,
        )
    }
}
