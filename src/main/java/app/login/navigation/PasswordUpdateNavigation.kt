/*
 * Navigation screen that builds a new PasswordUpdateFragment on each call, storing the Destination
 * under ARGUMENTS_KEY. Unlike LoginNavigation, args has no default.
 */
package app.login.navigation

import androidx.fragment.app.Fragment
import app.di.bundle.Destination
import app.ui.util.putParcelableArgument
import navigation.FragmentScreen
import ru.midabex.app.feature_login.password_update.screen.PasswordUpdateFragment

class PasswordUpdateNavigation(private val args: Destination) : FragmentScreen() {

    override fun createFragment(): Fragment =
            PasswordUpdateFragment().apply {
                putParcelableArgument("ARGUMENTS_KEY", args)
            }
}
