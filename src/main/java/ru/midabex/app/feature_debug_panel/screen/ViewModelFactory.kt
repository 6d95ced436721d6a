/*
 * Lifecycle factory that ignores the requested class and returns the debug panel view model built
 * by the lambda, cast to the requested type.
 */
package ru.midabex.app.feature_debug_panel.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.debugpanel.DebugPanelViewModel

class ViewModelFactory(
    private val provider: () -> DebugPanelViewModel,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ): T {
        // The cast is unchecked because of erasure, so a type mismatch would surface only where
        // the result is used.
        return provider() as T
    }
}
