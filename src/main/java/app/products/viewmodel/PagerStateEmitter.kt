/*
 * Acts as a flow collector that turns each pager state into the nullable response it forwards
 * upstream. Data and PageLoading pass their response, Empty passes null, and a first-page failure
 * also passes null. A new-page failure passes the response it still holds. Both failure kinds
 * first report the throwable through the view model's error handler.
 */
package app.products.viewmodel

import app.core.Pager
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

class PagerStateEmitter<T>(
    val upstream: FlowCollector<Pager.Response?>,
    val viewModel: ProductsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a Pager.State.
        when (val state = value as Pager.State) {
            is Pager.State.Data -> upstream.emit(state.response)
            Pager.State.Empty -> upstream.emit(null)
            // Loading must be filtered out before it reaches this collector, because error here
            // throws IllegalStateException.
            Pager.State.Loading -> error("Suggest pager loading state should not pass from filter")

            is Pager.State.PageLoading -> upstream.emit(state.response)

            is Pager.State.Error -> {
                when (val cause = state.cause) {
                    is Pager.LoadFailure.FirstPageFailed -> {
                        with(ProductsViewModel.DEFAULT_INDEX) {
                            viewModel.dependencies.errorHandler.showError(
                                cause.throwable,
                                false
                            )
                        }
                        upstream.emit(null)
                    }

                    is Pager.LoadFailure.NewPageFailed -> {
                        with(ProductsViewModel.DEFAULT_INDEX) {
                            viewModel.dependencies.errorHandler.showError(
                                cause.throwable,
                                false
                            )
                        }
                        // The response held by the failed state is forwarded, so the items loaded
                        // before the failure still go downstream.
                        upstream.emit(state.response)
                    }
                }
            }
        }
    }
}
