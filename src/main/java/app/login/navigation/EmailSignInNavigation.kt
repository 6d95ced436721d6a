/*
 * Navigation screen whose createFragment returns a new EmailSignInFragment on each call, with no
 * arguments.
 */
package app.login.navigation

import androidx.fragment.app.Fragment
import navigation.FragmentScreen
import ru.midabex.app.feature_login.email_sign_in.screen.EmailSignInFragment

class EmailSignInNavigation : FragmentScreen() {

    override fun createFragment(): Fragment = EmailSignInFragment()
}
