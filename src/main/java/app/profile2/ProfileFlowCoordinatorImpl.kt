/*
 * Turns profile-screen requests into navigation, mostly by sending one command through router per
 * call. openCategoriesMap differs and needs its order: it posts the category to the broadcaster,
 * waits for the navigator to switch to the catalog tab, and only then asks tabTypeHolder for the
 * current router to open the categories map. The class holds no state of its own besides its
 * collaborators.
 */
package app.profile2

import actionhandler.EventBroadcaster
import actionhandler.EventSink
import actionhandler.RetainedMarker22
import app.catalog.model.CategoryInfo
import app.messaging.MessageSender
import app.favorites.coroutines.FavoritesNavArgs
import app.navigation.fragments2.FragmentFactory
import app.products.args.ProductsListArgs
import app.products.args.SuggestProductsBlockArgs
import tabcontainer.TabCoordinator
import tabcontainer.TabType
import app.navigation.commands.OpenCategoriesMap
import app.navigation.commands.OpenProductsList
import app.navigation.commands.OpenSuggestProducts
import app.tabs.TabTypeHolder
import app.profile.coordinator.ProfileFlowCoordinator

class ProfileFlowCoordinatorImpl(
    private val router: MessageSender,
    @RetainedMarker22 broadcaster: EventBroadcaster,
    private val profileNavigator: TabCoordinator,
    private val tabTypeHolder: TabTypeHolder,
) : ProfileFlowCoordinator {

    /**
     * The broadcaster is kept only as a sink for CategoryInfo, so this class can post categories
     * but not read them.
     */
    private val tabRouter: EventSink<CategoryInfo> = broadcaster

    override fun openFavorites(source: String) {
        // The source string is wrapped in FavoritesNavArgs before being sent.
        router.sendMessage(FragmentFactory(FavoritesNavArgs(source), 0))
    }

    override fun openProductsList(args: ProductsListArgs) {
        router.sendMessage(OpenProductsList(args))
    }

    override fun openSuggestProducts(
        brandId: Int,
        brandName: String,
        blockType: String,
    ) {
        // SuggestProductsBlockArgs takes brandName before brandId, unlike this method's parameter
        // order.
        router.sendMessage(
            OpenSuggestProducts(
                SuggestProductsBlockArgs(
                    brandName,
                    brandId,
                    blockType
                )
            )
        )
    }

    override fun selectDefaultTab()  {
        // Passes no tab type; which tab results is decided by the navigator.
        profileNavigator.selectTab(null)
    }

    /**
     * Suspends until the tab switch returns, so getCurrentRouter is read only after the catalog
     * tab has been selected.
     */
    override suspend fun openCategoriesMap(category: CategoryInfo) {
        tabRouter.post(category)
        profileNavigator.selectTabSuspending(TabType.CATALOG)
        tabTypeHolder.getCurrentRouter().navigateTo(
            OpenCategoriesMap()
        )
    }
}
