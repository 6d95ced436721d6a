/*
 * Adapts a provider lambda to ViewModelProvider.Factory; create ignores modelClass and casts the
 * provider's result to T unchecked.
 */
package app.selectitem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/// Фабрика, создающая SelectItemViewModel через переданный provider.
class SelectItemViewModelFactory(
    private val provider: () -> SelectItemViewModel
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider.invoke() as T
    }
}
