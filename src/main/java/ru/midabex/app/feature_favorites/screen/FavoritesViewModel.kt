/*
 * Drives the favorites screen. A Pager loads favorite products one page at a time and wraps each
 * in a FavoriteProductItem, and a pager state observer turns pager states into FavoritesState
 * values. The init block also subscribes to location changes, cart changes and favorite-flag
 * updates, which either refresh the pager or patch variant flags in the shown list. handleAction
 * sends UI events to navigation callbacks, to cart continuations launched in viewModelScope, to
 * search and refresh state changes, or to pager calls. Cart actions need the content state and are
 * dropped in any other state, and all subscriptions end with viewModelScope.
 */
package ru.midabex.app.feature_favorites.screen

import actionhandler.EventSource
import actionhandler.UpdateFavoriteState
import app.analytics.keys.ScreenName
import app.base.viewmodel.BaseViewModel
import app.cart4.CartInteractors
import app.core.Pager
import app.favorites.coroutines.FavoritesNavArgs
import app.favorites.coroutines.CartVariantMapper
import app.favorites.coroutines.ObserveFavoritesEventErrorHandler
import app.favorites.coroutines.ObserveLocationCollector
import app.favorites.coroutines.PagerStateObserver
import app.favorites.coroutines.favoriteAddToCartContinuation
import app.favorites.coroutines.favoriteEditCartCountContinuation
import app.favorites.coroutines.favoriteIconClickContinuation
import app.favorites.coroutines.favoriteProductCartContinuation
import app.favorites.coroutines.favoriteRemoveFromCartContinuation
import app.favorites.items.distinctKey
import app.navigation.fragments2.FragmentCallbacks
import app.placemark.ContextStringProvider
import app.products.args.ProductArgs
import app.products.args.SearchQueryArgs
import app.screen.ScreenDependencies
import favorites2.FavoritesState
import favorites2.FavoriteEvent
import favorites2.FavoriteProductItem
import favorites2.FavoriteNavigation
import order.updates.FavoritesUpdateResult
import productstate.ProductItemState
import app.product5.FavoriteProducts
import app.product5.Product
import app.product5.ProductBase as ProductVariant
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Holds the favorites screen state, starting from Loading, and owns the pager plus the
 * subscriptions that feed it; collaborators reach the cart, location and favorites interactors
 * through favoritesDepsManager.
 */
class FavoritesViewModel(
    internal val args: FavoritesNavArgs,
    dependencies: ScreenDependencies,
    internal val favoritesDepsManager: CartInteractors,
    private val favoritesCoordinator: FragmentCallbacks,
    @UpdateFavoriteState private val updateProductFavoriteStateAction: EventSource<FavoritesUpdateResult>,
    private val resourceManager: ContextStringProvider
) : BaseViewModel<FavoritesNavArgs, FavoriteEvent, FavoritesState, FavoriteNavigation>(
    initialState = FavoritesState.Loading(),
    dependencies = dependencies
) {

    override val category = ScreenName.Favorite

    /**
     * Each load asks the favorites interactor for one page and keeps its total count, count and
     * page number as Pager.Page. It maps every product to a list item, then removes items that
     * share a distinctKey.
     */
    internal val pager = Pager(
        scope = viewModelScope,
        loader = { page: Int, pageSize: Int ->
            val favorites: FavoriteProducts = favoritesDepsManager.favoritesInteractor.getFavorites(page, pageSize)
            val pageInfo = Pager.Page(favorites.totalCount, favorites.count, favorites.page)
            val showDiscount = true // the city (CityInfo) carries no discount setting
            favorites.products.map { product ->
                val uiState = ProductItemState(
                    product = product,
                    isButtonsDescriptionVisible = showDiscount,
                    isLoading = false
                )
                // keep the variant selection flag of an item that is already shown
                val previousState = currentState as? FavoritesState.FavoritesContent
                // The flag is copied from the first shown item whose product contains this
                // product's current variant; with no content state, no match or no current variant
                // (looked up as 0), it is false.
                val isSelectionChanged = previousState
                    ?.favorites
                    ?.find { it.productItemState.product.containsVariant(product.currentVariantId ?: 0) }
                    ?.isDefaultVariantSelectionChanged
                    ?: false
                FavoriteProductItem(
                    productItemState = uiState,
                    isDefaultVariantSelectionChanged = isSelectionChanged
                )
            }.distinctBy { it.distinctKey() }.let { favorites ->
                val response = Pager.Response(
                    items = favorites,
                    addition = mapOf()
                )
                // The loader returns the page info paired with the items, and the response carries
                // an empty addition map.
                pageInfo to response
            }
        }
    )

    init {
        // drop(1) skips the first emitted location, so only later location changes reach
        // ObserveLocationCollector.
        favoritesDepsManager.locationInteractor.repository.observeLocation()
            .drop(1)
            .onEach(ObserveLocationCollector(this))
            .launchIn(viewModelScope)

        // Each pager state maps onto the screen's state: loading, error, the list, or the empty state.
        pager.state
            .onEach(PagerStateObserver(this)::invoke)
            .launchIn(viewModelScope)

        // Every cart emission reloads the favorites so that cart counts on the items follow the
        // cart; once catch handles an error the flow has completed, so later cart changes no
        // longer trigger refreshes.
        favoritesDepsManager.cartInteractor.observeCartProducts()
            .onEach { pager.refresh() }
            .catch { error -> dependencies.exceptionHandler.showError(error) }
            .launchIn(viewModelScope)

        // Each favorite-state update patches the flag of the matching variant in the shown list
        // instead of reloading it.
        updateProductFavoriteStateAction.observe()
            .onEach { update ->
                updateVariantFavoriteState(currentState, update.productId, update.hasFavorites)
            }
            .catch(ObserveFavoritesEventErrorHandler(this))
            .launchIn(viewModelScope)
    }

    /**
     * Cart-related events read the current state once; if it is not content, asContent returns
     * null, let does not run and the event is ignored.
     */
    override fun handleAction(action: FavoriteEvent) {
        when (action) {
            FavoriteEvent.OnBackClick -> favoritesCoordinator.onBack()

            is FavoriteEvent.OnProductClick -> favoritesCoordinator.openProduct(
                ProductArgs(
                    resourceManager.getString(2131820965),
                    action.productId,
                    action.brandName
                )
            )

            is FavoriteEvent.OnFavoriteAddToCartClick -> asContent(currentState)?.let { state ->
                viewModelScope.launch { favoriteAddToCartContinuation(state, action.productId, action.type) }
            }

            is FavoriteEvent.OnFavoriteEditCartCount -> asContent(currentState)?.let { state ->
                viewModelScope.launch { favoriteEditCartCountContinuation(state, action.productId, action.type, action.count) }
            }

            is FavoriteEvent.OnFavoriteIconClick -> viewModelScope.launchTracked({
                favoriteIconClickContinuation(action.productId, action.hasFavorites)
            })

            is FavoriteEvent.OnFavoriteProductCartClick -> asContent(currentState)?.let { state ->
                viewModelScope.launchTracked({ favoriteProductCartContinuation(state, action.productId, action.type) })
            }

            is FavoriteEvent.OnFavoriteRemoveFromCartClick -> asContent(currentState)?.let { state ->
                viewModelScope.launch { favoriteRemoveFromCartContinuation(state, action.productId, action.type) }
            }

            FavoriteEvent.OnEmptyFavoritesButtonClick -> favoritesCoordinator.openCatalog()

            // searchValue exists on every state variant, so search opens with the typed value
            // whatever the screen currently shows.
            FavoriteEvent.OnSearchClick -> favoritesCoordinator.openSearch(
                SearchQueryArgs(currentState.searchValue)
            )

            is FavoriteEvent.OnSearchValueChange -> setCurrentState(
                when (val state = currentState) {
                    is FavoritesState.Error -> state.copy(searchValue = action.value)
                    is FavoritesState.FavoritesContent -> state.copy(searchValue = action.value)
                    is FavoritesState.FavoritesEmptyContent -> state.copy(searchValue = action.value)
                    is FavoritesState.Loading -> state.copy(searchValue = action.value)
                }
            )

            is FavoriteEvent.OnFavoriteVariantClick -> pager.transformItems(
                CartVariantMapper(action.productId)
            )

            // Asks the pager for the page after those already loaded.
            FavoriteEvent.OnLoadNextPage -> pager.loadMore()

            // isRefreshing is set on whichever state is current before the reload;
            // contentWithFavorites clears it when new content is built.
            FavoriteEvent.OnPullToRefresh -> {
                setCurrentState(
                    when (val state = currentState) {
                        is FavoritesState.Error -> state.copy(isRefreshing = true)
                        is FavoritesState.FavoritesContent -> state.copy(isRefreshing = true)
                        is FavoritesState.FavoritesEmptyContent -> state.copy(isRefreshing = true)
                        is FavoritesState.Loading -> state.copy(isRefreshing = true)
                    }
                )
                pager.refresh()
            }

            // Retry and update are handled the same way as a cart change: a pager refresh.
            FavoriteEvent.OnRetryLoadingClick -> pager.refresh()

            FavoriteEvent.OnUpdateClick -> pager.refresh()

            FavoriteEvent.OnStartScreen -> pager.refresh() // the cart's first emission (init) comes before the pager listens
        }
    }

    /**
     * The favorites cache is emptied when this view model is cleared, before the base class runs
     * its own cleanup.
     */
    override fun onCleared() {
        favoritesDepsManager.favoritesCache.clear()
        super.onCleared()
    }

    /**
     * If the state is already content, its other fields are kept, isRefreshing becomes false and
     * the list is replaced. Otherwise a fresh content state is built from the previous screen
     * title in args and the state's search value. For example, Loading with search value "tea"
     * becomes content carrying "tea" and the new list.
     */
    internal fun contentWithFavorites(
        state: FavoritesState,
        favorites: List<FavoriteProductItem>
    ): FavoritesState.FavoritesContent {
        val content = asContent(state)
        return content?.copy(isRefreshing = false, favorites = favorites)
            ?: FavoritesState.FavoritesContent(
                args.previousScreenTitle,
                state.searchValue,
                favorites = favorites
            )
    }

    /**
     * Resolves the product holding variantId, then that variant; first throws
     * NoSuchElementException if no product contains it or if the product's variant list (null read
     * as empty) lacks that id.
     */
    internal fun findVariant(content: FavoritesState.FavoritesContent, variantId: Int): ProductVariant =
        findProductByVariant(content, variantId).variants.orEmpty().first { it.id == variantId }

    // falls back to the given state when no content is shown
    fun updateVariantFavoriteState(state: FavoritesState, variantId: Int, isFavorite: Boolean) {
        // Each shown item is rebuilt: variants whose id equals variantId get hasFavorites set to
        // isFavorite, the others are kept, and a null variant list stays null. For example,
        // variantId 7 with isFavorite false clears the flag only on variant 7, in every product
        // that lists it.
        val content = asContent(currentState)
        val newState = if (content != null) {
            content.copy(
                favorites = content.favorites.map { item ->
                    val itemState = item.productItemState
                    val product = itemState.product
                    val variants = product.variants?.map { variant ->
                        if (variant.id == variantId) variant.copy(hasFavorites = isFavorite) else variant
                    }
                    item.copy(productItemState = itemState.copy(product = product.copy(variants = variants)))
                }
            )
        } else {
            state
        }
        setCurrentState(newState)
    }

    private fun asContent(state: FavoritesState): FavoritesState.FavoritesContent? =
        state as? FavoritesState.FavoritesContent

    /**
     * Returns the first listed product that contains the variant; first throws
     * NoSuchElementException if none does, so callers must pass an id present in the content.
     */
    internal fun findProductByVariant(content: FavoritesState.FavoritesContent, variantId: Int): Product =
        content.favorites
            .first { it.productItemState.product.containsVariant(variantId) }
            .productItemState
            .product

    /**
     * Builds a view model from navigation args alone, so the other constructor parameters must be
     * supplied by the implementation.
     */
    interface Factory {
        fun create(args: FavoritesNavArgs): FavoritesViewModel
    }
}
