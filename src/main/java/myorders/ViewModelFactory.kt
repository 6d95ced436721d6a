/*
 * Wraps a lambda as a ViewModelProvider.Factory. The requested class is ignored, and the lambda's
 * result is cast to it unchecked.
 */
package myorders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(val factory: () -> Any?) : ViewModelProvider.Factory {
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return factory() as T
    }
}
