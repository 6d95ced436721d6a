/*
 * Builds every requested view model by calling provider and casting its result, unchecked, to the
 * requested type.
 */
package codeconfirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LazyViewModelFactory(
    private val provider: () -> Any
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST", "UnsafeCast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.invoke() as T
}
