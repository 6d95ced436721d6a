/*
 * Each createFragment call builds a new SearchFragment and attaches the query args to it as a
 * parcelable argument under ARGUMENTS_KEY.
 */
package app.ui.search

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import app.products.args.SearchQueryArgs
import app.ui.util.putParcelableArgument
import ru.midabex.app.feature_search.screen.SearchFragment

class SearchScreen(
    private val args: SearchQueryArgs
) : FragmentScreen() {
    override fun createFragment(): Fragment = SearchFragment()
        .also { fragment ->
            fragment.putParcelableArgument("ARGUMENTS_KEY", args)
        }
}
