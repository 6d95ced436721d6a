/*
 * Adapts a lambda to ViewModelProvider.Factory. It ignores modelClass and casts without checking,
 * so callers must request CallCenterViewModel.
 */
package app.callcenter2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory(private val factory: () -> CallCenterViewModel) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory() as T
    }
}
