package app.ui.fragment

import androidx.fragment.app.Fragment
import app.cart3.CartDetails
import app.cart3.DeliveryType2
import app.ui.util.putParcelableArgument
import navigation.FragmentScreen
import orderform2.CartSnapshot
import orderform2.OrderFormFragment

/**
 * Screen that creates an order form fragment whose arguments carry a cart snapshot of the given
 * cart details and delivery type.
 */
class InitArgsFragmentFactory(
    val config: CartDetails,
    val arguments: DeliveryType2
) : FragmentScreen() {

    override fun createFragment(): Fragment {
        val args = CartSnapshot(config, arguments)
        val fragment = OrderFormFragment()
        // Stored under the key INIT_ARGS, so the fragment must read that key.
        fragment.putParcelableArgument("INIT_ARGS", args)
        return fragment
    }
}
