package search4

import app.product5.Product
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_search.screen.SearchViewModel

/**
 * Reports cart observation errors without emitting anything or changing the search state.
 */
class CartProductsErrorCoroutine(val viewModel: SearchViewModel) :
    (FlowCollector<List<Product>>, Throwable) -> Unit {
    override fun invoke(
        collector: FlowCollector<List<Product>>,
        throwable: Throwable
    ) {
        viewModel.commonDependencies.errorHandler.showError(throwable)
    }
}
