/*
 * Screen that opens a TabControllerFragment carrying the given TabControllerArgs as a parcelable
 * argument under the INIT_ARGS key, built fresh on each createFragment call.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import app.ui.util.putParcelableArgument
import tabcontainer.TabControllerArgs
import tabcontainer.TabControllerFragment

class ArgsFragmentScreen(
    private val args: TabControllerArgs,
) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return TabControllerFragment().apply { putParcelableArgument(
            key = "INIT_ARGS",
            value = args,
        ) }
    }
}
