package app.catalog

import androidx.lifecycle.viewModelScope

/**
 * Same as retry, but updates the existing main content instead of fetching it.
 */
private suspend fun startLocationSync(
    viewModel: CatalogViewModel,
    target: CatalogViewModel
) {
    if (viewModel.useCases.isRefreshTokenValid()) {
        viewModel.useCases.syncLocation()
    }
    target.launchTracked(
        scope = target.viewModelScope,
        block = target::updateCatalogMainContent,
        callback = { stopTracking() }
    )
}
