package ru.midabex.app.feature_product.screen

import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import analyticsext.putIfNotNull
import analyticsext.toAnalyticsParams
import androidx.lifecycle.viewModelScope
import auth.AuthRequiredAction
import app.base.viewmodel.BaseViewModel
import app.cart3.DeliveryType2
import app.screen.ScreenDependencies
import events.CartTakeEvent
import events.CartTakeParams
import analytics2.ChoiceEvent
import analytics2.PassThroughEvent
import analytics2.RecommendAmountMoreLessEvent
import analytics2.RecommendCardGoEvent
import analytics2.RecommendCartTakeEvent
import events.ScrollEvent
import events.ShareEvent
import jobs.LaunchStrategy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.products.args.SuggestProductsBlockArgs
import app.core.Pager
import productcontract.ProductEffect
import app.productdetail.state.ProductEvent
import app.productdetail.state.ProductScreenState
import productcontract.contentOrNull
import app.productdetails.ProductDetailsDependencies
import app.productdetails.ProductFavoriteActions
import app.product3.ProductFlowDependencies
import productflow.ProductScreen
import app.product5.Product
import app.product5.ProductDetails
import app.placemark.ContextStringProvider
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType
import app.analytics.keys.ScreenName

class ProductViewModel(
    private val args: SuggestProductsBlockArgs,
    dependencies: ScreenDependencies,
    private val productDepsManager: ProductDetailsDependencies,
    private val productCoordinator: ProductFlowDependencies,
    private val productActionHandlers: ProductFavoriteActions,
    private val resources: ContextStringProvider,
) : BaseViewModel<
    ProductScreenState,
    ProductEvent,
    ProductEffect
>(
    ProductScreenState.Loading(args.categoryName, args.productName),
    dependencies
) {

    // Holds the last auth-gated event and is never reset here, so it stays non-null once set.
    private var pendingAuthAction: ProductEvent? = null

    override val category: ScreenName = ScreenName.Card

    override val pendingAction get() = pendingAuthAction

    // Loads 20 items per page, requesting the next page when 5 items remain.
    private val jointBuyingPager = Pager(
        scope = viewModelScope,
        loader = { page: Int, perPage: Int ->
            val payload = productDepsManager.getSuggestProductsByTypeUseCase(
                SuggestProductsBlockType.JOINT_BUYING,
                args.productId,
                1,
                page,
                perPage
            )
            val totalCount = if (payload.products.isEmpty()) 0 else payload.totalCount
            Pair(
                Pager.Page(
                    totalItems = totalCount,
                    perPage = perPage,
                    currentPage = payload.page,
                ),
                Pager.Response(
                    data = payload.products,
                    meta = mapOf(
                        "suggest_slider_title" to payload.title,
                        "suggest_slider_background" to payload.backgroundColor
                    )
                )
            )
        },
        settings = Pager.Settings(
            perPage = 20,
            prefetchDistance = 5,
        )
    )

    // Loads 18 items per page, which is divisible by the block type's 3, with the same 5-item
    // prefetch.
    private val similarPager = Pager(
        scope = viewModelScope,
        loader = { page: Int, perPage: Int ->
            val payload = productDepsManager.getSuggestProductsByTypeUseCase(
                SuggestProductsBlockType.SIMILAR,
                args.productId,
                3,
                page,
                perPage
            )
            val totalCount = if (payload.products.isEmpty()) 0 else payload.totalCount
            Pair(
                Pager.Page(
                    totalItems = totalCount,
                    perPage = perPage,
                    currentPage = payload.page,
                ),
                Pager.Response(
                    data = payload.products,
                    meta = mapOf(
                        "suggest_grid_title" to payload.title,
                        "suggest_grid_background" to payload.backgroundColor
                    )
                )
            )
        },
        settings = Pager.Settings(
            perPage = 18,
            prefetchDistance = 5,
        )
    )

    init {
        val params = ParamsBuilder()
        // Opening the card is reported once per view model, with the source screen only when it is
        // known.
        params.put(args.productId, "productId")
        params.putIfNotNull("sourceScreen", args.sourceScreen?.analyticsName)
        dependencies.analyticsExecutor.dispatch(
            PassThroughEvent("card.open", AnalyticsParams(params.values.toMap()))
        )
        // The same key and SKIP strategy are used by OnProductRetry, so a retry tap while the
        // first load is still running starts no second job. Location is synced before details are
        // fetched, so the details come back for the synced location.
        launchJob(
            scope = viewModelScope,
            key = "sync_location_then_get_product_details_job",
            strategy = LaunchStrategy.SKIP,
            block = {
                productDepsManager.syncLocation()
                setState(productDepsManager.getProductDetails(args.productId))
            },
            onError = { error -> setState(ProductScreenState.Error(error)) },
        )
    }

    override fun onAction(action: ProductEvent) {
        // Any auth-gated event is remembered before it is dispatched. filterAuthSuccessfulAction
        // only lets a successful auth result through while an action is pending.
        if (action is AuthRequiredAction) {
            pendingAuthAction = action
        }
        when (action) {
            ProductEvent.OnNavigationIconClick -> sendEffect(ProductEffect.NavigateUp)

            is ProductEvent.OnIndexClick -> sendEffect(ProductEffect.NavigateToIndex(action.index))

            is ProductEvent.OnUrlClick -> {
                productCoordinator.productFlowCoordinator.openVideo(action.url)
            }

            // This must keep the key used in init so the two loads never run side by side.
            ProductEvent.OnProductRetry -> launchJob(
                scope = viewModelScope,
                key = "sync_location_then_get_product_details_job",
                strategy = LaunchStrategy.SKIP,
                block = {
                    productDepsManager.syncLocation()
                    setState(productDepsManager.getProductDetails(args.productId))
                },
                onError = { error -> setState(ProductScreenState.Error(error)) },
            )

            ProductEvent.OnOpenCatalogClick -> productCoordinator
                .productFlowCoordinator
                .openCatalog()

            is ProductEvent.OnVariantSelect -> {
                // This handler opens the image viewer at the given index rather than switching
                // variants. Nothing happens when there is no content or no images.
                val product = getProduct(currentStateSafe)
                if (product != null) {
                    val images = product.images
                    if (images != null) {
                        productCoordinator.productFlowCoordinator.openImages(images.map { it.url }, action.index)
                    }
                }
            }

            ProductEvent.OnFavoriteClick -> {
                val product = getProduct(currentStateSafe)
                if (product != null) {
                    launchInScope(viewModelScope) {
                        productDepsManager.toggleFavorite(product)
                    }
                }
            }

            is ProductEvent.OnPackageClick -> {
                // When the state has no content, the unchanged state is set back. Otherwise the
                // selected variant becomes the tapped one, after analytics has been sent with the
                // tapped id.
                var state = currentStateSafe
                val content = state.contentOrNull()
                if (content != null) {
                    val variants = content.variants
                    val params = ParamsBuilder()
                    params.put(action.variantId, "productId")
                    // The screen's own args.productId is reported as defaultVariantId, with the
                    // tapped variant as productId.
                    params.put(args.productId, "defaultVariantId")
                    params.put(variants.parentId, "parentId")
                    dependencies.analyticsExecutor.dispatch(
                        ChoiceEvent("card.package.card.take", AnalyticsParams(params.values.toMap()))
                    )
                    state = content.copy(variants = variants.copy(selectedVariantId = action.variantId))
                }
                setState(state)
            }

            ProductEvent.OnPackagesScroll -> {
                val content = currentStateSafe.contentOrNull()
                if (content != null) {
                    val variants = content.variants
                    val params = ParamsBuilder()
                    // The reported product id is the currently selected variant, which can differ
                    // from args.productId once a package is picked.
                    params.put(variants.selectedDetails().id, "productId")
                    params.put(args.productId, "defaultVariantId")
                    params.put(variants.parentId, "parentId")
                    dependencies.analyticsExecutor.dispatch(
                        ScrollEvent("card.package.scroll", AnalyticsParams(params.values.toMap()))
                    )
                }
            }

            is ProductEvent.OnCartIncreaseClick -> {
                val product = getProduct(currentStateSafe)
                if (product != null) {
                    launchInScope(viewModelScope) {
                        productDepsManager.cartInteractor.increase(product.toCartProduct(), action.cartType)
                    }
                }
            }

            ProductEvent.OnProductCartClick -> onProductCartClicked(DeliveryType2.BASE)

            ProductEvent.OnExpressCartClick -> onProductCartClicked(DeliveryType2.EXPRESS)

            is ProductEvent.OnCartQuantityChange -> {
                val product = getProduct(currentStateSafe)
                if (product != null) {
                    launchInScope(viewModelScope) {
                        productDepsManager.cartInteractor.changeQuantity(
                            product.toCartProduct(),
                            action.quantity,
                            action.cartType
                        )
                    }
                }
            }

            is ProductEvent.OnCartDecreaseClick -> {
                val product = getProduct(currentStateSafe)
                if (product != null) {
                    launchInScope(viewModelScope) {
                        productDepsManager.cartInteractor.decrease(product.toCartProduct(), action.cartType)
                    }
                }
            }

            ProductEvent.OnArticleCopyClick -> {
                val product = getProduct(currentStateSafe)
                if (product != null) {
                    val article = product.article
                    if (article != null) {
                        sendEffect(ProductEffect.CopyToClipboard(article))
                        // The message fires only when the article is present, together with the
                        // clipboard effect.
                        productActionHandlers.messageHandler.showMessage("Артикул скопирован")
                    }
                }
            }

            ProductEvent.OnShareClick -> {
                val product = getProduct(currentStateSafe)
                if (product != null) {
                    val link = product.shareLink
                    if (link != null) {
                        val params = ParamsBuilder()
                        params.put(product.id, "productId")
                        params.putString("link", link)
                        dependencies.analyticsExecutor.dispatch(
                            ShareEvent("link.share", AnalyticsParams(params.values.toMap()))
                        )
                        // Shared text is "brand name", a newline, then the link. A share tap
                        // without a link sends neither analytics nor the effect.
                        sendEffect(ProductEffect.ShareText(product.brand + " " + product.name + "\n" + link))
                    }
                }
            }

            ProductEvent.OnJointBuyingLoadMore -> jointBuyingPager.loadNext()

            is ProductEvent.OnJointBuyingPlusClick -> {
                val productId = action.productId
                // findSuggestItem throws NoSuchElementException when the id is absent from the
                // loaded pages, and nothing here catches it.
                val info = findSuggestItem(jointBuyingPager, productId).base
                dependencies.analyticsExecutor.dispatch(
                    RecommendAmountMoreLessEvent(
                        productId,
                        "joint_buying",
                        getSuggestItemPosition(jointBuyingPager, productId),
                        "+",
                        info.cartQuantity
                    )
                )
                viewModelScope.launch {
                    // The new quantity is computed from the cached pager item, not from a fresh
                    // cart read. Two quick taps before the item refreshes both send cartQuantity +
                    // 1, not +2.
                    productDepsManager.cartQuantityInteractor.setQuantity(info.toCartProduct(), info.cartQuantity + 1)
                }
            }

            is ProductEvent.OnJointBuyingCartClick -> {
                val productId = action.productId
                // The lookup is wrapped so a cart tap on an item no longer in the pager's list is
                // dropped silently. The plus, minus and product-click handlers call
                // findSuggestItem directly and will throw instead.
                val item = runCatching { findSuggestItem(jointBuyingPager, productId) }.getOrNull()
                if (item != null) {
                    dependencies.analyticsExecutor.dispatch(
                        RecommendCartTakeEvent(
                            productId,
                            getSuggestItemPosition(jointBuyingPager, productId),
                            "joint_buying"
                        )
                    )
                    viewModelScope.launch {
                        productDepsManager.cartInteractor.addToCart(item.base.toCartProduct(), null, 1)
                    }
                }
            }

            is ProductEvent.OnJointBuyingProductClick -> {
                val product = getProduct(currentStateSafe)
                if (product != null) {
                    val productId = action.productId
                    val info = findSuggestItem(jointBuyingPager, productId).base
                    dependencies.analyticsExecutor.dispatch(
                        RecommendCardGoEvent(
                            productId,
                            getSuggestItemPosition(jointBuyingPager, productId),
                            "joint_buying"
                        )
                    )
                    // The new screen gets this product's name as its category name and the
                    // suggested item's name as its title.
                    productCoordinator.router.navigateTo(
                        ProductScreen(
                            SuggestProductsBlockArgs(
                                categoryName = product.name,
                                productId = productId,
                                productName = info.name,
                                suggestBlockType = SuggestProductsBlockType.JOINT_BUYING,
                            )
                        )
                    )
                }
            }

            is ProductEvent.OnJointBuyingMinusClick -> {
                val productId = action.productId
                val info = findSuggestItem(jointBuyingPager, productId).base
                // The decrement is clamped at zero, so a minus tap at quantity 0 sends 0 again
                // rather than -1. Analytics still reports the quantity from before the tap.
                val quantity = maxOf(info.cartQuantity - 1, 0)
                dependencies.analyticsExecutor.dispatch(
                    RecommendAmountMoreLessEvent(
                        productId,
                        "joint_buying",
                        getSuggestItemPosition(jointBuyingPager, productId),
                        "-",
                        info.cartQuantity
                    )
                )
                viewModelScope.launch {
                    productDepsManager.cartQuantityInteractor.setQuantity(info.toCartProduct(), quantity)
                }
            }

            ProductEvent.OnSimilarLoadMore -> similarPager.loadNext()

            is ProductEvent.OnSimilarPlusClick -> {
                val productId = action.productId
                val info = findSuggestItem(similarPager, productId).base
                dependencies.analyticsExecutor.dispatch(
                    RecommendAmountMoreLessEvent(
                        productId,
                        "similar",
                        getSuggestItemPosition(similarPager, productId),
                        "+",
                        info.cartQuantity
                    )
                )
                viewModelScope.launch {
                    productDepsManager.cartQuantityInteractor.setQuantity(info.toCartProduct(), info.cartQuantity + 1)
                }
            }

            is ProductEvent.OnSimilarCartClick -> {
                val productId = action.productId
                val item = runCatching { findSuggestItem(similarPager, productId) }.getOrNull()
                if (item != null) {
                    dependencies.analyticsExecutor.dispatch(
                        RecommendCartTakeEvent(
                            productId,
                            getSuggestItemPosition(similarPager, productId),
                            "similar"
                        )
                    )
                    viewModelScope.launch {
                        productDepsManager.cartInteractor.addToCart(item.base.toCartProduct(), null, 1)
                    }
                }
            }

            is ProductEvent.OnSimilarProductClick -> {
                val product = getProduct(currentStateSafe)
                if (product != null) {
                    val productId = action.productId
                    val info = findSuggestItem(similarPager, productId).base
                    dependencies.analyticsExecutor.dispatch(
                        RecommendCardGoEvent(
                            productId,
                            getSuggestItemPosition(similarPager, productId),
                            "similar"
                        )
                    )
                    productCoordinator.router.navigateTo(
                        ProductScreen(
                            SuggestProductsBlockArgs(
                                categoryName = product.name,
                                productId = productId,
                                productName = info.name,
                                suggestBlockType = SuggestProductsBlockType.SIMILAR,
                            )
                        )
                    )
                }
            }

            is ProductEvent.OnSimilarMinusClick -> {
                val productId = action.productId
                val info = findSuggestItem(similarPager, productId).base
                // Clamped at zero for the same reason as the joint-buying minus: a tap at 0 sets
                // 0, never a negative quantity.
                val quantity = maxOf(info.cartQuantity - 1, 0)
                dependencies.analyticsExecutor.dispatch(
                    RecommendAmountMoreLessEvent(
                        productId,
                        "similar",
                        getSuggestItemPosition(similarPager, productId),
                        "-",
                        info.cartQuantity
                    )
                )
                viewModelScope.launch {
                    productDepsManager.cartQuantityInteractor.setQuantity(info.toCartProduct(), quantity)
                }
            }
        }
    }

    override fun filterAuthSuccessfulAction(flow: Flow<Boolean>): Flow<Boolean> {
        // A true auth result passes only when some action is waiting. A successful login with
        // nothing pending is dropped.
        return flow.filter { pendingAuthAction != null && it }
    }

    fun onProductCartClicked(cartType: DeliveryType2) {
        // Nothing happens, including analytics, until the details have loaded.
        val product = getProduct(currentStateSafe) ?: return
        launchInScope(viewModelScope) {
            val analyticsExecutor = dependencies.analyticsExecutor
            val productId = product.id
            // Authorization is checked inside the coroutine so it can suspend; the result only
            // feeds analytics and does not block adding to the cart.
            val isAuthorized = productDepsManager.authInteractor.isAuthorized()
            analyticsExecutor.dispatch(
                CartTakeEvent(
                    "catalog.card.cart.take",
                    CartTakeParams(
                        productId,
                        isAuthorized,
                        product.isAvailable,
                        cartType.value,
                        args.position,
                        args.categoryName
                    ).toAnalyticsParams()
                )
            )
            // A base delivery adds exactly one unit. Express delivery goes through expressManager,
            // which reports a cart conflict, unavailability, or success; on success the quantity
            // is set to 1.
            if (cartType == DeliveryType2.BASE) {
                productDepsManager.cartInteractor.addToCart(product.toCartProduct(), null, 1)
            } else {
                productDepsManager.expressManager.addToExpressCart(
                    product.id,
                    { sendEffect(ProductEffect.ShowExpressCartConflict(product.id)) },
                    { sendEffect(ProductEffect.ShowExpressUnavailable(product.id)) },
                    { productDepsManager.cartQuantityInteractor.setQuantity(product.toCartProduct(), 1) }
                )
            }
        }
    }

    fun getProduct(state: ProductScreenState): ProductDetails? {
        // Returns null while loading or on error, or when contentOrNull yields nothing.
        return state.contentOrNull()?.variants?.selectedDetails()
    }

    fun findSuggestItem(pager: Pager<Product>, productId: Int): Product {
        // Throws NoSuchElementException when no loaded item has this id. The first match wins if
        // an id appears twice.
        return pager.items.first { it.base.id == productId }
    }

    // 1-based position of the item in the suggestion block
    fun getSuggestItemPosition(pager: Pager<Product>, productId: Int): Int {
        val items = pager.items
        // Position is 1-based: the first matching item at list index 2 gives 3. If no item has
        // this id, first throws NoSuchElementException before indexOf runs.
        return items.indexOf(items.first { it.base.id == productId }) + 1
    }

    override suspend fun onClear() {
        // Express state is cleared before the base class tears down.
        productDepsManager.expressManager.clear()
        super.onClear()
    }

    interface Factory {
        fun create(args: SuggestProductsBlockArgs): ProductViewModel
    }
}
