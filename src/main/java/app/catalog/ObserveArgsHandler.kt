package app.catalog

import app.catalog3.CatalogByCategoryScreen
import app.catalog3.CatalogScreen

class ObserveArgsHandler(
    private val viewModel: CatalogViewModel,
) {

    /**
     * Returns to the catalog root first, so only one category screen sits on top of it.
     */
    suspend fun emit(args: CategoryArgs) {
        viewModel.coordinator.navigator.returnTo(
            screen = CatalogScreen(),
        )
        viewModel.coordinator.navigator.navigateTo(
            screen = CatalogByCategoryScreen(args),
        )
    }
}
