/*
 * Synchronizes pending orders if the raw query check passes, then launches a tracked slide refresh
 * on target whose failures are only logged.
 */
package app.catalog

import androidx.lifecycle.viewModelScope
import timber.log.Timber

internal suspend fun startLocationSync(
    viewModel: CatalogViewModel,
    target: CatalogViewModel
) {
    if (viewModel.repositories.rawQueryUseCase()) {
        viewModel.repositories.getPendingOrderUuidUseCase.synchronize()
    }
    with(target) { target.viewModelScope.launchTracked(
        block = { updateCatalogMainContent(target) },
        onError = { Timber.e(it) }
    ) }
}
