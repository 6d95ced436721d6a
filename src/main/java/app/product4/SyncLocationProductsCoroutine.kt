/*
 * Builds the product screen state and keeps it current. It first shows a loading state and, for
 * authorized users, synchronizes location. Then, for each distinct city from the location flow, it
 * restarts one pipeline. That pipeline loads product details, merges cart contents and favorite
 * toggles into the variants, and joins the result with the joint-buying and similar-products pager
 * states. Every joined emission writes a new Content state with a suggestion slider and a
 * suggestion grid. All reads and writes go through viewModel.currentState, which must already hold
 * a ProductScreenState.
 */
package app.product4

import app.cart3.ProductsInCart
import app.core.Pager
import app.productdetail.state.ProductScreenState
import app.product5.Product
import app.product5.ProductBase
import app.product5.ProductVariantInChoseOptions
import app.product5.ProductVariants
import app.suggest.CartButtonState
import app.suggest.SuggestGridItemState
import app.suggest.SuggestGridRowItemState
import app.suggest.SuggestGridState
import app.suggest.SuggestProductState
import app.suggest.SuggestSliderItemState
import app.suggest.SuggestSliderState
import format.DayOfWeekConverter
import order.updates.FavoritesUpdateResult
import ru.midabex.app.feature_product.R
import ru.midabex.app.feature_product.screen.ProductViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Синхронизирует местоположение и при каждой смене города заново загружает
 * детали товара и рекомендации.
 */
class SyncLocationProductsCoroutine(private val viewModel: ProductViewModel) {

    /**
     * Maps a pager state to the response a section should show. Data and PageLoading keep their
     * current response, and Empty and Loading give null. A first-page failure reports the error
     * and gives null, which hides the section. A next-page failure reports the error but keeps the
     * pages already loaded.
     */
    private suspend fun queryResult(state: Pager.State<Product>): Pager.Response<Product>? {
        return when (state) {
            is Pager.State.Data -> state.response
            is Pager.State.Error -> when (val cause = state.cause) {
                is Pager.LoadFailure.FirstPageFailed -> {
                    viewModel.deps.errorHandler.handle(cause.throwable)
                    null
                }
                is Pager.LoadFailure.NewPageFailed -> {
                    viewModel.deps.errorHandler.handle(cause.throwable)
                    // Returning the earlier response means a failed next page does not clear items
                    // the user already sees.
                    state.response
                }
            }
            Pager.State.Empty, Pager.State.Loading -> null
            is Pager.State.PageLoading -> state.response
        }
    }


    /**
     * Suspends for as long as the location flow stays active, because collect() only returns when
     * it completes or an exception escapes.
     */
    suspend fun invoke() {
        // The cast throws ClassCastException if currentState is not a ProductScreenState, so one
        // must be set before invoke is called.
        val previousTitle: String = (viewModel.currentState as ProductScreenState).previousScreenTitle
        val brandName: String = (viewModel.currentState as ProductScreenState).brandName
        viewModel.currentState = ProductScreenState.Loading(previousTitle, brandName)

        // Only authorized users trigger synchronize; for everyone else, the repository's location
        // is read as it stands.
        val isAuthorized = viewModel.productDepsManager.isUserAuthorizedInteractor.isUserAuthorized()
        if (isAuthorized) {
            viewModel.productDepsManager.getLocationInteractor.synchronize()
        }

        val getLocationFlow = viewModel.productDepsManager.getLocationInteractor.locationRepository.getLocation()

        // distinctUntilChanged ignores location emissions that keep the same city. flatMapLatest
        // cancels the previous city's pipeline, including any detail load still pending.
        getLocationFlow.map { location -> location.city }.distinctUntilChanged()
            .flatMapLatest {
                // This side effect runs only while the combine below collects the flow. Each cart
                // emission also patches items already loaded in both pagers, which re-emit their
                // states and so reach the outer combine.
                val getProductsInCartFlow: Flow<List<ProductsInCart>> = viewModel.productDepsManager.productsInCartRepository.getProductsInCart().onEach { cartProducts: List<ProductsInCart> ->
                    viewModel.jointBuyingPager.transformItems { items -> items.map { it.withProductsInCart(cartProducts) } }
                    viewModel.similarLoaderPager.transformItems { items -> items.map { it.withProductsInCart(cartProducts) } }
                }

                val favoriteUpdates: Flow<FavoritesUpdateResult> = viewModel.productActionHandlers.favoriteActionsProvider.provide().onStart {
                    // combine waits for one value from every source, so this seed lets the screen
                    // render before any favorite action. Its id of -1 changes only a variant whose
                    // id is -1.
                    emit(FavoritesUpdateResult(-1, false))
                }

                // This cold flow runs once per city. It sets Loading and refreshes both pagers,
                // then emits the details fetched for args.index and args.blockType.
                val getProductDetailsFlow: Flow<ProductVariants> = flow {
                    val prevTitle: String = (viewModel.currentState as ProductScreenState).previousScreenTitle
                    val brandNameInner: String = (viewModel.currentState as ProductScreenState).brandName
                    viewModel.currentState = ProductScreenState.Loading(prevTitle, brandNameInner)
                    viewModel.jointBuyingPager.refresh()
                    viewModel.similarLoaderPager.refresh()
                    val args = viewModel.args
                    emit(viewModel.productDepsManager.getProductDetailsInteractor.invoke(args.index, args.blockType))
                }

                val combinedFlow: Flow<ProductVariants> = combine(
                    getProductDetailsFlow, getProductsInCartFlow, favoriteUpdates
                ) { productDetails: ProductVariants, cartProducts: List<ProductsInCart>, favoritesUpdate: FavoritesUpdateResult ->
                    val currentState: Any? = viewModel.currentState
                    val content: ProductScreenState.Content? = if (currentState is ProductScreenState.Content) currentState else null
                    val variants: List<ProductVariantInChoseOptions> = content?.product?.variants ?: productDetails.variants
                    val defaultVariantId: Int = content?.product?.currentVariantId ?: productDetails.currentVariantId
                    val newVariants: List<ProductVariantInChoseOptions> = variants.map { variant ->
                        val hasFavorite: Boolean
                        // Only the variant named by the latest favorite event is changed. That
                        // event is re-applied on every later cart emission, which is harmless
                        // because it repeats the same value.
                        if (variant.id == favoritesUpdate.productId) {
                            hasFavorite = favoritesUpdate.hasFavorites
                        } else {
                            hasFavorite = variant.hasFavorites
                        }
                        // Only the first cart entry with a matching productId is used. For
                        // example, if the cart holds id 7 with a cart count of 2 and no
                        // subscription, variant 7 gets countInCart 2, countInSubscription 0, a
                        // null subscriptionId and a null period.
                        val cartInfo = cartProducts.firstOrNull { productsInCart -> productsInCart.productId == variant.id }
                        val countInCart = cartInfo?.cart?.countInCart ?: 0
                        val cartProductId = cartInfo?.cart?.cartId
                        val countInSubscription = cartInfo?.subscription?.countInCart ?: 0
                        val subscriptionId = cartInfo?.subscription?.cartId
                        val subscriptionPeriod = cartInfo?.subscription?.period
                        variant.copy(
                            countInCart = countInCart,
                            cartProductId = cartProductId,
                            hasFavorites = hasFavorite,
                            countInSubscription = countInSubscription,
                            subscriptionId = subscriptionId,
                            subscriptionPeriod = subscriptionPeriod
                        )
                    }
                    // All other fields keep their values from the freshly loaded details.
                    productDetails.copy(currentVariantId = defaultVariantId, variants = newVariants)
                }

                // A StateFlow replays its current value at once, so this source never holds back
                // the combine below.
                val jointBuyingMapFlow: Flow<Pager.Response<Product>?> = viewModel.jointBuyingPager.stateFlow.asStateFlow().map { state: Pager.State<Product> ->
                    queryResult(state)
                }

                val similarMapFlow: Flow<Pager.Response<Product>?> = viewModel.similarLoaderPager.stateFlow.asStateFlow().map { state: Pager.State<Product> ->
                    queryResult(state)
                }

                // Emits whenever the product, the slider pager or the grid pager changes, and each
                // emission writes a whole new Content state.
                combine(
                    combinedFlow, jointBuyingMapFlow, similarMapFlow
                ) { productDetails: ProductVariants, sliderResponse: Pager.Response<Product>?, gridResponse: Pager.Response<Product>? ->

                    fun toSuggestProductState(product: ProductBase): SuggestProductState {
                        val optionValueId = product.currentOptionValueValueToDeeplinkValue
                        // A product without thumbnails gets an empty image path.
                        val path = product.thumbnails.firstOrNull() ?: ""
                        val discount = product.discount
                        // A discount value of 15 becomes "-15%". Without a discount, no badge text
                        // is set.
                        val discountText = if (discount != null) "-${discount.value}%" else null
                        val price = DayOfWeekConverter.formatPrice(product.price)
                        val priceStr = viewModel.resources.getString(R.string.product_price_starts_from, price)

                        // This exception escapes through collect() and ends invoke.
                        val productTitle = product.title
                            ?: throw IllegalStateException("Product with id:${product.id} have not title value")
                        val brandName2 = product.brandName
                        // For example, countInCart 2 with availableCount 5 gives Counter("2",
                        // true), while availableCount 2 gives Counter("2", false).
                        val cartState = if (product.countInCart > 0) {
                            val hasMoreAvailable = product.availableCount > product.countInCart
                            CartButtonState.Counter(product.countInCart.toString(), hasMoreAvailable)
                        } else {
                            CartButtonState.CartButtonIdle
                        }

                        return SuggestProductState(
                            productImage = path,
                            discount = discountText,
                            price = priceStr,
                            brand = brandName2,
                            title = productTitle,
                            variantName = optionValueId,
                            cartButtonState = cartState
                        )
                    }

                    // Both titles are read again at emission time so that they follow whatever
                    // state is current.
                    val previousTitleInner: String = (viewModel.currentState as ProductScreenState).previousScreenTitle
                    val brandNameInnerInner: String = (viewModel.currentState as ProductScreenState).brandName

                    val suggestSliderState: SuggestSliderState? = if (sliderResponse?.items?.isNotEmpty() == true) {
                        // getValue throws NoSuchElementException if a key is missing. The keys are
                        // only read when the response has items.
                        val title = sliderResponse.addition.getValue("suggest_slider_title")
                        val background = sliderResponse.addition.getValue("suggest_slider_background")
                        // Each suggestion is shown by its currently selected variant.
                        val products = sliderResponse.items.map { it.currentVariant }
                        val mappedItems: List<SuggestSliderItemState> = products.mapIndexed { index, product ->
                            SuggestSliderItemState(
                                id = product.id,
                                index = index,
                                product = toSuggestProductState(product)
                            )
                        }
                        SuggestSliderState(title = title, background = background, items = mappedItems)
                    } else null

                    val suggestGridState: SuggestGridState? = if (gridResponse?.items?.isNotEmpty() == true) {
                        val title = gridResponse.addition.getValue("suggest_grid_title")
                        val background = gridResponse.addition.getValue("suggest_grid_background")
                        // chunked(3) followed by the size filter drops a short last row. For
                        // example, 8 products give rows of 3, 3 and 2, so only two rows remain,
                        // with indexes 0 and 1.
                        val products = gridResponse.items.map { it.currentVariant }

                        // В сетку попадают только полные ряды из трёх товаров
                        val mappedRows = products.chunked(3).filter { it.size == 3 }.mapIndexed { index: Int, row: List<ProductBase> ->
                            val items = row.map { SuggestGridRowItemState(it.id, toSuggestProductState(it)) }
                            SuggestGridItemState(index = index, items = items)
                        }
                        // A grid can end up with no rows when fewer than three products arrive,
                        // even though the response itself is not empty.
                        SuggestGridState(title = title, background = background, items = mappedRows)
                    } else null

                    // The result is delivered by writing currentState, not by the flow's value.
                    viewModel.currentState = ProductScreenState.Content(
                        previousScreenTitle = previousTitleInner,
                        brandName = brandNameInnerInner,
                        product = productDetails,
                        topSuggestsSlider = suggestSliderState,
                        bottomSuggestsGrid = suggestGridState
                    )

                    // The flow emits Unit values, and collect() discards them.
                    Unit
                }
            }
            .collect()
    }
}
