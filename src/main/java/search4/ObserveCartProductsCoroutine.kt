package search4

import app.product5.Product
import app.ui.click.CatalogEventFunction
import ru.midabex.app.feature_search.screen.SearchViewModel

class ObserveCartProductsCoroutine(val viewModel: SearchViewModel) {

    /**
     * Pushes the latest cart products into the event stream for an item update.
     */
    suspend fun collect(products: List<Product>) {
        viewModel.events.updateItems(
            CatalogEventFunction(5, products)
        )
    }
}
