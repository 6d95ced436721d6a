/*
 * Adapts a provider lambda to ViewModelProvider.Factory, returning the provider's view model for
 * any requested class through an unchecked cast.
 */
package cart.autoorder.blocker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AutoOrderBlockerViewModelFactory(
    private val provider: @JvmSuppressWildcards () -> AutoOrderBlockerViewModel
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        provider.invoke() as T

}
