/*
 * Changes the auto-order flag, considering only non-deleted cart products with a positive count.
 * Enabling is blocked with an overlay effect if any such product lacks auto-order availability.
 * Otherwise the screen flag updates optimistically, and it is reverted when the use case fails;
 * the failure is then rethrown.
 */
package app.cart.action

private suspend fun CartViewModel.updateAutoOrderStatus(newStatus: Boolean) {
    val cartState = cartState
    val cartProducts = cartState?.cartProducts?.filter {
        !it.isDeleted && it.product.cartProduct.details.countInCart > 0
    }?.map { it.product }

    if (newStatus && !cartProducts.isNullOrEmpty() && cartProducts.all { it.autoOrderAvailable } != true) {
        sendEffect(CartBottomBarViewState.Effect.ShowAutoOrderToggleOverlay(AutoOrderBlockerNavArgs(cartProducts)))
        return
    }

    cartScreenState = cartScreenState.toCartScreenData(isAutoOrderCheckEnabled = newStatus)
    runCatching {
        cartUseCases.updateAutoOrderStatus(newStatus)
    }.onFailure {
        cartScreenState = cartScreenState.toCartScreenData(isAutoOrderCheckEnabled = !newStatus)
    }.getOrThrow()
}
