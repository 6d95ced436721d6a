package navigation

import app.navigation8.NavigationState
import app.products.args.ProductArgs as SuggestProductsBlockArgs
import productflow.ProductScreen as SuggestProductsScreen

/**
 * Opens the screens a push or a deeplink leads to, in the current tab (SingleActivity.pushCoordinator):
 * routerHolder.router is the router of the tab that is shown.
 */
class PushCoordinator(val routerHolder: NavigationState) {

    /** A link's product: the products suggested for it and its brand. */
    fun openSuggests(args: SuggestProductsBlockArgs) {
        routerHolder.router.sendMessage(SuggestProductsScreen(args))
    }
}
