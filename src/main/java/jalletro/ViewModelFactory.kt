/*
 * Lets ViewModelLazy take a view model from a lambda, casting its result unchecked to the
 * requested type.
 */
package jalletro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val provider: () -> Any) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider() as T
    }
}
