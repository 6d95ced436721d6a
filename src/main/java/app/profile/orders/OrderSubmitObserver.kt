/*
 * Each emitted CallCityArgs opens a new CallCenterNavigator dialog on the observing fragment's
 * parent fragment manager.
 */
package app.profile.orders

import androidx.lifecycle.Observer
import app.callcenter2.CallCenterNavigator
import app.callcenter.CallCityArgs

class OrderSubmitObserver(private val fragment: OrdersTabFragment) :
    Observer<CallCityArgs> {

    override fun onChanged(args: CallCityArgs) {
        CallCenterNavigator().show(fragment.parentFragmentManager, args!!)
    }
}
