package ru.midabex.app.feature_search.screen

import analytics2.DropListTakeEvent
import analytics2.SearchParams
import analyticsparams.toAnalyticsParams
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.analytics.keys.ScreenName
import app.base.action.ViewAction
import app.base.viewmodel.BaseViewModel
import app.catalog2.CatalogInteractors
import app.catalog2.CatalogProducers
import app.core.Pager
import app.placemark.ContextStringProvider
import app.product.ProductsFiltersNavArgs
import app.product5.Product
import app.products.args.SearchQueryArgs
import app.products.args.SuggestProductsBlockArgs
import app.screen.ScreenDependencies
import app.search.CatalogIntent
import app.search.SearchEvent
import app.search.SearchState
import app.selectitem.SelectItemNavArgs
import app.selectitem.SelectionItem
import app.selectitem.SelectionType
import app.ui.search.SearchRouter
import coroutines.id.JobPolicy
import errors.FiltersErrorHandler
import events.FilterEventsFlow
import filters.FiltersResultFlow
import java.time.Instant
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.midabex.app.feature_search.R
import search2.SearchQuery
import search4.CartProductsErrorCoroutine
import search4.ErrorHandler
import search4.FavoritesEventCollector
import search4.FetchFiltersAndSortingCoroutine
import search4.FiltersEventHandler
import search4.HelpButtonHandler
import search4.ImeSearchClickedAction
import search4.LocationObserver
import search4.ObserveCartProductsCoroutine
import search4.PagerObserver
import search4.SearchProductAddToCartAction
import search4.SearchProductCartClickedAction
import search4.SearchProductCartCountChangedAction
import search4.SearchProductFavoriteClickedAction
import search4.SearchProductRemoveFromCartAction
import search4.SortingChangeHandler
import search4.VariantResolver
import selection.SelectionEventsFlow
import sorting.SortingSelectionFlow

class SearchViewModel(
    args: SearchQueryArgs,
    dependencies: ScreenDependencies,
    private val searchDepsManager: CatalogInteractors,
    private val searchCoordinator: SearchRouter,
    searchActions: CatalogProducers,
    private val resources: ContextStringProvider
) : BaseViewModel<SearchState, CatalogIntent, SearchEvent>(
    initialState = initialState(args.query),
    dependencies = dependencies
) {

    interface ViewModelFactory {

        fun create(args: SearchQueryArgs): SearchViewModel
    }

    // Последнее выполненное действие типа ViewAction
    private var lastAction: CatalogIntent? = null

    // Параметры первой страницы последнего поискового запроса
    @Volatile
    private var lastLoaded: SearchQuery? = null

    override val category: ScreenName = ScreenName.CatalogSearchCard

    /**
     * The loader returns the page metadata with the total count, the number of items received and
     * the page number, along with the items themselves.
     */
    private val pager: Pager<Product> = Pager(viewModelScope, { page, pageSize ->
        val systemClock = Instant.now().toEpochMilli()
        // The query is read from state when each page loads, so a page requested after the query
        // changes uses the new query.
        val query = currentState.query
        val searchId = lastLoaded?.searchId
        val products = searchDepsManager.searchProductsUseCase.search(
            page,
            pageSize,
            query,
            searchId,
            currentState.filters?.filter
        )
        if (page == INITIAL_PAGE) {
            // Only the first page refreshes this, so later pages keep the first page's total count
            // and timestamp for analytics. The searchId is carried over from the previous value,
            // not taken from the response.
            lastLoaded = SearchQuery(products.totalCount, systemClock, query, searchId)
        }
        Pair(
            Pager.Page(products.totalCount, products.items.size, page),
            Pager.Response(products.items, emptyMap())
        )
    })

    // Блок с инициализацией потоков
    init {
        searchDepsManager.locationInteractor.store.observe()
            .onEach(LocationObserver(this))
            .launchIn(viewModelScope)
        // Pager state changes are forwarded to PagerObserver for the lifetime of viewModelScope.
        pager.state.asStateFlow()
            .onEach(PagerObserver(this))
            .launchIn(viewModelScope)

        // catch only handles errors from the upstream flow and ObserveCartProductsCoroutine. After
        // an error the collection ends.
        searchDepsManager.cachedProductsFlowUseCase.flow()
            .onEach(ObserveCartProductsCoroutine(this))
            .catch(CartProductsErrorCoroutine(this))
            .launchIn(viewModelScope)
        searchActions.favoriteStateProducer.flow()
            .onEach(FavoritesEventCollector(this))
            .launchIn(viewModelScope)
        SortingSelectionFlow(SelectionEventsFlow(searchActions.selectionProducer.flow(), this), this)
            .onEach(SortingChangeHandler(this))
            .launchIn(viewModelScope)
        FiltersResultFlow(FilterEventsFlow(1, searchActions.filtersProducer.flow()))
            .onEach(FiltersEventHandler(this))
            .launchIn(viewModelScope)
    }


    override suspend fun awaitAuthRecovery() {
        // The products cache is cleared during auth recovery.
        searchDepsManager.productsCache.clear()
    }


    @Suppress("LongMethod")
    override fun handleAction(action: CatalogIntent) {
        // Only ViewAction intents are remembered, and getPendingAction reports the last one.
        if (action is ViewAction) {
            lastAction = action
        }

        // Выбор действий в зависимости от action
        when (action) {

            is CatalogIntent.OnTextChanged -> {
                // Every state variant keeps its own type. Only the field's text and selection
                // change here, and the query stays as it was.
                val newState = currentState.let {
                    when (it) {
                        is SearchState.Content -> it.copy(searchFieldValue = action.textFieldValue)
                        is SearchState.Empty -> it.copy(searchFieldValue = action.textFieldValue)
                        is SearchState.Error -> it.copy(searchFieldValue = action.textFieldValue)
                        is SearchState.Loading -> it.copy(searchFieldValue = action.textFieldValue)
                    }
                }
                currentState = newState
            }

            is CatalogIntent.OnTypeSelected -> viewModelScope.launch(
                block = SearchProductCartClickedAction(this, action.itemId, action.changeValue)
            )

            is CatalogIntent.OnBrandSelected -> {
                // Analytics are sent only once a first page has loaded. Navigation below happens
                // either way.
                lastLoaded?.let { searchQuery ->
                    val content = requireNotNull(currentState as? SearchState.Content) {
                        "Can't find product with id:${action.itemId}, current Search screen state isn't Content"
                    }
                    val products = content.products
                    val productPreview = products.first {
                        it.product.containsVariant(action.itemId)
                    }
                    dependencies.analytics.dispatch(
                        DropListTakeEvent(
                            "search.catalog.card.go",
                            params = SearchParams(
                                searchString = searchQuery.query,
                                count = searchQuery.totalCount,
                                index = products.indexOf(productPreview).plus(1),
                                variantId = action.itemId,
                                searchId = searchQuery.searchId,
                                stamp = searchQuery.timestamp
                            ).toAnalyticsParams()
                        )
                    )
                }

                searchCoordinator.showResults(
                    args = SuggestProductsBlockArgs(
                        header = resources.getString(R.string.suggest_feed_only_suitable_products),
                        productId = action.itemId,
                        brandName = action.brandName
                    )
                )
            }

            is CatalogIntent.OnFavoriteToggled -> {
                // Each launchJob call is keyed by name and policy. Favorites use RESTART, while
                // search, filters, add-to-cart and help use SKIP.
                launchJob(
                    viewModelScope,
                    "set_favorites_job",
                    JobPolicy.RESTART,
                    SearchProductFavoriteClickedAction(this, action.itemId, action.isAdded)
                )
            }

            is CatalogIntent.OnTypeRemoved -> viewModelScope.launch(
                block = SearchProductRemoveFromCartAction(this, action.itemId, action.changeValue)
            )

            is CatalogIntent.OnTypeCountChanged -> viewModelScope.launch(
                block = SearchProductCartCountChangedAction(this, action.itemId, action.changeValue, action.count)
            )

            is CatalogIntent.OnRemoveItem -> {
                // The pager's items are updated through VariantResolver for the removed variant
                // id.
                pager.changeState(
                    action = Pager.Action.Update(
                        VariantResolver(action.itemId)
                    )
                )
            }

            CatalogIntent.LoadNextPage -> {
                pager.loadMore()
            }

            CatalogIntent.OnFilterButtonClick -> {
                // Filters and sorting are null until loaded (see initialState), so these checks
                // throw IllegalStateException if the button is used earlier.
                val filter = checkNotNull(currentState.filters?.filter)
                val locationId = searchDepsManager.locationInteractor.current().city.id
                val selectedSorting = checkNotNull(currentState.sorting?.selected)
                sendEffect(
                    SearchEvent.SuggestionClick(
                        productsFiltersNavArgs = ProductsFiltersNavArgs(
                            filter,
                            0,
                            emptyList(),
                            "SEARCH_SCREEN",
                            null,
                            locationId,
                            selectedSorting.id,
                            currentState.query,
                            lastLoaded?.searchId
                        )
                    )
                )
            }

            CatalogIntent.LoadFiltersAndSorting -> {
                launchJob(
                    viewModelScope,
                    "filters_and_sorting_job",
                    JobPolicy.SKIP,
                    FetchFiltersAndSortingCoroutine(this),
                    onError = FiltersErrorHandler(1, this)
                )
            }

            CatalogIntent.OnSortingButtonClick -> {
                val title = resources.format(R.string.filter_search_by)
                // This throws IllegalStateException while sorting hasn't been loaded yet.
                val sorting = checkNotNull(currentState.sorting)
                val openSelectItemDialog =
                    SelectItemNavArgs(
                        title,
                        sorting.items.map {
                            // Only the item whose id equals the selected one is marked. With no
                            // selection, nothing is marked.
                            SelectionItem(
                                it.title,
                                it.id,
                                it.id == sorting.selected?.id
                            )
                        },
                        SelectionType.SORTING
                    )


                sendEffect(
                    SearchEvent.ProductOpen(productsOpen = openSelectItemDialog)
                )


            }

            CatalogIntent.OnNavigationIconClick -> {
                searchCoordinator.closeSearch()
            }

            CatalogIntent.OnImeSearchClick -> launchJob(
                viewModelScope,
                "search_request_job",
                JobPolicy.SKIP,
                ImeSearchClickedAction(this),
                onError = ErrorHandler(this)
            )

            CatalogIntent.OnGoToCatalogButtonClick -> {
                searchCoordinator.openSearch()
            }

            is CatalogIntent.OnTypeLongClicked -> launchJob(
                viewModelScope,
                "add_to_cart_job",
                JobPolicy.SKIP,
                SearchProductAddToCartAction(this, action.itemId, action.changeValue)
            )


            CatalogIntent.OnSearchFocusRequested -> {
                sendEffect(
                    SearchEvent.FocusOnSearch
                )
            }
            CatalogIntent.OnHelpIconClick -> {
                launchJob(
                    viewModelScope,
                    "help_job",
                    JobPolicy.SKIP,
                    HelpButtonHandler(this)
                )
            }
        }
    }

    override fun getPendingAction(): CatalogIntent? = lastAction

    private companion object {
        /**
         * Pages are numbered from 1. Only this page records lastLoaded.
         */
        private const val INITIAL_PAGE: Int = 1

        /**
         * The cursor is placed after the last character of the prefilled query. For "cat" the
         * selection is 3..3.
         */
        private fun initialState(query: String): SearchState.Loading {
            return SearchState.Loading(
                searchFieldValue = TextFieldValue(
                    text = query,
                    selection = TextRange(query.length, query.length)
                ),
                query = query,
                sorting = null,
                filters = null
            )
        }
    }

}
