/*
 * Lets ViewModelProvider build the view model through the supplied lambda, cast unchecked to T.
 */
package app.deleteaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DeleteViewModelFactory(private val provider: () -> DeleteAddressViewModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.invoke() as T
}
