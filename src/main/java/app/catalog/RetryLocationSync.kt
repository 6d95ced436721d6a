/*
 * Synchronizes pending orders if the raw query check passes, then launches a tracked full catalog
 * reload on target, with failures sent to LoadErrorHandler.
 */
package app.catalog

import androidx.lifecycle.viewModelScope
import timber.log.Timber

internal suspend fun retryLocationSync(
    viewModel: CatalogViewModel,
    target: CatalogViewModel
) {
    if (viewModel.repositories.rawQueryUseCase()) {
        viewModel.repositories.getPendingOrderUuidUseCase.synchronize()
    }
    with(target) { target.viewModelScope.launchTracked(
        block = { FetchCatalogMainContent(target).invoke(this) },
        onError = LoadErrorHandler(target)
    ) }
}
