/*
 * Navigation screen whose createFragment returns a new BrariLioFragment on each call, with no
 * arguments.
 */
package app.login.navigation

import androidx.fragment.app.Fragment
import navigation.FragmentScreen
import ru.midabex.app.feature_login.password_restoration.screen.BrariLioFragment

class BrariLioNavigation() : FragmentScreen() {

    override fun createFragment(): Fragment = BrariLioFragment()
}
