/*
 * Adapts a lambda into a ViewModelProvider.Factory. create ignores modelClass and returns the
 * lambda's result through an unchecked cast.
 */
package app.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(
    private val provider: () -> ViewModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return provider.invoke() as T
    }
}
