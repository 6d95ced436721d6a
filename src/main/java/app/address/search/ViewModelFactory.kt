/*
 * A ViewModelProvider factory that returns whatever the initializer builds, whatever class is
 * requested.
 */
package app.address.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val initializer: () -> ViewModel,
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked, so a wrong type only fails where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = initializer() as T
}
