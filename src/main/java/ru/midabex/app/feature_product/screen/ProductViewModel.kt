/*
 * Drives one product card screen. It starts in Loading, loads the product details (syncing
 * location first for signed-in users) and then keeps the shown variants and two suggestion blocks
 * in step with the cart, favorite results and two pagers. User events go through handleAction,
 * which emits one-shot effects, hands navigation to the flow coordinator or router, or launches
 * cart and favorite edits. Those edits write nothing into state here; their results reach the
 * screen through the flows that followCartCounts combines. Most interactions also dispatch
 * analytics events built from the args and the current variant.
 */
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
import coroutines.id.JobPolicy as LaunchStrategy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.products.args.ProductArgs as SuggestProductsBlockArgs
import app.core.Pager
import productcontract.ProductEffect
import app.productdetail.state.ProductEvent
import app.productdetail.state.ProductScreenState
import app.productdetail.state.asContent as contentOrNull
import app.productdetails.ProductDetailsDependencies
import app.productdetails.ProductFavoriteActions
import app.product3.ProductFlowDependencies
import productflow.ProductScreen
import app.product5.Product
import app.product5.ProductDetails
import app.placemark.ContextStringProvider
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType
import app.analytics.keys.ScreenName
import mapper.mergeItems
import app.format.DayOfWeekConverter
import app.product5.ProductBase
import app.suggest.CartButtonState
import app.suggest.SuggestGridItemState
import app.suggest.SuggestGridRowItemState
import app.suggest.SuggestGridState
import app.suggest.SuggestProductState
import app.suggest.SuggestSliderItemState
import app.suggest.SuggestSliderState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onEach
import order.updates.FavoritesUpdateResult

/**
 * Holds the state for one product screen. The args supply the product id, the category and product
 * names used by the Loading, Content and Error states, the suggest block type passed to the
 * details request, and the position and source screen that go into analytics.
 */
class ProductViewModel(
    private val args: SuggestProductsBlockArgs,
    dependencies: ScreenDependencies,
    private val productDepsManager: ProductDetailsDependencies,
    private val productCoordinator: ProductFlowDependencies,
    private val productActionHandlers: ProductFavoriteActions,
    private val resources: ContextStringProvider,
) : BaseViewModel<
    SuggestProductsBlockArgs,
    ProductEvent, ProductScreenState,
    ProductEffect
>(
    ProductScreenState.Loading(args.categoryName, args.productName),
    dependencies
) {

    // Holds the last handled event that implements AuthRequiredAction. getPendingAction returns
    // it, and filterAuthSuccessfulAction gates on it. A later event of that kind overwrites the
    // earlier one.
    private var pendingAuthAction: ProductEvent? = null

    override val category: ScreenName = ScreenName.Card

    override fun getPendingAction() = pendingAuthAction

    // Loads the joint-buying slider 20 items per page; the use case gets 1 here as its third
    // argument, where the similar block passes 3. A page with no products reports totalCount 0
    // whatever the payload says. The addition map carries the title and background under keys that
    // followCartCounts reads back with getValue, so the two places must use the same key strings
    // or getValue throws.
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
                    totalCount = totalCount,
                    size = perPage,
                    step = payload.page,
                ),
                Pager.Response(
                    items = payload.products,
                    addition = mapOf(
                        "suggest_slider_title" to payload.title,
                        "suggest_slider_background" to payload.backgroundColor
                    )
                )
            )
        },
        settings = Pager.Settings(
            pageSize = 20,
        )
    )

    // Uses the same loader shape for the similar grid, with its own addition keys and a page size
    // of 18. Because 18 is a multiple of three, the grid's full-row filter in followCartCounts
    // drops nothing as long as every loaded page is full.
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
                    totalCount = totalCount,
                    size = perPage,
                    step = payload.page,
                ),
                Pager.Response(
                    items = payload.products,
                    addition = mapOf(
                        "suggest_grid_title" to payload.title,
                        "suggest_grid_background" to payload.backgroundColor
                    )
                )
            )
        },
        settings = Pager.Settings(
            pageSize = 18,
        )
    )

    init {
        val params = ParamsBuilder()
        // ParamsBuilder.put takes the value first and the key second, while putIfNotNull and
        // putString take the key first. sourceScreen is left out entirely when it is null.
        params.put(args.productId, "productId")
        params.putIfNotNull("sourceScreen", args.sourceScreen?.analyticsName)
        dependencies.analytics.dispatch(
            PassThroughEvent("card.open", AnalyticsParams(params.values.toMap()))
        )
        // The details request starts only after synchronize returns, and synchronize runs only for
        // authorized users. followCartCounts is called in the same job after Content is set,
        // because its combine returns early while no Content exists. Any throw in the block,
        // including from synchronize, replaces the state with Error carrying the cause.
        launchJob(
            scope = viewModelScope,
            id = "sync_location_then_get_product_details_job",
            policy = LaunchStrategy.SKIP,
            block = {
                if (productDepsManager.isUserAuthorizedInteractor.isUserAuthorized()) productDepsManager.getLocationInteractor.synchronize()
                setCurrentState(ProductScreenState.Content(args.categoryName, args.productName, productDepsManager.getProductDetailsInteractor(args.productId, args.suggestBlockType), null, null))
                followCartCounts()
            },
            onError = { error -> setCurrentState(ProductScreenState.Error(args.categoryName, args.productName, error)) },
        )
    }

    override fun handleAction(action: ProductEvent) {
        // The pending action is recorded before the when, so it is kept even for events that the
        // branches below ignore.
        if (action is AuthRequiredAction) {
            pendingAuthAction = action
        }
        // Events with no branch fall through to else and do nothing.
        when (action) {
            ProductEvent.OnNavigationIconClick -> sendEffect(ProductEffect.NavigateUp)

            is ProductEvent.OnIndexClick -> sendEffect(ProductEffect.NavigateToIndex(action.index))

            is ProductEvent.OnUrlClick -> {
                productCoordinator.productFlowCoordinator.openVideo(action.url)
            }

            // Retry repeats the init load under the same job id and policy: location sync, then
            // Content, then cart following.
            ProductEvent.OnProductRetry -> launchJob(
                scope = viewModelScope,
                id = "sync_location_then_get_product_details_job",
                policy = LaunchStrategy.SKIP,
                block = {
                    if (productDepsManager.isUserAuthorizedInteractor.isUserAuthorized()) productDepsManager.getLocationInteractor.synchronize()
                    setCurrentState(ProductScreenState.Content(args.categoryName, args.productName, productDepsManager.getProductDetailsInteractor(args.productId, args.suggestBlockType), null, null))
                    followCartCounts()
                },
                onError = { error -> setCurrentState(ProductScreenState.Error(args.categoryName, args.productName, error)) },
            )

            ProductEvent.OnOpenCatalogClick -> productCoordinator
                .productFlowCoordinator
                .openCatalog()

            is ProductEvent.OnVariantSelect -> {
                // Opens the current variant's image URLs in a gallery starting at action.index.
                // Nothing happens when there is no Content or the variant has no images.
                val product = getProduct(getCurrentState())
                if (product != null) {
                    val images = product.images
                    if (images != null) {
                        productCoordinator.productFlowCoordinator.openImages(images.map { it.url }, action.index)
                    }
                }
            }

            ProductEvent.OnFavoriteClick -> {
                // Requests the opposite of the current favorite flag. State is not changed here;
                // the shown flag changes when followCartCounts receives a favorite result for this
                // variant's id.
                val product = getProduct(getCurrentState())
                if (product != null) {
                    viewModelScope.launchTracked({
                        productDepsManager.setFavoritesStateInteractor(product.id, !product.hasFavorites)
                    })
                }
            }

            is ProductEvent.OnPackageClick -> {
                // Switches the shown variant to action.variantId. The analytics event sends the
                // chosen variant as productId and the screen's own product id as defaultVariantId.
                // Without Content, the unchanged state is set again.
                var state = getCurrentState()
                val content = state.contentOrNull()
                if (content != null) {
                    val variants = content.product
                    val params = ParamsBuilder()
                    params.put(action.variantId, "productId")
                    params.put(args.productId, "defaultVariantId")
                    params.put(variants.parentId, "parentId")
                    dependencies.analytics.dispatch(
                        ChoiceEvent("card.package.card.take", AnalyticsParams(params.values.toMap()))
                    )
                    state = content.copy(product = variants.copy(currentVariantId = action.variantId))
                }
                setCurrentState(state)
            }

            ProductEvent.OnVariantScroll -> {
                // Sends scroll analytics for whichever variant is current, with the same parent
                // and default ids as the package choice.
                val content = getCurrentState().contentOrNull()
                if (content != null) {
                    val variants = content.product
                    val params = ParamsBuilder()
                    params.put(variants.findCurrentVariant().id, "productId")
                    params.put(args.productId, "defaultVariantId")
                    params.put(variants.parentId, "parentId")
                    dependencies.analytics.dispatch(
                        ScrollEvent("card.package.scroll", AnalyticsParams(params.values.toMap()))
                    )
                }
            }

            is ProductEvent.OnCartIncreaseClick -> {
                // The base and express carts are edited separately, each with its own cart line id
                // and count; the new count is the current one plus one, so 2 in the base cart
                // becomes 3. The line id may be null while the variant is not in that cart, since
                // followCartCounts clears it then.
                val product = getProduct(getCurrentState())
                if (product != null) {
                    viewModelScope.launchTracked({
                        if (action.cartType == DeliveryType2.BASE) productDepsManager.editCartUseCase.editCart(product.id, product.cartProductId, product.countInCart + 1, null) else productDepsManager.expressCartInteractor.editExpressCart(product.id, product.expressCartProductId, product.countInExpressCart + 1)
                    })
                }
            }

            ProductEvent.OnProductCartClick -> onProductCartClicked(DeliveryType2.BASE)

            ProductEvent.OnProductExpressCartClick -> onProductCartClicked(DeliveryType2.EXPRESS)

            is ProductEvent.OnCartQuantityChange -> {
                // Sets the chosen cart to action.quantity as given, with no clamping here.
                val product = getProduct(getCurrentState())
                if (product != null) {
                    viewModelScope.launchTracked({
                        if (action.cartType == DeliveryType2.BASE) productDepsManager.editCartUseCase.editCart(
                            product.id, product.cartProductId,
                            action.quantity, null
                        ) else productDepsManager.expressCartInteractor.editExpressCart(product.id, product.expressCartProductId, action.quantity)
                    })
                }
            }

            is ProductEvent.OnCartDecreaseClick -> {
                // The decrease is floored at zero, so a count of 0 stays 0 instead of becoming -1.
                val product = getProduct(getCurrentState())
                if (product != null) {
                    viewModelScope.launchTracked({
                        if (action.cartType == DeliveryType2.BASE) productDepsManager.editCartUseCase.editCart(product.id, product.cartProductId, maxOf(product.countInCart - 1, 0), null) else productDepsManager.expressCartInteractor.editExpressCart(product.id, product.expressCartProductId, maxOf(product.countInExpressCart - 1, 0))
                    })
                }
            }

            ProductEvent.OnVariantVendorCodeClick -> {
                // Copies the vendor code and posts a confirmation message. Nothing happens when
                // the current variant has no vendor code.
                val product = getProduct(getCurrentState())
                if (product != null) {
                    val article = product.vendorCode
                    if (article != null) {
                        sendEffect(ProductEffect.CopyToClipboard(article))
                        productActionHandlers.successActionConsumer.post("Артикул скопирован")
                    }
                }
            }

            ProductEvent.OnProductShareClick -> {
                // Sharing needs a link. The text is brand, a space, the title, a newline and the
                // link, so brand A and title B give "A B" with the link on the next line.
                val product = getProduct(getCurrentState())
                if (product != null) {
                    val link = product.link
                    if (link != null) {
                        val params = ParamsBuilder()
                        params.put(product.id, "productId")
                        params.putString("link", link)
                        dependencies.analytics.dispatch(
                            ShareEvent("link.share", AnalyticsParams(params.values.toMap()))
                        )
                        sendEffect(ProductEffect.ShareText(product.brandName + " " + product.title + "\n" + link))
                    }
                }
            }

            // Asks the slider pager for its next page; the result reaches the screen through
            // jointBuyingPager.state in followCartCounts.
            ProductEvent.FetchSuggestSliderNextPage -> jointBuyingPager.loadMore()

            is ProductEvent.OnJointBuyingPlusClick -> {
                // findSuggestItem throws when the id is not among the pager's loaded items, and
                // this branch does not catch that. The analytics count is the one before the
                // change, and the cart gets that count plus one.
                val productId = action.productId
                val info = findSuggestItem(jointBuyingPager, productId).productBaseInfo
                dependencies.analytics.dispatch(
                    RecommendAmountMoreLessEvent(
                        productId,
                        "joint_buying",
                        getSuggestItemPosition(jointBuyingPager, productId),
                        "+",
                        info.countInCart
                    )
                )
                viewModelScope.launch {
                    productDepsManager.editCartUseCase.editCart(info.id, info.cartProductId, info.countInCart + 1, null)
                }
            }

            is ProductEvent.OnJointBuyingCartClick -> {
                val productId = action.productId
                // Unlike the plus, minus and product-click branches, this one tolerates a missing
                // item through runCatching and then does nothing. The item is added with quantity
                // 1.
                val item = runCatching { findSuggestItem(jointBuyingPager, productId) }.getOrNull()
                if (item != null) {
                    dependencies.analytics.dispatch(
                        RecommendCartTakeEvent(
                            productId,
                            getSuggestItemPosition(jointBuyingPager, productId),
                            "joint_buying"
                        )
                    )
                    viewModelScope.launch {
                        productDepsManager.addToCartUseCase(item.toCartProduct(productId), null, 1)
                    }
                }
            }

            is ProductEvent.OnJointBuyingProductClick -> {
                // Opens a new product screen for the tapped suggestion. The current product's
                // title becomes its categoryName, and the suggestion's title, or an empty name
                // when null, becomes its productName, with JOINT_BUYING as the block type.
                val product = getProduct(getCurrentState())
                if (product != null) {
                    val productId = action.productId
                    val info = findSuggestItem(jointBuyingPager, productId).productBaseInfo
                    dependencies.analytics.dispatch(
                        RecommendCardGoEvent(
                            productId,
                            getSuggestItemPosition(jointBuyingPager, productId),
                            "joint_buying"
                        )
                    )
                    productCoordinator.router.sendMessage(
                        ProductScreen(
                            SuggestProductsBlockArgs(
                                categoryName = product.title,
                                productId = productId,
                                productName = info.title.orEmpty(),
                                suggestBlockType = SuggestProductsBlockType.JOINT_BUYING,
                            )
                        )
                    )
                }
            }

            is ProductEvent.OnJointBuyingMinusClick -> {
                // The new count is floored at zero, while analytics reports the count before the
                // change; for example, a count of 1 is reported as 1 and set to 0.
                val productId = action.productId
                val info = findSuggestItem(jointBuyingPager, productId).productBaseInfo
                val quantity = maxOf(info.countInCart - 1, 0)
                dependencies.analytics.dispatch(
                    RecommendAmountMoreLessEvent(
                        productId,
                        "joint_buying",
                        getSuggestItemPosition(jointBuyingPager, productId),
                        "-",
                        info.countInCart
                    )
                )
                viewModelScope.launch {
                    productDepsManager.editCartUseCase.editCart(info.id, info.cartProductId, quantity, null)
                }
            }

            // Asks the grid pager for its next page, mirroring the slider branch.
            ProductEvent.FetchSuggestGridNextPage -> similarPager.loadMore()

            is ProductEvent.OnSimilarPlusClick -> {
                // Same as the joint-buying plus, but against similarPager with the "similar"
                // label; it also throws for an id that is not loaded.
                val productId = action.productId
                val info = findSuggestItem(similarPager, productId).productBaseInfo
                dependencies.analytics.dispatch(
                    RecommendAmountMoreLessEvent(
                        productId,
                        "similar",
                        getSuggestItemPosition(similarPager, productId),
                        "+",
                        info.countInCart
                    )
                )
                viewModelScope.launch {
                    productDepsManager.editCartUseCase.editCart(info.id, info.cartProductId, info.countInCart + 1, null)
                }
            }

            is ProductEvent.OnSimilarCartClick -> {
                val productId = action.productId
                // Same as the joint-buying cart click: a missing item is skipped, and a found item
                // is added with quantity 1.
                val item = runCatching { findSuggestItem(similarPager, productId) }.getOrNull()
                if (item != null) {
                    dependencies.analytics.dispatch(
                        RecommendCartTakeEvent(
                            productId,
                            getSuggestItemPosition(similarPager, productId),
                            "similar"
                        )
                    )
                    viewModelScope.launch {
                        productDepsManager.addToCartUseCase(item.toCartProduct(productId), null, 1)
                    }
                }
            }

            is ProductEvent.OnSimilarProductClick -> {
                // Same as the joint-buying product click, but the new screen gets SIMILAR as its
                // block type.
                val product = getProduct(getCurrentState())
                if (product != null) {
                    val productId = action.productId
                    val info = findSuggestItem(similarPager, productId).productBaseInfo
                    dependencies.analytics.dispatch(
                        RecommendCardGoEvent(
                            productId,
                            getSuggestItemPosition(similarPager, productId),
                            "similar"
                        )
                    )
                    productCoordinator.router.sendMessage(
                        ProductScreen(
                            SuggestProductsBlockArgs(
                                categoryName = product.title,
                                productId = productId,
                                productName = info.title.orEmpty(),
                                suggestBlockType = SuggestProductsBlockType.SIMILAR,
                            )
                        )
                    )
                }
            }

            is ProductEvent.OnSimilarMinusClick -> {
                // Same as the joint-buying minus: floored at zero, with the pre-change count in
                // analytics.
                val productId = action.productId
                val info = findSuggestItem(similarPager, productId).productBaseInfo
                val quantity = maxOf(info.countInCart - 1, 0)
                dependencies.analytics.dispatch(
                    RecommendAmountMoreLessEvent(
                        productId,
                        "similar",
                        getSuggestItemPosition(similarPager, productId),
                        "-",
                        info.countInCart
                    )
                )
                viewModelScope.launch {
                    productDepsManager.editCartUseCase.editCart(info.id, info.cartProductId, quantity, null)
                }
            }
            else -> Unit
        }
    }

    // Passes only true values, and only while a pending auth action exists; a true with no pending
    // action is dropped.
    override fun Flow<Boolean>.filterAuthSuccessfulAction(): Flow<Boolean> {
        return filter { pendingAuthAction != null && it }
    }

    // Adds the current variant to the chosen cart with quantity 1 and does nothing without
    // Content. The analytics event records authorization, whether availableCount is above zero,
    // the cart type code, args.position and args.categoryName.
    fun onProductCartClicked(cartType: DeliveryType2) {
        val product = getProduct(getCurrentState()) ?: return
        viewModelScope.launchTracked({
            val analyticsExecutor = dependencies.analytics
            val productId = product.id
            val isAuthorized = productDepsManager.isUserAuthorizedInteractor.isUserAuthorized()
            analyticsExecutor.dispatch(
                CartTakeEvent(
                    "catalog.card.cart.take",
                    CartTakeParams(
                        productId,
                        isAuthorized,
                        product.availableCount > 0,
                        cartType.code,
                        args.position,
                        args.categoryName
                    ).toAnalyticsParams()
                )
            )
            // The base cart is added to directly. For express, expressManager receives three
            // callbacks: two emit conflict or unavailable effects for this product, and the third
            // performs the add; which one runs is decided inside expressManager.
            if (cartType == DeliveryType2.BASE) {
                productDepsManager.addToCartUseCase(product.toCartItem(), null, 1)
            } else {
                productDepsManager.expressManager.addToExpressCart(
                    product.id,
                    { sendEffect(ProductEffect.ShowExpressCartConflict(product.id)) },
                    { sendEffect(ProductEffect.ShowExpressUnavailable(product.id)) },
                    { productDepsManager.expressCartInteractor.addToExpressCart(product.toCartItem(), 1) }
                )
            }
        })
    }

    /**
     * Each cart change is applied to the packages shown, and the suggest blocks (reloaded with the details) to the
     * joint-buying slider and the similar grid (from app/product4/SyncLocationProductsCoroutine, listed: its combine of
     * the details with the products in the cart and both pagers): a package missing from a cart gets a count of 0 and
     * no id; an empty, loading or failed block is hidden; the grid takes only full rows of three.
     */
    private suspend fun followCartCounts() {
        // Both pagers are refreshed every time the details load, including after a retry, before
        // their states are combined below.
        jointBuyingPager.refresh()
        similarPager.refresh()
        // The latest favorite result (a seed of -1 until one comes) overrides only the variant with its id.
        val favoriteUpdates = productActionHandlers.updateProductFavoriteStateAction.observe().onStart { emit(FavoritesUpdateResult(-1, false)) }
        // Each cart change is also applied to the items both pagers hold, so the blocks show the current counts.
        val cartFlow = productDepsManager.getCachedProductsFlowUseCase().onEach { cart ->
            jointBuyingPager.transformItems { items -> items.map { it.applyCachedProducts(cart.mergeItems()) } }
            similarPager.transformItems { items -> items.map { it.applyCachedProducts(cart.mergeItems()) } }
        }
        // combine emits only after every source has produced a value; the favorite seed keeps it
        // from waiting for a first real favorite change. Any later emission from any source
        // rebuilds the whole Content.
        combine(cartFlow, jointBuyingPager.state, similarPager.state, favoriteUpdates) { cart, slider, grid, favorite ->
            val cartProducts = cart.mergeItems()
            // If the state is not Content, for example after an Error, the emission is dropped
            // without a state change.
            val content = getCurrentState().contentOrNull() ?: return@combine
            // responseOrNull keeps the last loaded items while a page loads or a next page fails,
            // so the blocks stay visible in those cases.
            val sliderResponse = slider.responseOrNull()
            // The grid takes loaded items in groups of three and keeps only full rows: 10 items
            // give rows 3, 3, 3 and 1, the last is dropped, and three rows indexed 0 to 2 remain.
            // Slider items are indexed from 0, while the analytics position is counted from 1.
            val gridResponse = grid.responseOrNull()
            // Each variant takes the first cart entry with its id. For example, a variant with 2
            // in the base cart and absent from express gets countInCart 2, countInExpressCart 0
            // and a null express line id.
            setCurrentState(content.copy(product = content.product.copy(variants = content.product.variants.map { variant ->
                val cartInfo = cartProducts.firstOrNull { it.productId == variant.id }
                variant.copy(
                    countInCart = cartInfo?.cart?.countInCart ?: 0,
                    cartProductId = cartInfo?.cart?.cartId,
                    countInExpressCart = cartInfo?.expressCart?.countInCart ?: 0,
                    expressCartProductId = cartInfo?.expressCart?.cartId,
                    hasFavorites = if (variant.id == favorite.productId) favorite.hasFavorites else variant.hasFavorites,
                )
            }), suggestSliderState = if (sliderResponse?.items?.isNotEmpty() == true) SuggestSliderState(
                title = sliderResponse.addition.getValue("suggest_slider_title"),
                background = sliderResponse.addition.getValue("suggest_slider_background"),
                items = sliderResponse.items.mapIndexed { index, product ->
                    SuggestSliderItemState(product.productBaseInfo.id, index, product.productBaseInfo.toSuggestProductState())
                },
            ) else null, suggestGridState = if (gridResponse?.items?.isNotEmpty() == true) SuggestGridState(
                title = gridResponse.addition.getValue("suggest_grid_title"),
                background = gridResponse.addition.getValue("suggest_grid_background"),
                items = gridResponse.items.map { it.productBaseInfo }.chunked(3).filter { it.size == 3 }.mapIndexed { index, row ->
                    SuggestGridItemState(index, row.map { SuggestGridRowItemState(it.id, it.toSuggestProductState()) })
                },
            ) else null))
        }.collect()
    }

    // Data and PageLoading give their current response. An Error gives its response only for
    // NewPageFailed. Every other case gives null, which hides the block.
    private fun Pager.State<Product>.responseOrNull(): Pager.Response<Product>? = when (this) {
        is Pager.State.Data -> response
        is Pager.State.Error -> if (cause is Pager.LoadFailure.NewPageFailed) response else null
        is Pager.State.PageLoading -> response
        else -> null
    }

    // Returns the currently selected variant of the Content product, or null in Loading or Error.
    fun getProduct(state: ProductScreenState): ProductDetails? {
        return state.contentOrNull()?.product?.findCurrentVariant()
    }

    // Matches on productBaseInfo.id among the pager's loaded items. Kotlin's first throws
    // NoSuchElementException when nothing matches.
    fun findSuggestItem(pager: Pager<Product>, productId: Int): Product {
        return pager.getItems().first { it.productBaseInfo.id == productId }
    }

    // 1-based position of the item in the suggestion block
    fun getSuggestItemPosition(pager: Pager<Product>, productId: Int): Int {
        // Finds the item by id, then takes its index; an item at index 4 gives 5. It throws the
        // same way as findSuggestItem when the id is absent.
        val items = pager.getItems()
        return items.indexOf(items.first { it.productBaseInfo.id == productId }) + 1
    }

    override fun onCleared() {
        // The express manager is cleared before the base class cleanup runs.
        productDepsManager.expressManager.clear()
        super.onCleared()
    }

    // Creates a view model for the given args; the other constructor dependencies are left to the
    // implementation.
    interface Factory {
        fun create(args: SuggestProductsBlockArgs): ProductViewModel
    }
}

/** A suggest card's state (the similar and joint-buying grids, the empty cart's suggestions). */
internal fun ProductBase.toSuggestProductState() = SuggestProductState(
    image = thumbnails.firstOrNull() ?: "",
    badge = discount?.let { "-${it.value}%" },
    price = DayOfWeekConverter.formatPrice(price, ""),
    brand = brandName,
    title = title ?: throw IllegalStateException("Product with id:$id have not title value"),
    packaging = variantTitle,
    cartButtonState = if (countInCart > 0) CartButtonState.Counter(countInCart.toString(), availableCount > countInCart) else CartButtonState.CartButton,
)
