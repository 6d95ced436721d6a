/*
 * Navigation screen whose createFragment returns a new PasswordUpdateSuccessfulFragment on each
 * call, passing it no arguments.
 */
package app.login.navigation

import androidx.fragment.app.Fragment
import navigation.FragmentScreen
import ru.midabex.app.feature_login.password_update_success.screen.PasswordUpdateSuccessfulFragment

class PasswordUpdateSuccessNavigation() : FragmentScreen() {

    override fun createFragment(): Fragment = PasswordUpdateSuccessfulFragment()
}
