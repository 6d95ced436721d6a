/*
 * Maps fragment callbacks onto navigation like TabActions: onStart calls selectTab with null,
 * onStop exits the current tab's router, and a selection or query event navigates that router to
 * FilterArgsScreen or SearchScreen.
 */
package app.navigation10

import app.navigation.fragments2.FragmentCallbacks
import app.navigation8.NavigationState
import app.products.args.SearchQueryArgs
import app.products.args.SuggestProductsBlockArgs
import app.ui.search.SearchScreen
import navigation.tabs.TabControllerCoordinator
import tabcontainer.TabCoordinator

class TabRouter(
    private val currentTabHolder: NavigationState,
    router: TabControllerCoordinator,
) : FragmentCallbacks {

    /**
     * The tab controller coordinator is kept only as a TabCoordinator, the type selectTab is
     * called on.
     */
    private val router: TabCoordinator = router

    override fun onStart() {
        router.selectTab(null)
    }

    override fun onStop() {
        currentTabHolder.router.exit()
    }

    override fun onItemSelected(args: SuggestProductsBlockArgs) {
        currentTabHolder.router.navigateTo(FilterArgsScreen(args))
    }

    override fun onEvent(args: SearchQueryArgs) {
        currentTabHolder.router.navigateTo(SearchScreen(args))
    }
}
