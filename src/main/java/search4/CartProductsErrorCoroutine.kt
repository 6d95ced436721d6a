/*
 * An error callback for a flow of cart product lists. It passes the thrown error to the view
 * model's exception handler and does not use the collector, so nothing is emitted in place of the
 * failed value.
 */
package search4

import app.cart3.ProductsInCart
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_search.screen.SearchViewModel

class CartProductsErrorCoroutine(val viewModel: SearchViewModel) :
    (FlowCollector<List<ProductsInCart>>, Throwable) -> Unit {
    override fun invoke(
        collector: FlowCollector<List<ProductsInCart>>,
        throwable: Throwable
    ) {
        viewModel.dependencies.exceptionHandler.showError(throwable)
    }
}
