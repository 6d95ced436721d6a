/*
 * Passes each received list of cart products to the search events, which transform the shown items
 * with a CatalogEventFunction built from that list.
 */
package search4

import app.cart3.ProductsInCart
import app.ui.click.CatalogEventFunction
import ru.midabex.app.feature_search.screen.SearchViewModel

class ObserveCartProductsCoroutine(val viewModel: SearchViewModel) {

    suspend fun collect(products: List<ProductsInCart>) {
        viewModel.events.transformItems(
            CatalogEventFunction(5, products)
        )
    }
}
