/*
 * Calls synchronize on getPendingOrderUuidUseCase only when rawQueryUseCase returns true. An
 * exception from either call is shown by the error handler and turned into an ErrorState that
 * keeps the current search.
 */
package app.catalog

import app.shop.SearchState
import kotlinx.coroutines.flow.FlowCollector

class ObserveWithErrorHandling(
    private val viewModel: CatalogViewModel,
) {

    suspend fun collect(collector: FlowCollector<Unit>) {
        try {
            // refreshTokenChecker, authorizedStartAction: the dependencies' IsRefreshTokenValidUseCase, GetLocationInteractor (by declared type)
            if (viewModel.repositories.rawQueryUseCase()) {
                viewModel.repositories.getPendingOrderUuidUseCase.synchronize()
            }
        } catch (e: Throwable) {
            viewModel.errorHandler.showError(
                throwable = e,
            )

            // The cast assumes currentState is a SearchState; otherwise it throws from inside this
            // catch block.
            viewModel.currentState = SearchState.ErrorState(
                search = (viewModel.currentState as SearchState).search,
                error = e,
            )
        }
    }
}
