/*
 * Navigation screen that builds a new LoginFragment on each call and stores args under
 * ARGUMENTS_KEY; args defaults to LoginNavArgs(null).
 */
package app.login.navigation

import androidx.fragment.app.Fragment
import app.login4.LoginNavArgs
import app.ui.util.putParcelableArgument
import navigation.FragmentScreen
import ru.midabex.app.feature_login.login.screen.LoginFragment

class LoginNavigation(
    private val args : LoginNavArgs = LoginNavArgs(null)
) : FragmentScreen() {

    override fun createFragment(): Fragment = LoginFragment().apply {
        putParcelableArgument("ARGUMENTS_KEY", args)
    }
}
