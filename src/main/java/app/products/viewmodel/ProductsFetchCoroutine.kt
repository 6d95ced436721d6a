/*
 * Loads what the products screen needs at start. It resolves the city id, then fetches sorting
 * with categories and catalog filters in parallel, and merges them with the current search state
 * into a Loading state. Finally it refreshes both pagers. The requests are async children of
 * coroutineScope, so a failure in one cancels the other and propagates to the caller. Title,
 * previous title and search text carry over from the existing state; sorting, filters and
 * categories are replaced.
 */
package app.products.viewmodel

import app.catalog.model.FilterPropertyValue
import app.catalog.model.ProductFilterProperty
import app.ui.state.CategoryState
import app.ui.state.FiltersState
import app.ui.state.SearchState
import app.ui.state.SortingState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

internal suspend fun ProductsViewModel.fetchCategoriesAndProducts() {
    coroutineScope {
        val isUserAuthorized = depsManager.isUserAuthorizedInteractor.isUserAuthorized()
        // Authorized users get a synchronized location, and guests a plain getLocation result. In
        // both cases cityOrDefault supplies the city id for both requests below.
        val cityId = if (isUserAuthorized.not()) {
            depsManager.getLocationInteractor.getLocation()
        } else {
            depsManager.getLocationInteractor.synchronize()
        }.cityOrDefault.id
        // Both requests start before either is awaited, so they run concurrently.
        val deferredSortingAndCategories = async {
            depsManager.sortingAndCategoriesUseCase.invoke(
                categoryId = args.categoryId,
                cityId = cityId
            )
        }
        val deferredCatalogFilters = async {
            depsManager.catalogFiltersUseCase.invoke(
                parentCategoryId = args.categoryId,
                cityId = cityId,
                term = null
            )
        }
        // Throws ClassCastException when the current state is not a SearchState.
        val state = getCurrentState2() as SearchState

        val title = state.title
        val previousScreenTitle = state.previousScreenTitle
        val search = state.search
        val sortingAndCategories = deferredSortingAndCategories.await()
        // When args.sortingId matches no option, the first option is used. first() throws
        // NoSuchElementException if the sorting list is empty.
        val sorting = SortingState(
            sorting = sortingAndCategories.sorting,
            currentSorting = sortingAndCategories.sorting.find { it.id == args.sortingId }
                ?: sortingAndCategories.sorting.first()
        )
        val catalogFilters = deferredCatalogFilters.await()
        val props = catalogFilters.filters.properties
        var productFilters = catalogFilters.filters
        val oldSelectedValueIds = args.selectedValueIds
        if (oldSelectedValueIds != null) {
            // Mark the preselected values in the property with id -1
            productFilters = productFilters.withProperties(
                props.map { property ->
                    if (property.id == -1) {
                        // Copies the property with every value's isSelected recomputed. For
                        // example, ids [4, 7] select values 4 and 7 and clear any value that was
                        // selected before.
                        ProductFilterProperty(
                            id = property.id,
                            title = property.title,
                            isExcluded = property.isExcluded,
                            values = property.values.map { value ->
                                FilterPropertyValue(
                                    id = value.id,
                                    title = value.title,
                                    isSelected = (value.id in oldSelectedValueIds),
                                    isExcluded = value.isExcluded
                                )
                            },
                            hint = property.hint
                        )
                    } else {
                        property
                    }
                }
            )
        }
        // The badge counts the ids passed in, not the values they matched. For example, [4, 7]
        // gives "2", an empty list gives "0", and no list gives null.
        val filters = FiltersState(
            filters = productFilters,
            filtered = oldSelectedValueIds?.size?.toString()
        )
        // If preselected ids are present, categories are omitted. Otherwise each category maps one
        // to one, with a null image becoming "".
        val categories: List<CategoryState> = when {
            oldSelectedValueIds != null -> emptyList()
            else -> sortingAndCategories.categories.map {
                CategoryState(
                    id = it.id,
                    name = it.name,
                    image = it.image ?: "",
                    defaultOrderingId = it.defaultOrderingId
                )
            }
        }
        setCurrentState(
            state = SearchState.Loading(
                title = title,
                previousScreenTitle = previousScreenTitle,
                search = search,
                sorting = sorting,
                filters = filters,
                categories = categories
            )
        )
        // Both pagers refresh only after both requests have finished and the Loading state is set.
        pager.refresh()
        suggestSliderPager.refresh()
    }
}
