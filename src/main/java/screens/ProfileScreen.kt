package screens

import androidx.fragment.app.Fragment
import ru.midabex.app.feature_profile.screen.ProfileFragment

/** The PROFILE tab's root screen: a new ProfileFragment each time it is shown. */
class ProfileScreen : FragmentScreen() {
    override fun createFragment(): Fragment = ProfileFragment()
}
