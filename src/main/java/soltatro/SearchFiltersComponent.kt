package soltatro

import modules.FiltersModule
import search.SearchFiltersViewModel

/** The values sheet's component (declared nowhere; written from search.SearchFiltersSheet): its view model factory. */
class SearchFiltersComponent(
    private val module: FiltersModule,
    private val dependencies: SearchFiltersDependencies,
) {
    fun viewModelFactory(): SearchFiltersViewModel.Factory =
        object : SearchFiltersViewModel.Factory {
            override fun create(args: search.SearchFiltersNavArgs): SearchFiltersViewModel =
                SearchFiltersViewModel(args, dependencies.errorHandler(), dependencies.selectedValuesAction())
        }
}
