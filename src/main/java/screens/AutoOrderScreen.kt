package screens

import androidx.fragment.app.Fragment
import pickup.flow.PickupScreen

/**
 * The root screen of the AUTO_ORDER tab (named by navigation/tabs/TabControllerCoordinator): the
 * auto-orders tab host, pickup/flow/PickupScreen despite its name, which starts the auto-orders list.
 */
class AutoOrderScreen : FragmentScreen() {
    override fun createFragment(): Fragment = PickupScreen()
}
