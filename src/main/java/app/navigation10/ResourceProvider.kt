/*
 * Turns screen callbacks into navigation: closing pings through the message sender, list and query
 * args are sent as SearchArgsScreen or SearchScreen, and a chosen suggestion goes to the promo
 * controller.
 */
package app.navigation10

import app.callbacks.ScreenCallbacks
import app.products.args.ProductsListArgs
import app.products.args.SearchQueryArgs
import app.products.args.SuggestProductsBlockArgs
import app.screen.product.ProductCallbacks
import app.ui.search.SearchScreen
import app.messaging.MessageSender
import promo.PromoController

class ResourceProvider(
    private val presenter: MessageSender,
    navigator: PromoController,
) : ScreenCallbacks {

    /**
     * The promo controller is kept only as ProductCallbacks, the type whose onProductSelected is
     * called.
     */
    private val navigator: ProductCallbacks = navigator

    override fun onClose() {
        presenter.sendPing()
    }

    override fun onAction(args: ProductsListArgs) {
        presenter.sendMessage(SearchArgsScreen(args))
    }

    override fun onSelect(args: SuggestProductsBlockArgs) {
        navigator.onProductSelected(args)
    }

    override fun onResult(args: SearchQueryArgs) {
        presenter.sendMessage(SearchScreen(args))
    }
}
