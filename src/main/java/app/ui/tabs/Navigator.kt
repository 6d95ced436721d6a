/*
 * Answers ResultListener callbacks by routing: onAccepted sends a ProductsFragmentFactory built
 * from the products arguments, and onRejected sends a SearchScreen built from the query arguments,
 * both through the router of the currentTabHolder passed in.
 */
package app.ui.tabs

import app.products.args.ProductsListArgs
import app.products.args.SearchQueryArgs

import app.listeners.ResultListener

import app.ui.search.SearchScreen

import app.navigation8.NavigationState

import products.ProductsFragmentFactory

import navigation.tabs.TabControllerCoordinator

import tabcontainer.TabCoordinator

internal class Navigator(
    val currentTabHolder: NavigationState,
    tabController: TabControllerCoordinator,
) : ResultListener {

    var tabState: TabCoordinator? = null

    override fun onAccepted(args: ProductsListArgs) {
        currentTabHolder.router.sendMessage(ProductsFragmentFactory(args))
    }

    override fun onRejected(text: SearchQueryArgs) {
        currentTabHolder.router.sendMessage(SearchScreen(text))
    }
}
