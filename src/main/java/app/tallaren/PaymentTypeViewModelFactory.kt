/*
 * Factory that returns whatever provider yields, cast to the requested type. modelClass is ignored
 * and the cast is not checked here.
 */
package app.tallaren

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaymentTypeViewModelFactory(
    private val provider: () -> Any
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider() as T
    }
}
