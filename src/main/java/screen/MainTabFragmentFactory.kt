/*
 * Screen that builds a new tab fragment on each createFragment call: the profile fragment for page
 * type 0, and the auto orders fragment for any other value.
 */
package screen

import androidx.fragment.app.Fragment
import navigation.FragmentScreen
import ru.midabex.app.feature_auto_order.screen.AutoOrdersFragment
import ru.midabex.app.feature_profile.screen.ProfileFragment

class MainTabFragmentFactory(
    val pageType: Int
) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return when (pageType) {
            0 -> ProfileFragment()
            else -> AutoOrdersFragment()
        }
    }
}
