package search4

import order.updates.FavoritesUpdateResult
import ru.midabex.app.feature_search.screen.SearchViewModel

class FavoritesEventCollector(
    private val viewModel: SearchViewModel
) {

    /**
     * Marks every favorites update on the listed products (the variant with its id), so the
     * found products show the new favourite state.
     */
    suspend operator fun invoke(it: FavoritesUpdateResult) {
        viewModel.events.transformItems { items -> items.map { product -> product.selectVariant(it.productId, it.hasFavorites) } }
    }
}
