/*
 * Declares a constructor-only class taking catalog, search, cart and authorization collaborators
 * together with three annotated event sources for item selection, filter state and search updates.
 */
package app.products.state

import actionhandler.EventSource
import actionhandler.FiltersUpdating
import actionhandler.SearchingUpdating
import actionhandler.SelectionEvents
import app.datastore.CartRepository
import app.di.providers.CatalogUseCaseHolder
import domain.product.usecase.GetCatalogFiltersUseCase
import app.di.providers.GetCatalogProductsUseCase
import app.di.providers.GetSortingAndCategoriesUseCase
import app.di.providers3.SelectItemResult
import app.domain.profile.IsUserAuthorizedInteractor
import app.filters.FilterState
import factory.CatalogViewModel

/**
 * Only the three event sources are val and kept as properties; with no class body, the remaining
 * parameters are accepted but neither stored nor read.
 */
class SearchActions(
    getFiltersUseCase: GetCatalogFiltersUseCase,
    getProductsUseCase: GetCatalogProductsUseCase,
    getSuggestProductsUseCase: CatalogViewModel,
    getSortingAndCategoriesUseCase: GetSortingAndCategoriesUseCase,
    getSearchSuggestUseCase: CatalogUseCaseHolder,
    @SelectionEvents val selectionAction: EventSource<SelectItemResult>,
    @FiltersUpdating val filtersUpdatingAction: EventSource<FilterState>,
    @SearchingUpdating val searchingUpdatingAction: EventSource<Any>,
    filteredProductsCacheRepository: CartRepository,
    isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
)
