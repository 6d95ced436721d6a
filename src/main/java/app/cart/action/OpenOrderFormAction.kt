package app.cart.action

// left out (declared nowhere: app.cart.mapper.updateCart; the cart store holds the cart's details already): import app.cart.mapper.updateCart
import app.cart3.DeliveryType2 as CartType
import app.di5.ApplicationComponentImpl
import app.lifecycle.ComponentHolder
import app.ui.fragment.InitArgsFragmentFactory

class OpenOrderFormAction(
    private val viewModel: CartViewModel,
    private val cartType: CartType
) {
    suspend operator fun invoke() {
        // Reads the current cart store state at the moment of the call, so later store changes do
        // not reach the opened form.
        // left out (another CartDepsManager version: CartRepository has no cartStore, app.cart.mapper.updateCart declared nowhere; the line below takes the cart store's details of the type): val source = viewModel.cartDeps.cartRepository.cartStore.getState().cartProducts.let(::updateCart)
        val source = viewModel.cartStateHolder.getState().let { if (cartType == CartType.EXPRESS) it.express else it.base }
        // left out (another CartDepsManager version: CartDepsManager has no navigation; the line below sends to the root's NavigationState): viewModel.cartDeps.navigation.messageSender.sendMessage(InitArgsFragmentFactory(source, cartType))
        ComponentHolder.get<ApplicationComponentImpl>().navigationState.currentRouter().sendMessage(InitArgsFragmentFactory(source, cartType))
        // Selection is cleared only after the navigation message is sent.
        // left out (another CartViewModel version: CartViewModel has no updateSelection): viewModel.updateSelection(false, cartType)
    }
}
