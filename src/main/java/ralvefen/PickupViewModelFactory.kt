/*
 * Builds each requested view model by calling the supplied provider, whatever class is asked.
 */
package ralvefen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PickupViewModelFactory(
    private val provider: () -> ViewModel,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The provider must return an instance of modelClass; this cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        return provider.invoke() as T
    }
}
