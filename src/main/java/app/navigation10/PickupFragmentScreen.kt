/*
 * Screen that builds a new PickupScreen fragment, without arguments, on every createFragment call.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import pickup.flow.PickupScreen

class PickupFragmentScreen : FragmentScreen() {

    override fun createFragment(): Fragment {
        return PickupScreen()
    }
}
