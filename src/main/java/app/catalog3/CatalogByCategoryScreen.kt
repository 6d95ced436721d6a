/*
 * Navigation screen that builds a CatalogByCategoryFragment and stores the given CategoryInfo as a
 * parcelable argument under "ARGUMENTS_KEY".
 */
package app.catalog3

import androidx.fragment.app.Fragment
import catalog2.CategoryInfo
import app.navigation.FragmentScreen
import app.ui.util.putParcelableArgument
import ru.midabex.app.feature_catalog.categories.screen.CatalogByCategoryFragment

class CatalogByCategoryScreen(
    private val args: CategoryInfo
): FragmentScreen() {

    /**
     * Each call makes a new fragment instance with its own argument bundle.
     */
    override fun createFragment(): Fragment =
        CatalogByCategoryFragment().apply { putParcelableArgument("ARGUMENTS_KEY", args) }
}
