/*
 * Returns whatever the supplied lambda builds, cast to the requested type without inspecting
 * modelClass.
 */
package order.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProviderViewModelFactory(
    private val provider: () -> Any
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider() as T
    }
}
