/*
 * ViewModelProvider.Factory that returns whatever the supplied function builds, unchecked-cast to
 * the requested type.
 */
package search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val viewModelProviderFunction: () -> Any,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProviderFunction() as T
}
