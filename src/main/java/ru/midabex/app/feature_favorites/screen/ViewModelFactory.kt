/*
 * Lifecycle factory that returns the favorites view model from the supplied lambda for any
 * requested class.
 */
package ru.midabex.app.feature_favorites.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val provider: () -> FavoritesViewModel,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ): T {
        // The lambda is invoked on each create call.
        return provider() as T
    }
}
