package screens

import androidx.fragment.app.Fragment
import app.navigation4.OrderListFragment

/**
 * Root of the CART tab: the cart host, which opens the cart screen (CartFragment) inside its own navigation.
 */
class CartScreen : FragmentScreen() {
    override fun createFragment(): Fragment = OrderListFragment()
}
