/*
 * Navigation screen whose createFragment returns a new RegistrationFragment on each call, with no
 * arguments.
 */
package app.login.navigation

import androidx.fragment.app.Fragment
import navigation.FragmentScreen
import ru.midabex.app.feature_login.registration.screen.RegistrationFragment

class RegistrationNavigation() : FragmentScreen() {

    override fun createFragment(): Fragment = RegistrationFragment()
}
