/*
 * Screen whose createFragment returns a new OrderListFragment each time, with no arguments
 * attached.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.navigation4.OrderListFragment
import app.navigation9.FragmentScreen

class ChatFragmentScreen : FragmentScreen() {

    override fun createFragment(): Fragment {
        return OrderListFragment()
    }
}
