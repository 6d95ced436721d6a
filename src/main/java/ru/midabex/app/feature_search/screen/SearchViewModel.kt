/*
 * Drives a product search results screen. SearchState holds the text field, the query, the sorting
 * and the filters, and a Pager fills the results list by calling the search products use case with
 * those values. The init block subscribes to location, pager state, cached cart products, favorite
 * updates, sorting selections and filter results, and passes each value to a search4 handler that
 * gets this view model. handleAction turns each CatalogIntent into a state change, a router call,
 * a one-shot SearchEvent, a pager call or a launched job. The pager writes lastLoaded when page
 * one loads, and the filters navigation and handlers read it back through searchQuery.
 */
package ru.midabex.app.feature_search.screen

import analytics2.DropListTakeEvent
import analytics2.SearchParams
// left out: import analyticsparams.toAnalyticsParams (declared nowhere; analyticsext.toAnalyticsParams takes CartTakeParams)
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.analytics.keys.ScreenName
import actions.PersistableAction as ViewAction
import app.base.viewmodel.BaseViewModel
import app.catalog2.CatalogInteractors
import app.catalog2.CatalogProducers
import app.core.Pager
import app.placemark.ContextStringProvider
import app.product.ProductsFiltersNavArgs
import app.product5.Product
import app.products.args.SearchQueryArgs
import app.products.args.ProductArgs as SuggestProductsBlockArgs
import app.screen.ScreenDependencies
import app.search.CatalogIntent
import app.search.SearchEvent
import app.search.SearchState
import app.selectitem.SelectItemNavArgs
import app.selectitem.SelectionItem
import app.selectitem.SelectionType
import app.ui.search.SearchRouter
import coroutines.id.JobPolicy
// left out: import errors.FiltersErrorHandler (declared nowhere in any version; search4.ErrorHandler stands in below)
import events.FilterEventsFlow
import filters.FiltersResultFlow
import java.time.Instant
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.midabex.app.R
import mapper.mergeItems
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

/**
 * The starting state comes from args.query. Sorting and filters start as null, so the filter and
 * sorting button intents throw from checkNotNull until something in state sets them.
 */
class SearchViewModel(
    args: SearchQueryArgs,
    dependencies: ScreenDependencies,
    private val searchDepsManager: CatalogInteractors,
    internal val router: SearchRouter,
    searchActions: CatalogProducers,
    private val resources: ContextStringProvider
) : BaseViewModel<SearchQueryArgs, CatalogIntent, SearchState, SearchEvent>(
    initialState = initialState(args.query),
    dependencies = dependencies
) {

    /**
     * Builds a view model for given SearchQueryArgs, whose query becomes the initial text and
     * query of the Loading state.
     */
    interface Factory {

        fun search(args: SearchQueryArgs): SearchViewModel
    }

    // Последнее выполненное действие типа ViewAction
    private var lastAction: CatalogIntent? = null

    // Параметры первой страницы последнего поискового запроса
    @Volatile
    private var lastLoaded: SearchQuery? = null

    override val category: ScreenName = ScreenName.CatalogSearchCard

    /** The names the search4 actions reach the use cases, the pager and the last query by. */
    internal val catalogInteractors get() = searchDepsManager
    /**
     * events and filterEvents both return the same pager instance, so handlers using either name
     * act on the one Pager behind the results list.
     */
    internal val events get() = pager
    /**
     * Null until a first page has loaded. After that it holds the record built in the pager
     * loader, which later pages leave untouched.
     */
    internal val searchQuery get() = lastLoaded
    internal val filterEvents get() = pager

    /**
     * Properties initialise in declaration order, so pager must stay above the init block that
     * subscribes to pager.state. The loader reads currentState at each call, so a changed query,
     * sorting or filter only affects pages loaded after the change.
     */
    private val pager: Pager<Product> = Pager(viewModelScope, { page, pageSize ->
        val systemClock = Instant.now().toEpochMilli()
        val query = currentState.query
        // Read before lastLoaded is replaced, so the new record carries the previous record's
        // filter forward, and it is null on the very first load.
        val searchId = lastLoaded?.filter
        // A null sorting or null filters passes null for that argument, and the sorting id is sent
        // as a string.
        val products = searchDepsManager.getSearchProductsUseCase.searchProducts(
            page,
            pageSize,
            query,
            currentState.sorting?.selectedSorting?.id?.toString(),
            currentState.filters?.items
        )
        // Only the first page replaces lastLoaded. Loading page 3 of the same query keeps the
        // record from page 1 with its total count and start time.
        if (page == INITIAL_PAGE) {
            lastLoaded = SearchQuery(products.totalCount, systemClock, query, searchId)
        }
        // Page gets the total count, the size of this page's list and the page number, and the
        // response carries the products with an empty map.
        Pair(
            Pager.Page(products.totalCount, products.products.size, page),
            Pager.Response(products.products, emptyMap())
        )
    })

    // Блок с инициализацией потоков
    init {
        // Each location emission builds a fresh LocationObserver around this view model. The
        // collection runs in viewModelScope and ends when that scope is cancelled, as do all
        // collections below.
        searchDepsManager.getLocationInteractor.locationRepository.observeLocation()
            .onEach { LocationObserver(this).invoke(it) }
            .launchIn(viewModelScope)
        pager.state
            .onEach { PagerObserver(this).invoke(it) }
            .launchIn(viewModelScope)

        // catch sits after onEach, so an error from the use case flow, from mergeItems or from the
        // cart handler reaches CartProductsErrorCoroutine with the collector and the throwable.
        // After that the flow stops emitting.
        searchDepsManager.getCachedProductsFlowUseCase().map { it.mergeItems() }
            .onEach { ObserveCartProductsCoroutine(this).collect(it) }
            .catch { CartProductsErrorCoroutine(this@SearchViewModel)(this, it) }
            .launchIn(viewModelScope)
        searchActions.updateProductFavoriteStateProducer.observe()
            .onEach { FavoritesEventCollector(this).invoke(it) }
            .launchIn(viewModelScope)
        // Selection events go through SelectionEventsFlow and then SortingSelectionFlow, and both
        // wrappers get this view model, before SortingChangeHandler runs as the onEach action.
        SortingSelectionFlow(SelectionEventsFlow(searchActions.selectionProducer.flow(), this), this)
        .onEach(SortingChangeHandler(this))
        .launchIn(viewModelScope)
        // Filter results pass through FilterEventsFlow and FiltersResultFlow before
        // FiltersEventHandler receives them.
        FiltersResultFlow(FilterEventsFlow(1, searchActions.filtersProducer.flow()))
        .onEach(FiltersEventHandler(this))
        .launchIn(viewModelScope)
    }


    /**
     * The body is empty, so the call returns at once without suspending or touching any state.
     */
    override suspend fun awaitAuthRecovery() {
        // The products cache is cleared during auth recovery.
        // left out: searchDepsManager.productsCache.clear() (CatalogInteractors has no productsCache; no products cache is declared)
    }


    @Suppress("LongMethod")
    override fun handleAction(action: CatalogIntent) {
        // Only intents that are also ViewAction are recorded, so getPendingAction keeps returning
        // the previous one while other intents are handled.
        if (action is ViewAction) {
            lastAction = action
        }

        // Выбор действий в зависимости от action
        when (action) {

            is CatalogIntent.OnTextChanged -> {
                // Each of the four SearchState variants copies in the new TextFieldValue, so the
                // variant stays the same and the query field is not changed by typing alone.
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
                block = { SearchProductCartClickedAction(this@SearchViewModel, action.position, action.type)() }
            )

            is CatalogIntent.OnBrandSelected -> {
                // Analytics are sent only once a first page has loaded. Navigation below happens
                // either way.
                // left out: (analytics2.SearchParams takes searchString, quantityOfProducts, productPosition, productId, queryUid, searchTime; no toAnalyticsParams for it; SearchQuery has no totalCount/searchId; OnBrandSelected carries no itemId) lastLoaded?.let { searchQuery ->
                    // left out: val content = requireNotNull(currentState as? SearchState.Content) {
                        // left out: "Can't find product with id:${action.itemId}, current Search screen state isn't Content"
                    // left out: }
                    // left out: val products = content.products
                    // left out: val productPreview = products.first {
                        // left out: it.product.containsVariant(action.itemId)
                    // left out: }
                    // left out: dependencies.analytics.dispatch(
                        // left out: DropListTakeEvent(
                            // left out: "search.catalog.card.go",
                            // left out: params = SearchParams(
                                // left out: searchString = searchQuery.query,
                                // left out: count = searchQuery.totalCount,
                                // left out: index = products.indexOf(productPreview).plus(1),
                                // left out: variantId = action.itemId,
                                // left out: searchId = searchQuery.searchId,
                                // left out: stamp = searchQuery.timestamp
                            // left out: ).toAnalyticsParams()
                        // left out: )
                    // left out: )
                // left out: }
                router.showResults(
                    args = SuggestProductsBlockArgs(
                        categoryName = resources.getString(R.string.suggest_feed_only_suitable_products),
                        productId = action.position,
                        productName = action.brandName
                    )
                )
            }
            is CatalogIntent.OnFavoriteToggled -> {
                // The job key includes the position, so favorite jobs for different items are
                // tracked apart. For example, position 3 always uses set_favorites_job_3 under
                // RESTART.
                launchJob(
                    viewModelScope,
                    "set_favorites_job_${action.position}",
                    JobPolicy.RESTART,
                    { SearchProductFavoriteClickedAction(this@SearchViewModel, action.position, action.isFavorite)() }
                )
            }
            is CatalogIntent.OnTypeRemoved -> viewModelScope.launch(
                block = { SearchProductRemoveFromCartAction(this@SearchViewModel, action.position, action.type)() }
            )

            is CatalogIntent.OnRangeSelected -> viewModelScope.launch(
                block = { SearchProductCartCountChangedAction(this@SearchViewModel, action.from, action.type, action.to)() }
            )

            is CatalogIntent.OnRemoveItem -> {
                // Removes the item by transforming the pager's loaded items with a VariantResolver
                // for the position, with no new request.
                pager.transformItems(
                    VariantResolver(action.position)
                )
            }

            CatalogIntent.LoadNextPage -> {
                // The next page comes from the loader above with the state as it is now.
                pager.loadMore()
            }

            CatalogIntent.OnFilterButtonClick -> {
                // Throws IllegalStateException when filters or its items are null. The same holds
                // for sorting and selectedSorting just below.
                val filter = checkNotNull(currentState.filters?.items)
                // The current city's id, or the default city's when there is none, is passed on to
                // the filters screen.
                val locationId = searchDepsManager.getLocationInteractor.getLocation().cityOrDefault.id
                val selectedSorting = checkNotNull(currentState.sorting?.selectedSorting)
                // The navigation arguments are the filter items, 0, an empty list, the
                // SEARCH_SCREEN tag, null, the location id, the sorting id, the current query and
                // the filter from lastLoaded, which is null before any first page.
                sendEffect(
                    SearchEvent.SuggestionClick(
                        suggestion = ProductsFiltersNavArgs(
                            filter,
                            0,
                            emptyList(),
                            "SEARCH_SCREEN",
                            null,
                            locationId,
                            selectedSorting.id,
                            currentState.query,
                            lastLoaded?.filter
                        )
                    )
                )
            }
            CatalogIntent.OnRefreshClick -> {
                // The key is fixed and the policy is SKIP, so each refresh shares one key. Errors
                // go to ErrorHandler rather than to the caller.
                launchJob(
                    viewModelScope,
                    "filters_and_sorting_job",
                    JobPolicy.SKIP,
                    { FetchFiltersAndSortingCoroutine(this@SearchViewModel).fetch(this) },
                    onError = ErrorHandler(this) // left out: FiltersErrorHandler(1, this) (declared nowhere)
                )
            }

            CatalogIntent.OnSortingButtonClick -> {
                val title = resources.getString(R.string.filter_search_by)
                // Throws if sorting was never set. A null selectedSorting is allowed here, unlike
                // in the filter button branch.
                val sorting = checkNotNull(currentState.sorting)
                val openSelectItemDialog =
                    SelectItemNavArgs(
                        title,
                        sorting.items.map {
                            // An option is marked selected when its id equals the selected
                            // sorting's id. With no selection, none is marked.
                            SelectionItem(
                                it.id,
                                it.title,
                                it.id == sorting.selectedSorting?.id
                            )
                        },
                        SelectionType.SORTING
                    )


                // The dialog arguments leave as a one-shot effect, so the screen opens the
                // selection dialog and the result comes back through selectionProducer.
                sendEffect(
                    SearchEvent.ProductOpen(product = openSelectItemDialog)
                )


            }
            CatalogIntent.OnNavigationIconClick -> {
                router.closeSearch()
            }

            // Runs the search for the typed text under a fixed key with SKIP, and ErrorHandler
            // gets any failure.
            CatalogIntent.OnImeSearchClick -> launchJob(
                viewModelScope,
                "search_request_job",
                JobPolicy.SKIP,
                { ImeSearchClickedAction(this@SearchViewModel).invoke() },
                onError = ErrorHandler(this)
            )

            CatalogIntent.OnGoToCatalogButtonClick -> {
                router.openSearch()
            }

            is CatalogIntent.OnTypeLongClicked -> launchJob(
                viewModelScope,
                "add_to_cart_job",
                JobPolicy.SKIP,
                { SearchProductAddToCartAction(this@SearchViewModel, action.position, action.type)() }
            )
            CatalogIntent.OnNothingFoundAnnotationClick -> {
                // A tap on the nothing-found note only asks the screen to focus the search field,
                // and state is unchanged.
                sendEffect(
                    SearchEvent.FocusOnSearch
                )
            }
            CatalogIntent.OnHelpIconClick -> {
                // The help handler is called with the launched coroutine scope, under a fixed key
                // with SKIP.
                launchJob(
                    viewModelScope,
                    "help_job",
                    JobPolicy.SKIP,
                    { HelpButtonHandler(this@SearchViewModel)(this) }
                )
            }
        }
    }

    /**
     * Returns the last ViewAction intent handled, or null if none has been handled yet.
     */
    override fun getPendingAction(): CatalogIntent? = lastAction

    private companion object {
        /**
         * The page number that makes the loader replace lastLoaded.
         */
        private const val INITIAL_PAGE: Int = 1

        /**
         * The cursor is placed at the end of the query. For "milk" the selection is TextRange(4,
         * 4).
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
