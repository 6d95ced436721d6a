package search4

import app.callcenter.CallCityArgs
import kotlinx.coroutines.CoroutineScope
import ru.midabex.app.feature_search.screen.SearchViewModel
import app.search.SearchEvent

class HelpButtonHandler(
    private val viewModel: SearchViewModel
) {

    /**
     * The scope is not used; the event carries call arguments built from the currently selected
     * city.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sendEvent(
            SearchEvent.ItemClick(
                args = CallCityArgs.from(viewModel.cityInteractor.repository.current().city)
            )
        )
    }

}
