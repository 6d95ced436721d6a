/*
 * Wraps a lambda as a ViewModelProvider.Factory. The create method ignores the requested class and
 * unchecked-casts whatever the lambda returns.
 */
package app.profile.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
internal class ViewModelProviderFactory<T: ViewModel>(
    private val factoryLambda: () -> T,
) : ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T =
        factoryLambda() as T
}
