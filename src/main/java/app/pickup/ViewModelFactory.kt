/*
 * Returns whatever the provider builds on each create call and ignores modelClass, so the provider
 * must return the requested type.
 */
package app.pickup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Фабрика, отдающая ViewModel из переданного провайдера.
 */
class ViewModelFactory(
    private val provider: () -> Any,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider() as T
}
