/*
 * Routes search on two objects: opening search calls selectTab with null on the tab coordinator,
 * while closing and showing results act on the router of the tab held in NavigationState.
 */
package app.navigation10

import app.navigation8.NavigationState
import app.products.args.SuggestProductsBlockArgs
import app.ui.search.SearchRouter
import navigation.tabs.TabControllerCoordinator
import tabcontainer.TabCoordinator

class TabActions(
    private val currentTabHolder: NavigationState,
    router: TabControllerCoordinator,
) : SearchRouter {

    private val router: TabCoordinator = router

    override fun openSearch() {
        router.selectTab(null)
    }

    override fun closeSearch() {
        currentTabHolder.router.exit()
    }

    override fun showResults(args: SuggestProductsBlockArgs) {
        // A chosen suggestion opens FilterArgsScreen on the current tab's router.
        currentTabHolder.router.navigateTo(FilterArgsScreen(args))
    }
}
