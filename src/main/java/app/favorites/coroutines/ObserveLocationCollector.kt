/*
 * Ignores the selected city itself; each new selection only makes the view model's pager refresh.
 */
package app.favorites.coroutines

import location.CitySelection
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel

internal class ObserveLocationCollector(
    private val viewModel: FavoritesViewModel,
) : suspend (CitySelection) -> Unit {

    override suspend fun invoke(
        p0: CitySelection,
    ) {
        viewModel.pager.refresh()
    }
}
