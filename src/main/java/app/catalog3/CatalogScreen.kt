/*
 * Navigation screen whose createFragment returns a new CatalogFragment on every call, with no
 * arguments.
 */
package app.catalog3

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import ru.midabex.app.feature_catalog.main.screen.CatalogFragment

class CatalogScreen : FragmentScreen() {
    override fun createFragment(): Fragment = CatalogFragment()
}
