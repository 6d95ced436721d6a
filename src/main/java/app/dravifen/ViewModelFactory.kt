/*
 * Returns whatever the provider builds for any requested class; the cast is unchecked, so a
 * mismatch surfaces only where the result is used.
 */
package app.dravifen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(val provider: () -> Any?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider() as T
    }
}
