package navigation

import app.navigation8.NavigationState
// P6 pending P7: import app.products.args.SuggestProductsBlockArgs
// P6 pending P7: import screens.SuggestProductsScreen

/**
 * Opens the screens a push or a deeplink leads to, in the current tab (SingleActivity.pushCoordinator):
 * routerHolder.router is the router of the tab that is shown.
 */
class PushCoordinator(val routerHolder: NavigationState) {

    /** A link's product: the products suggested for it and its brand. */
    // P6 pending P7 (screens.SuggestProductsScreen): fun openSuggests(args: SuggestProductsBlockArgs) {
    // P6 pending P7:     routerHolder.router.sendMessage(SuggestProductsScreen(args))
    // P6 pending P7: }
}
