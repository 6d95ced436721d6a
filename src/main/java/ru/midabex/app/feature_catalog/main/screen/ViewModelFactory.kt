/*
 * Lifecycle factory that ignores the requested class and returns whatever the supplied lambda
 * builds, cast to the requested type.
 */
package ru.midabex.app.feature_catalog.main.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.catalog.CatalogViewModel

class ViewModelFactory(
    private val provider: () -> CatalogViewModel,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ): T {
        // The provider runs on every create call; keeping a single instance is left to the
        // ViewModelStore.
        return provider() as T
    }
}
