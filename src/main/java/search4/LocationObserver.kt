/*
 * On each city selection, launches the filters-and-sorting fetch in the view model scope under the
 * key "filters_and_sorting_job" with JobPolicy.SKIP, and routes failures to ErrorHandler.
 */
package search4

import androidx.lifecycle.viewModelScope
import coroutines.id.JobPolicy
import location.CitySelection
import ru.midabex.app.feature_search.screen.SearchViewModel

class LocationObserver(
    private val viewModel: SearchViewModel
) {

    suspend operator fun invoke(city: CitySelection) {
        viewModel.launchJob(
            viewModel.viewModelScope,
            "filters_and_sorting_job",
            JobPolicy.SKIP,
            { FetchFiltersAndSortingCoroutine(viewModel).fetch(this) },
            ErrorHandler(viewModel) // left out: viewModel::onFiltersAndSorting (SearchViewModel has no onFiltersAndSorting in any version)
        )
    }
}
