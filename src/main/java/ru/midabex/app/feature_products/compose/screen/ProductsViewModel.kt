/*
 * Drives a catalog product list screen: a paged product list, a recommended-products slider shown
 * when the list comes back empty, and the sorting, filter, cart and favorite actions on both.
 * Loading starts in init with loadProducts, which fetches sorting, filters and categories, moves
 * the state to Content and then refreshes both pagers. The main pager's loader reads the chosen
 * sorting and filters back from that state. Flows from the filter, sorting, favorite and
 * cart-count producers either update the state or refresh the pagers, and a combine of both
 * pagers' states writes the list items into Content. UI events arrive through handleAction, which
 * calls the coordinator, sends an effect, or launches cart and favorite calls in viewModelScope.
 */
package ru.midabex.app.feature_products.compose.screen

import actions.PersistableAction
import analytics2.CatalogCategoryGoEvent
import analyticsevents.SuggestProductAddToCartEvent
import analyticsevents.SuggestProductClickEvent
import analyticsevents.SuggestProductCountChangeEvent
import app.analytics.keys.ScreenName
import androidx.lifecycle.viewModelScope
import coordinator.ProductsCallbacks
import app.product.ProductsFiltersNavArgs
import coroutines.id.JobPolicy
import kotlin.math.max
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.products.args.ProductArgs as ProductCardArgs
import app.products.args.ProductsListArgs
import app.products.args.SearchQueryArgs
import app.core.Pager
import app.product5.Product
import app.catalog.injection.CatalogProducers
import app.ui.state.Effect
import app.ui.state.FiltersState
import app.ui.state.SearchState
import productsui.SuggestProductsSlider
import app.ui.state.UiEvent
import app.ui.state.ListItem
import app.filters.FilterState
import productstate.ProductItemState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import productsui.findProduct
import productsui.indexOfProduct
import productsui.cartCount
import productsui.details
import productsui.id
import productsui.name
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType
import app.screen.ScreenDependencies
import app.selectitem.SelectItemNavArgs
import app.selectitem.SelectionItem
import app.selectitem.SelectionType
import app.placemark.ContextStringProvider
import app.base.viewmodel.BaseViewModel
import app.format.DayOfWeekConverter
import app.suggest.CartButtonState
import app.suggest.SuggestProductState
import app.suggest.SuggestSliderItemState
import app.suggest.SuggestSliderState

/**
 * The screen state starts as Loading from initialState and becomes Content or Error only through
 * loadProducts. Several handlers below assume Content, or at least loaded sorting and filters.
 */
class ProductsViewModel(
    private val args: ProductsListArgs,
    dependencies: ScreenDependencies,
    private val productsCoordinator: ProductsCallbacks,
    private val productsDepsManager: ProductsDepsManager,
    productsActions: CatalogProducers,
    private val resources: ContextStringProvider,
) : BaseViewModel<ProductsListArgs, UiEvent, SearchState, Effect>(
    initialState = initialState(args, resources),
    dependencies = dependencies
) {
    /**
     * Holds the latest event that is a PersistableAction, set before the event is handled;
     * getPendingAction hands it back.
     */
    private var lastAction: UiEvent? = null

    private fun updateState(state: SearchState) = setCurrentState(state)

    override val category: ScreenName = ScreenName.CatalogCard

    /**
     * Each page request uses the state as it is at load time. The sort id falls back from the
     * selected sorting to args.defaultOrderingId, and the loader throws if both are null. A single
     * args.productId is wrapped in a one-item list when no productIdList is given. The page's
     * count is the number of products actually returned, not the requested limit.
     */
    val pager: Pager<Product> = Pager(
        scope = viewModelScope,
        loader = { offset, limit ->
            val products = productsDepsManager.getCatalogProductsUseCase.invoke(
                args.categoryId,
                currentState.sorting?.selectedSorting?.id
                    ?: args.defaultOrderingId
                    ?: error("Can't find orderingId for catalog products"),
                currentState.filters?.items,
                offset,
                limit,
                args.promotion,
                args.productIdList ?: args.productId?.let { listOf(it) }
            )
            Pager.Page(products.totalCount, products.products.size, offset) to
                Pager.Response(products.products, emptyMap())
        }
    )

    /**
     * The total is forced to 0 when a page comes back empty, so an empty response ends paging
     * whatever total the server reports. Title and background travel in the response's extras
     * under the two keys that the slider flow in init reads back.
     */
    val suggestSliderPager: Pager<Product> = Pager(
        scope = viewModelScope,
        loader = { offset, limit ->
            val products = productsDepsManager.getSuggestProductsByTypeUseCase(
                type = SuggestProductsBlockType.CATALOG_RECOMMENDED,
                testGroup = null,
                isFirstSlide = 1,
                offset = offset,
                limit = limit
            )
            val pageInfo = Pager.Page(
                if (products.products.isEmpty()) 0 else products.totalCount,
                limit,
                products.page
            )
            val extras = mapOf(
                "suggest_slider_title" to products.title,
                "suggest_slider_background" to products.backgroundColor
            )
            pageInfo to Pager.Response(products.products, extras)
        },
        settings = Pager.Settings(1, 20)
    )

    init {
        // Runs first, so that Content with sorting and filters exists before the pagers' first
        // refresh inside it.
        loadProducts()

        // Only filter updates tagged "products_screen" are taken; that is the tag this screen
        // sends in OnFilterButtonClick. A selected count of 0 gives a null badge text, and 3 gives
        // "3".
        productsActions.filtersProducer.observe()
            .filterIsInstance<FilterState.UpdateFilters>().filter { update -> update.typeScreen == "products_screen" }
            .map { update -> FiltersState(update.filters, update.selectedCount.takeIf { it > 0 }?.toString()) }
            .onEach { filters ->
                val state = currentState
                // The filters are stored before the refresh because the pager's loader reads
                // currentState.filters. Outside Content the state is left alone, but the pager
                // still refreshes.
                if (state is SearchState.Content) {
                    updateState(state.copy(filters = filters))
                }
                pager.refresh()
            }
            .launchIn(viewModelScope)

        // Null counts and repeats of the same count are dropped, so the list reloads only when the
        // cart count actually changes.
        productsDepsManager.cartCountSource.observe()
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { pager.refresh() }
            .launchIn(viewModelScope)

        // Any pager state other than Data yields an empty extras map, so title and background
        // become null. distinctUntilChanged stops identical sliders from re-emitting into the
        // combine below.
        val suggestSlider = suggestSliderPager.state
            .map { pagerState -> (pagerState as? Pager.State.Data)?.response?.addition.orEmpty() }
            .map { extras ->
                SuggestProductsSlider(
                    title = extras["suggest_slider_title"] as? String,
                    background = extras["suggest_slider_background"] as? String,
                    products = suggestSliderPager.getItems()
                )
            }
            .distinctUntilChanged()
        // Runs whenever either pager changes state, and rewrites only the products of a Content
        // state.
        combine(pager.state, suggestSlider) { products, slider -> products to slider }
            .onEach { (products, slider) ->
                val state = currentState
                if (state is SearchState.Content) {
                    // Each loaded product becomes a list row. If there are none, a single slider
                    // row is shown only when the main pager reports Empty and the slider has
                    // products. For example, a category with zero products and eight suggestions
                    // gives one Suggest row. A still-loading empty list gives no rows.
                    updateState(state.copy(products = pager.getItems().map { ListItem.Product(ProductItemState(it, false, false), true) }
                        .ifEmpty { listOfNotNull(slider.takeIf { products is Pager.State.Empty && it.products.isNotEmpty() }?.let { ListItem.Suggest(it.toSliderState()) }) }))
                }
            }
            .launchIn(viewModelScope)

        // The sorting chosen in the pick-one sheet: the list reloads in it (app/products/viewmodel/SortingEventCollector,
        // SortingStateUpdater).
        productsActions.sortingProducer.observe()
            .filter { result -> result.selectionType == SelectionType.SORTING }
            .mapNotNull { result -> currentState.sorting?.let { s -> s.items.find { it.id == result.id }?.let { s.copy(selectedSorting = it) } } }
            .onEach { sorting -> (currentState as? SearchState.Content)?.let { updateState(it.copy(sorting = sorting)) }; pager.refresh() }
            .launchIn(viewModelScope)

        // A heart's change (sent before the request, and again undone when it fails) marks the product in the list and
        // the slider, as the search's FavoritesEventCollector does: a reload at it could answer before the server saved it.
        productsActions.updateProductFavoriteStateProducer.observe()
            .onEach { e -> listOf(pager, suggestSliderPager).forEach { p -> p.transformItems { items -> items.map { it.selectVariant(e.productId, e.hasFavorites) } } } }
            .launchIn(viewModelScope)

        // Unlike the subscription above, this one has no null or duplicate filtering, so every
        // emission reloads the slider.
        productsDepsManager.cartCountSource.observe()
            .onEach { suggestSliderPager.refresh() }
            .launchIn(viewModelScope)
    }

    /**
     * Events are recorded as the pending action, if persistable, before any branch runs. Unmatched
     * events fall through to else and do nothing.
     */
    override fun handleAction(action: UiEvent) {
        if (action is PersistableAction) {
            lastAction = action
        }
        when (action) {
            UiEvent.NavigateUp -> productsCoordinator.close()
            // Passes the current search text so the search screen opens with it.
            UiEvent.OnSearchClick -> productsCoordinator.userClickSearch(SearchQueryArgs(currentState.search))
            is UiEvent.SearchQuery -> updateState(
                when (val state = currentState) {
                    is SearchState.Content -> state.copy(search = action.query)
                    is SearchState.Error -> state.copy(search = action.query)
                    is SearchState.Loading -> state.copy(search = action.query)
                    is SearchState.Empty -> state.copy(search = action.query)
                }
            )

            // Resets to Loading with sorting, filters and categories cleared but keeps the title
            // and search. It then reruns the whole content load, which rebuilds Content and
            // refreshes both pagers.
            UiEvent.OnRefreshClick -> {
                updateState(
                    SearchState.Loading(
                        title = currentState.title,
                        previousScreenTitle = currentState.previousScreenTitle,
                        search = currentState.search,
                        sorting = null,
                        filters = null,
                        categories = emptyList()
                    )
                )
                // loadProducts uses the same job key and JobPolicy.SKIP as the initial load.
                loadProducts()
            }

            is UiEvent.SelectBrand -> {
                // The cast and first() both throw if the state is not Content or if no category
                // has the tapped id.
                val item = (currentState as SearchState.Content).categories.first { item ->
                    item.id == action.index
                }
                dependencies.analytics.dispatch(
                    CatalogCategoryGoEvent(item.id, item.name)
                )
                // Opens another list for the category, with this screen's title as its previous
                // title and no brand filter.
                productsCoordinator.userClickSaleItem(
                    ProductsListArgs(
                        previousScreenTitle = args.title,
                        title = item.name,
                        categoryId = item.id,
                        defaultOrderingId = item.defaultOrderingId,
                        brandIds = null
                    )
                )
            }

            UiEvent.OnFilterButtonClick -> {
                // Both checkNotNull calls throw until loadProducts has filled sorting and filters,
                // so the button must not act before content has loaded.
                val filters = checkNotNull(currentState.filters?.items)
                val cityId = productsDepsManager.locationInteractor.getLocation().cityOrDefault.id
                val sortingId = checkNotNull(currentState.sorting?.selectedSorting).id
                // The "products_screen" tag here is the one the filters flow in init filters on,
                // which is how the result comes back to this screen.
                sendEffect(
                    Effect.NavigationEffect(
                        ProductsFiltersNavArgs(
                            filters,
                            0,
                            emptyList(),
                            "products_screen",
                            args.categoryId,
                            cityId,
                            sortingId,
                            null,
                            null
                        )
                    )
                )
            }

            UiEvent.OnSortingButtonClick -> {
                val title = resources.getString(2131820877)
                val sorting = checkNotNull(currentState.sorting)
                // Marks as selected the item whose id matches the current selection. None is
                // marked if nothing is selected.
                val items = sorting.items.map { item ->
                    SelectionItem(
                        title = item.title,
                        id = item.id,
                        isSelected = item.id == sorting.selectedSorting?.id
                    )
                }
                val navArgs = SelectItemNavArgs(
                    title = title,
                    items = items,
                    selectionType = SelectionType.SORTING
                )
                // SelectionType.SORTING is what the sorting flow in init matches when the choice
                // comes back.
                sendEffect(Effect.MessageEffect(navArgs))
            }

            UiEvent.LoadNextPage -> {
                // The pager's loader then requests the next page with the state's current sorting
                // and filters.
                pager.loadMore()
            }

            is UiEvent.OnPlusClick -> {
                val productId = action.productId
                val deliveryType = action.deliveryType
                // The cart call runs detached from this handler. Nothing here touches the pager;
                // only the cartCountSource subscriptions in init reload the list and slider.
                viewModelScope.launch {
                    productsDepsManager.cartInteractor.increase(productId, deliveryType)
                }
            }

            is UiEvent.OnAddToCartClick -> {
                val productId = action.productId
                val deliveryType = action.deliveryType
                // The job key has no product id, so all add-to-cart taps share one job key under
                // JobPolicy.SKIP.
                launchJob(viewModelScope, "add_to_cart_job", JobPolicy.SKIP, {
                    productsDepsManager.cartInteractor.add(productId, deliveryType)
                })
            }

            is UiEvent.OnCountChange -> {
                val count = action.count
                val deliveryType = action.deliveryType
                val productId = action.productId
                // The count from the event is sent as is; no clamping happens here, unlike the
                // slider's minus.
                viewModelScope.launch {
                    productsDepsManager.cartInteractor.setCount(productId, count, deliveryType)
                }
            }

            is UiEvent.OnProductClick -> {
                // The card title is a fixed string resource, not the product name.
                val title = resources.getString(2131820982)
                productsCoordinator.openProductCard(
                    ProductCardArgs(title, action.productId, action.productName)
                )
            }

            is UiEvent.OnFavoriteClick -> {
                val productId = action.productId
                val isFavorite = action.isFavorite
                // RESTART cancels an in-flight favorite change for the same product, so only the
                // latest toggle state is sent.
                launchJob(viewModelScope, "set_favorites_job_$productId", JobPolicy.RESTART, {
                    productsDepsManager.favoritesInteractor.setFavorite(productId, isFavorite)
                })
            }

            is UiEvent.OnMinusClick -> {
                val productId = action.productId
                val deliveryType = action.deliveryType
                viewModelScope.launch {
                    productsDepsManager.cartInteractor.decrease(productId, deliveryType)
                }
            }

            is UiEvent.OnProductRemoved -> {
                val productId = action.productId
                // Drops the product from the loaded items locally, without a reload.
                pager.transformItems { items -> items.filterNot { product: Product -> product.id == productId } }
            }

            UiEvent.FetchSuggestSliderNextPage -> {
                suggestSliderPager.loadMore()
            }

            is UiEvent.OnSuggestPlusClick -> {
                val productId = action.productId
                // findProduct is called without runCatching here, unlike the slider's add-to-cart
                // branch.
                val product = suggestSliderPager.findProduct(productId).details
                // The event reports the count before the change. For a cartCount of 2, it reports
                // 2 while the cart is set to 3.
                dependencies.analytics.dispatch(
                    SuggestProductCountChangeEvent(
                        productId,
                        "catalog_recommended",
                        suggestSliderPager.indexOfProduct(productId),
                        "+",
                        product.cartCount
                    )
                )
                viewModelScope.launch {
                    productsDepsManager.cartInteractor.setCount(productId, product.cartCount + 1)
                }
            }

            is UiEvent.OnSuggestAddToCartClick -> {
                val productId = action.productId
                // A product that is missing from the slider, such as after a reload, yields null
                // and the tap is ignored without analytics.
                val product = runCatching { suggestSliderPager.findProduct(productId) }.getOrNull()
                if (product != null) {
                    dependencies.analytics.dispatch(
                        SuggestProductAddToCartEvent(
                            productId,
                            suggestSliderPager.indexOfProduct(productId),
                            "catalog_recommended"
                        )
                    )
                    viewModelScope.launch {
                        productsDepsManager.cartInteractor.add(product, productId)
                    }
                }
            }

            is UiEvent.OnSuggestProductClick -> {
                val productId = action.productId
                val product = suggestSliderPager.findProduct(productId).details
                val type = SuggestProductsBlockType.CATALOG_RECOMMENDED
                dependencies.analytics.dispatch(
                    SuggestProductClickEvent(
                        productId,
                        suggestSliderPager.indexOfProduct(productId),
                        "catalog_recommended"
                    )
                )
                // The card opens under this list's title and category, tagged with the slider's
                // block type.
                productsCoordinator.openProductCard(
                    ProductCardArgs(args.title, productId, product.name, args.categoryId, suggestBlockType = type)
                )
            }

            // The slider's heart asks for the other state than its card's; as with the add, a product missing
            // from the slider (a tap while it reloads) is ignored.
            is UiEvent.SuggestToggleFavorite -> runCatching { suggestSliderPager.findProduct(action.productId) }.getOrNull()
                ?.let { handleAction(UiEvent.OnFavoriteClick(it.id, !it.productBaseInfo.hasFavorites)) }

            is UiEvent.OnSuggestMinusClick -> {
                val productId = action.productId
                val product = suggestSliderPager.findProduct(productId).details
                // Clamps at zero, so a count of 0 stays 0 and a count of 3 becomes 2.
                val count = max(product.cartCount - 1, 0)
                dependencies.analytics.dispatch(
                    SuggestProductCountChangeEvent(
                        productId,
                        "catalog_recommended",
                        suggestSliderPager.indexOfProduct(productId),
                        "-",
                        product.cartCount
                    )
                )
                viewModelScope.launch {
                    productsDepsManager.cartInteractor.setCount(productId, count)
                }
            }
            else -> Unit
        }
    }

    /**
     * Fetches sorting, filters and categories for the category and brands, then builds Content
     * with no products. On failure it stores Error, keeping the sorting and filters from the
     * current state.
     */
    private fun loadProducts() {
        launchJob(
            viewModelScope,
            "filters_and_content_job",
            JobPolicy.SKIP,
            {
                val content = productsDepsManager.getCatalogContentUseCase(args.categoryId, args.brandIds, args.defaultOrderingId)
                updateState(
                    SearchState.Content(
                        title = currentState.title,
                        previousScreenTitle = currentState.previousScreenTitle,
                        search = currentState.search,
                        sorting = content.sorting,
                        filters = content.filters,
                        categories = content.categories,
                        products = emptyList()
                    )
                )
                // Must follow the Content update. The loader reads sorting and filters from the
                // state, and the combine in init writes products only into Content.
                pager.refresh()
                // Both pagers (app/products/viewmodel/ProductsFetchCoroutine): the slider shows while the list is empty.
                suggestSliderPager.refresh()
            },
            { error ->
                updateState(
                    SearchState.Error(
                        title = currentState.title,
                        previousScreenTitle = currentState.previousScreenTitle,
                        search = currentState.search,
                        sorting = currentState.sorting,
                        filters = currentState.filters,
                        categories = emptyList(),
                        error = error
                    )
                )
            }
        )
    }

    /** The slider's cards, mapped as the product card's suggest blocks map theirs (ProductViewModel.toSuggestProductState). */
    private fun SuggestProductsSlider.toSliderState() = SuggestSliderState(title.orEmpty(), background.orEmpty(), products.mapIndexed { index, product ->
        val base = product.productBaseInfo
        // A missing thumbnail becomes an empty string, and a discount of 15 becomes "-15%". With 2
        // in the cart and 5 available, the counter shows "2" with plus enabled. With 5 of 5, plus
        // is disabled. A count of 0 shows the plain cart button.
        SuggestSliderItemState(base.id, index, SuggestProductState(base.thumbnails.firstOrNull() ?: "", product.discount?.let { "-${it.value}%" },
            DayOfWeekConverter.formatPrice(base.price, ""), base.brandName, product.title, base.variantTitle,
            if (base.countInCart > 0) CartButtonState.Counter(base.countInCart.toString(), base.availableCount > base.countInCart) else CartButtonState.CartButton,
            base.hasFavorites))
    })

    /**
     * Returns the last persistable event seen by handleAction, or null if there was none.
     */
    override fun getPendingAction(): UiEvent? =
        lastAction

    /**
     * Clears the shared filters cache. Because it is a suspend function, the caller must invoke it
     * from a coroutine.
     */
    suspend fun onClose() {
        productsDepsManager.filtersCache.clear()
    }

    companion object {
        /**
         * The title comes from args unless brand ids are given, in which case a fixed string
         * resource is used instead. Search starts empty, and sorting and filters stay null until
         * loadProducts fills them.
         */
        private fun initialState(
            args: ProductsListArgs,
            resources: ContextStringProvider
        ) = SearchState.Loading(
            title = if (args.brandIds == null) args.title else resources.getString(2131820858),
            previousScreenTitle = args.previousScreenTitle,
            search = "",
            sorting = null,
            filters = null,
            categories = emptyList()
        )
    }

    /**
     * Builds a view model for the given list arguments; the other constructor parameters are
     * supplied by the implementation.
     */
    interface Factory {
        fun create(args: ProductsListArgs): ProductsViewModel
    }
}
