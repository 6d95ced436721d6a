/*
 * Declares one function that hands out the search screen's view-model factory.
 */
package app.search.bridge

import ru.midabex.app.feature_search.screen.SearchViewModel

interface SearchScreenProvider {
    fun screen(
    ): SearchViewModel.Factory
}
