/*
 * ViewModelProvider.Factory that ignores modelClass and returns whatever provider builds, cast
 * unchecked to the requested type.
 */
package app.profile.editname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProviderViewModelFactory(
    private val provider: () -> ViewModel,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ): T {
        return provider() as T
    }
}
