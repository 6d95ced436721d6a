/*
 * Builds each view model for ViewModelProvider by calling the given provider, ignores the
 * requested class and casts the result unchecked.
 */
package app.profile.mydata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProviderViewModelFactory (
    private val provider: () -> ViewModel,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return provider.invoke() as T
    }
}
