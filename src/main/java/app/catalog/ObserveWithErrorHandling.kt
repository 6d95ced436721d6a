package app.catalog

import kotlinx.coroutines.flow.FlowCollector

class ObserveWithErrorHandling(
    private val viewModel: CatalogViewModel,
) {

    /**
     * The collector is never emitted to; this only runs the authorized start action when the token
     * is valid.
     */
    suspend fun collect(collector: FlowCollector<Unit>) {
        try {
            if (viewModel.deps.refreshTokenChecker.isRefreshTokenValid()) {
                viewModel.deps.authorizedStartAction.execute()
            }
        } catch (e: Throwable) {
            viewModel.baseDeps.errorHandler.showError(
                throwable = e,
            )

            viewModel.currentState = SearchState.ErrorState(
                search = (viewModel.currentState as SearchState).search,
                error = e,
            )
        }
    }
}
