/*
 * Handles category arguments in a set order: it first asks the navigator for the catalog screen,
 * then sends a message to open that category's screen with the same arguments.
 */
package app.catalog

import app.catalog3.CatalogByCategoryScreen
import app.catalog3.CatalogScreen
import catalog2.CategoryInfo as CategoryArgs

class ObserveArgsHandler(
    private val viewModel: CatalogViewModel,
) {

    suspend fun emit(args: CategoryArgs) {
        viewModel.coordinator.navigator.sendRequest(
            CatalogScreen(),
        )
        viewModel.coordinator.navigator.sendMessage(
            CatalogByCategoryScreen(args),
        )
    }
}
