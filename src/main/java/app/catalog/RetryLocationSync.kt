package app.catalog

import androidx.lifecycle.viewModelScope

/**
 * Syncs location only with a valid refresh token, then refetches the main catalog content.
 */
private suspend fun retryLocationSync(
    viewModel: CatalogViewModel,
    target: CatalogViewModel
) {
    if (viewModel.useCases.isRefreshTokenValid()) {
        viewModel.useCases.syncLocation()
    }
    target.launchTracked(
        scope = target.viewModelScope,
        block = target::fetchCatalogMainContent,
        callback = { stopTracking() }
    )
}
