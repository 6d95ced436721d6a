package app.cart.action

import app.cart.mapper.updateCart
import app.cart.model.CartType
import app.ui.fragment.InitArgsFragmentFactory

class OpenOrderFormAction(
    private val viewModel: CartViewModel,
    private val cartType: CartType
) {
    suspend operator fun invoke() {
        // Reads the current cart store state at the moment of the call, so later store changes do
        // not reach the opened form.
        val source = viewModel.cartDeps.cartRepository.cartStore.getState().cartProducts.let(::updateCart)
        viewModel.cartDeps.navigation.messageSender.sendMessage(InitArgsFragmentFactory(source, cartType))
        // Selection is cleared only after the navigation message is sent.
        viewModel.updateSelection(false, cartType)
    }
}
