/*
 * Adapts a single-argument callback to one of two behaviours chosen by kind, using receiver and
 * payload as differently typed values cast for each case.
 */
package app.address.search

import app.callcenter.CallCityArgs
import app.login6.LoginEvent
import androidx.fragment.app.FragmentManager

class SearchAddressCallback(val receiver: Any?, val kind: Int, val payload: Any?) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            // Kind 0 expects receiver to be the search view model and payload a FragmentManager,
            // then shows the call center dialog with the received arguments.
            0 -> {
                val args = input as CallCityArgs
                (receiver as SearchAddressViewModel).callCenterDialogManager.show(payload as FragmentManager, args)
            }
            else -> {
                // Any other kind runs the optional no-argument receiver first, then passes
                // LoginEvent.OnButtonClick to the payload function.
                val callback = receiver as (() -> Unit)?
                callback?.invoke()
                val event = LoginEvent.OnButtonClick
                (payload as (Any?) -> Unit).invoke(event)
            }
        }
    }
}
