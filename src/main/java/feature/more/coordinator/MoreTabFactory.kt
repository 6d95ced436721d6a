/*
 * Fragment screen whose createFragment returns a fresh StoresFragment from newInstance on each
 * call.
 */
package feature.more.coordinator

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import app.screen3.StoresFragment

internal class MoreTabFactory : FragmentScreen() {
    override fun createFragment(): Fragment = StoresFragment.newInstance()
}
