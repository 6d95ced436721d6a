/*
 * Navigation screen whose fragment factory builds a new MoreFragment on every call.
 */
package app.morescreen

import androidx.fragment.app.Fragment
import ru.midabex.app.feature_more.screen.MoreFragment
import navigation.FragmentScreen

class MoreScreenProvider : FragmentScreen() {
     override fun createFragment(): Fragment {
         return MoreFragment()
     }
}
