package destinations

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import app.ui.util.putParcelableArgument
import myorders.MyOrdersFragment
import myorders.MyOrdersNavArgs

/**
 * Opens My orders (MyOrdersFragment) with its arguments under "INIT_ARGS", the key MviFragment reads.
 */
class MyOrdersDestination(
    private val args: MyOrdersNavArgs,
) : FragmentScreen() {

    override fun createFragment(): Fragment = MyOrdersFragment().putParcelableArgument(key = "INIT_ARGS", value = args)
}
