/*
 * Screen that creates a new CatalogFragment2, without arguments, each time createFragment is
 * called.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import catalog.CatalogFragment2

class ScannerFragmentScreen : FragmentScreen() {

    override fun createFragment(): Fragment {
        return CatalogFragment2()
    }
}
