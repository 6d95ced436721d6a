/*
 * ViewModel factory that ignores the requested class and casts whatever the provider lambda
 * returns to it.
 */
package app.profile.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LogoutViewModelFactory(
  private val factoryProvider: () -> Any,
): ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The cast is unchecked here, so a wrong type only fails later, where the result is used.
    return factoryProvider() as T
  }
}
