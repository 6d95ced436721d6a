/*
 * Maps an integer type to a fragment screen and builds a new fragment on each createFragment call.
 */
package app.navigation.fragments

import androidx.fragment.app.Fragment
import navigation.FragmentScreen
import ru.midabex.app.beldador.screen.CartFragment
import ru.midabex.app.feature_debug_panel.screen.DebugPanelFragment

class ScreenFragmentFactory(val type: Int) : FragmentScreen() {

    /**
     * Only 0 selects the debug panel; any other value, including negative ones, gives the cart.
     */
    override fun createFragment(): Fragment = when(type) {
        0 -> DebugPanelFragment()
        else -> CartFragment()
    }
}
