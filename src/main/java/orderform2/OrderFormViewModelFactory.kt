/*
 * Wraps a producer lambda as a ViewModelProvider.Factory, casting whatever it builds to the
 * requested type.
 */
package orderform2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OrderFormViewModelFactory(val producer: () -> Any) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return producer() as T
  }
}
