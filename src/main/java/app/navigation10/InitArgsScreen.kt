/*
 * Opens a LoginFlowFragment carrying the login flow nav args, imported under the LoginFlowArgs
 * alias, as its INIT_ARGS parcelable argument.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import app.ui.util.putParcelableArgument
import login.flow.LoginFlowNavArgs as LoginFlowArgs
import login.flow.LoginFlowFragment

class InitArgsScreen(
    private val args: LoginFlowArgs,
) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return LoginFlowFragment().putParcelableArgument(
            key = "INIT_ARGS",
            value = args,
        )
    }
}
