/*
 * Connects the catalog screens to the tab controller. Selections of the catalog tab surface as a
 * Unit stream, and a suggestion request becomes a SuggestProductsScreen message. Completion
 * rebuilds the catalog tab from its root.
 */
package navigation.tabs

import app.messaging.MessageSender
import app.products.args.SuggestProductsBlockArgs
import catalog.CatalogBackListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import screens.SuggestProductsScreen
import tabcontainer.TabType
import tabholder.TabTypeHolder

internal class CatalogTabCoordinator(
    private val tabController: TabControllerCoordinator,
    currentTabHolder: TabTypeHolder,
    private val router: MessageSender,
) : CatalogBackListener {

    /**
     * Drops the event payload, so collectors learn only that the catalog tab was selected.
     */
    override val backFilter: Flow<Unit>
        get() = tabController.eventFlow
            .filter { it.tab == TabType.CATALOG }
            .map { }

    override fun showSuggestProducts(occasionName: Int, productTypeName: String, categoryTitle: String) {
        router.sendMessage(SuggestProductsScreen(
            args = SuggestProductsBlockArgs(
                previousScreenTitle = categoryTitle,
                index = occasionName,
                brandName = productTypeName
            )
        ))
    }

    override suspend fun complete() {
        // reset sends the catalog root screen to the catalog router first, so the selection that
        // follows opens the tab on that root.
        tabController.reset()
        tabController.selectTabSuspending(TabType.CATALOG)
    }
}
