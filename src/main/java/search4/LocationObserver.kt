package search4

import androidx.lifecycle.viewModelScope
import jobs.JobStartPolicy
import location.CitySelection
import ru.midabex.app.feature_search.screen.SearchViewModel

class LocationObserver(
    private val viewModel: SearchViewModel
) {

    /**
     * The city argument is unused; any city change just triggers a fetch of filters and sorting.
     */
    suspend operator fun invoke(city: CitySelection) {
        viewModel.launchCatching(
            scope = viewModel.viewModelScope,
            key = "filters_and_sorting_job",
            params = JobStartPolicy.SKIP,
            block = FetchFiltersAndSortingCoroutine(viewModel),
            event = viewModel::onFiltersAndSorting
        )
    }
}
