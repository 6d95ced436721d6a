/*
 * Handles the help button: it reads the current location, maps its city or the default to
 * call-city arguments, and sends them as an ItemClick effect.
 */
package search4

import mappers.CallCityArgsMapper
import kotlinx.coroutines.CoroutineScope
import ru.midabex.app.feature_search.screen.SearchViewModel
import app.search.SearchEvent

class HelpButtonHandler(
    private val viewModel: SearchViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sendEffect(
            SearchEvent.ItemClick(
                item = CallCityArgsMapper.toCallCityArgs(viewModel.catalogInteractors.getLocationInteractor.getLocation().cityOrDefault)
            )
        )
    }

}
