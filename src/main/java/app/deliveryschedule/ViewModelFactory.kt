/*
 * Builds a view model by calling the given lambda and ignores the requested class, so the lambda
 * must return that class.
 */
package app.deliveryschedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val provider: () -> ViewModel,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider() as T
}
