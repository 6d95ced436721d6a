package app.cart.action

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.core.Pager
import app.error.LoginReason
import app.product5.Product
import app.suggest.SuggestGridItemState
import app.suggest.SuggestGridRowItemState
import app.suggest.SuggestGridState
import ru.midabex.app.feature_product.screen.toSuggestProductState
import app.suggestions.GetSuggestProductsByTypeUseCase
import mapper.mergeItems
import actionhandler.EventSource
import order.updates.FavoritesUpdateResult
import order.updates.CartDetailsResult
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType
import app.placemark.ContextStringProvider
import app.cart10.CartAction
import app.cart10.CartEffect
import app.cart10.CartViewState
import app.cart2.CartStore
import app.cart3.Cart
import app.cart4.CartInteractors
import app.cart3.CartDetails
import app.cart3.CartProduct
import app.product2.ProductActionLambda
import app.cart3.DeliveryType
import app.cart5.AddToCartUseCase
import app.cart5.BaseCartDataUseCase
import app.cart5.CartDepsManager
import app.cart5.DeleteFromCartUseCase
import app.cart5.EditCartUseCase
import app.cart5.GetCartDataUseCase
import app.cart6.CartListItem
import app.cart6.DeletedId
import app.cart6.Engraving
import app.cart6.EngravingLine
import app.di.graph.EngravingUpdater
import app.promocode.ChangePromoCodeUseCase
import app.di.graph.editExpressCartSuspend
import app.navigation.fragments2.FragmentCallbacks
import app.products.args.ProductArgs
import app.cart3.PromoCode
import app.promo.ui.PromoButtonState
import app.screen.ScreenDependencies
import base.EmptyNavArgs
import cart.autoorder.blocker.AutoOrderBlockerNavArgs
import common.CartItemList
import coroutines.id.JobPolicy
import jalletro.JalleTroNavArgs
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import ru.teldevex.petshop.network.models.request.CartAutoOrderStatusBody
import ru.teldevex.petshop.network.models.response.CartResponse
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.network.models.type.InformerType
import soltatro.toCart

/**
 * The cart screen's view model: loads the base and the express cart into the cart store and shows both as
 * rows; quantity changes, removals (kept on screen as deleted until undone or cleared), promo code, bonuses, the
 * and the auto-order toggle go through the cart use cases, whose store updates are shown as they come.
 */
class CartViewModel(
    dependencies: ScreenDependencies,
    val cartDeps: CartDepsManager,
    val resources: ContextStringProvider,
    internal val favoritesInteractor: CartInteractors,
    private val cartFlowCoordinator: FragmentCallbacks,
    private val getSuggestProductsByTypeUseCase: GetSuggestProductsByTypeUseCase,
    favoriteEvents: EventSource<FavoritesUpdateResult>,
    cartUpdates: EventSource<CartDetailsResult>,
) : BaseViewModel<EmptyNavArgs, CartAction, CartViewState, CartEffect>(CartViewState.Loading(), dependencies) {

    /** The one cart store the use cases write to. */
    val cartStateHolder: CartStore get() = cartDeps.productsInCartRepository

    val appDeps: ScreenDependencies get() = dependencies

    /** Lines removed on this screen and not yet undone or cleared. */
    val pendingRemovals = mutableSetOf<DeletedId>()

    /** What each pending removal took out, to put it back on undo and to show it as deleted meanwhile. */
    private val removedProducts = LinkedHashMap<DeletedId, CartProduct>()

    /** The promo code typed and not applied yet (shown in the base cart's field), and whether the server refused it. */
    private var typedPromoCode = ""
    private var promoCodeError = false

    /** The engraving lines typed and not saved yet, by the line's product id and the line's index. */
    private val typedEngravings = mutableMapOf<Int, MutableMap<Int, String>>()
    /** Per product, how many hidden engraving lines the add-line button has shown. */
    private val addedEngravingLines = mutableMapOf<Int, Int>()

    /** The store is shown only once this screen has loaded the cart, so its empty start is no empty cart. */
    internal var loaded = false

    init {
        viewModelScope.launch { cartStateHolder.state.collect { if (loaded) render(it) } }
        // a favourite changed on any screen (this one's heart too) marks the product's lines (ObserveFavEventContinuation)
        viewModelScope.launch { favoriteEvents.observe().collect { observeFavEvent(it) } }
        // the bonuses sheet's new cart (RetainedMarker13), answered with its message (ObserveCartUpdatingContinuation)
        viewModelScope.launch { cartUpdates.observe().collect { observeCartUpdating(it) } }
    }

    /** The cart use cases as the suggestion grid's actions (SuggestGrid*Action) call them. */
    val cartUseCases = CartUseCases(AddToCartUseCase(cartDeps), EditCartUseCase(cartDeps), DeleteFromCartUseCase(cartDeps))

    class CartUseCases(val addToCartUseCase: AddToCartUseCase, val editCartUseCase: EditCartUseCase, val deleteFromCartUseCase: DeleteFromCartUseCase)

    /**
     * The empty cart's suggestions (the "addition" block), 18 a page in rows of three, as the product card pages its
     * similar grid (the listed SyncLocationContinuation's suggestPager, which fills a slider state).
     */
    val suggestPager = Pager(
        scope = viewModelScope,
        loader = { page: Int, perPage: Int ->
            val payload = getSuggestProductsByTypeUseCase(SuggestProductsBlockType.ADDITION, null, 3, page, perPage)
            Pair(
                Pager.Page(totalCount = if (payload.products.isEmpty()) 0 else payload.totalCount, size = perPage, step = payload.page),
                Pager.Response(items = payload.products, addition = mapOf("suggest_grid_title" to payload.title, "suggest_grid_background" to payload.backgroundColor)),
            )
        },
        settings = Pager.Settings(pageSize = 18),
    )

    /** The grid shown under the empty cart: the pager's full rows of three, with the cart's counts. */
    private var suggestGridState: SuggestGridState? = null

    init {
        // each cart change is applied to the suggestions' counts (the listed SyncLocationContinuation's transformItems)
        viewModelScope.launch {
            cartStateHolder.state.collect { cart -> suggestPager.transformItems { items -> items.map { it.applyCachedProducts(cart.mergeItems()) } } }
        }
        viewModelScope.launch {
            suggestPager.state.collect { pagerState ->
                val response = when (pagerState) {
                    is Pager.State.Data -> pagerState.response
                    is Pager.State.Error -> if (pagerState.cause is Pager.LoadFailure.NewPageFailed) pagerState.response else null
                    is Pager.State.PageLoading -> pagerState.response
                    else -> null
                }
                suggestGridState = if (response?.items?.isNotEmpty() == true) SuggestGridState(
                    title = response.addition.getValue("suggest_grid_title"),
                    background = response.addition.getValue("suggest_grid_background"),
                    items = response.items.map { it.productBaseInfo }.chunked(3).filter { it.size == 3 }.mapIndexed { index, row ->
                        SuggestGridItemState(index, row.map { SuggestGridRowItemState(it.id, it.toSuggestProductState()) })
                    },
                ) else null
                if (loaded) render(cartStateHolder.getState())
            }
        }
    }

    private fun suggestItem(productId: Int): Product? = suggestPager.getItems().firstOrNull { it.productBaseInfo.id == productId }

    fun dispatchAction(action: CartAction) = handleAction(action)

    fun getCartState(): CartViewState.Content? = currentState as? CartViewState.Content

    override fun handleAction(action: CartAction) {
        when (action) {
            CartAction.OnStartScreen -> load(isRefreshing = false, isStart = true)
            CartAction.OnRetryLoadingClick -> load(isRefreshing = false)
            CartAction.OnPullToRefresh -> load(isRefreshing = true)
            CartAction.CatalogButtonClick -> cartFlowCoordinator.openCatalog()
            // a line's tap opens its product card on the cart tab's router, titled with the cart (strings_cart_screen "basket")
            is CartAction.OnProductClick -> cartFlowCoordinator.openProduct(ProductArgs("Корзина", action.productId, action.brandName))
            // the interactor announces the new flag, which observeFavEvent puts on the product's lines
            is CartAction.OnFavoriteIconClick -> launchCartChange { favoritesInteractor.changeFavorite(action.productId, action.hasFavorites) }
            is CartAction.EditProductCount -> run {
                val product = findProduct(action.productId, action.cartType) ?: return@run
                if (action.count == 0) remove(product, action.cartType, null)
                else updateItemCount(action.productId, product.product.productBaseInfo.cartProductId, action.count, action.cartType)
            }
            is CartAction.AddProductInCart -> run {
                val product = findProduct(action.productId, action.cartType) ?: return@run
                val info = product.product.productBaseInfo
                updateItemCount(action.productId, info.cartProductId, info.countInCart + 1, action.cartType)
            }
            is CartAction.RemoveProductFromCart -> findProduct(action.productId, action.cartType)?.let { remove(it, action.cartType, null) }
            is CartAction.DeleteProductFromCart -> findProduct(action.productId, action.cartType)?.let { remove(it, action.cartType, action.engravingId) }
            is CartAction.CompletelyDeleteFromCart -> findProduct(action.productId, action.cartType)?.let { remove(it, action.cartType, action.engravingId) }
            // a deleted row carries no engraving: its removal is found by product and cart
            is CartAction.RollbackProductToCart -> removedProducts.keys.firstOrNull { it.productId == action.productId && it.cartType == action.cartType }?.let { rollback(it) }
            CartAction.ClearAllDeletedProducts -> {
                pendingRemovals.clear()
                removedProducts.clear()
                if (loaded) render(cartStateHolder.getState())
            }
            is CartAction.OnPromoCodeValueChange -> {
                typedPromoCode = action.promoCode
                promoCodeError = false
                if (loaded) render(cartStateHolder.getState())
            }
            is CartAction.OnPromoCodeButtonClick -> launchCartChange {
                val promoText = if (action.buttonState == PromoButtonState.CANCEL) "" else action.promoCode
                try {
                    onPromoCodeClicked(promoText, action.promoCode)
                } catch (error: Throwable) {
                    // a refused code stays in the field, marked wrong; the server's message goes to the error handler
                    CartErrorHandler(promoText, this)(error)
                }
            }
            is CartAction.OnBonusesClick ->
                sendEffect(CartEffect.NavigateToJalleTro(JalleTroNavArgs(action.availableBonuses, action.totalPrice, action.usedBonuses)))
            is CartAction.AutoOrderToggleClick -> updateAutoOrderStatus(action.isChecked)
            // the order form (app.ui.fragment.InitArgsFragmentFactory -> orderform2.OrderFormFragment)
            is CartAction.OrderButtonClick -> viewModelScope.launch { OpenOrderFormAction(this@CartViewModel, action.cartType)() }
            // the card's actions pass the engraving line's index as engravingId
            is CartAction.AfterEngravingLineValueChange -> {
                typedEngravings.getOrPut(action.productId) { mutableMapOf() }[action.engravingId] = action.text
                if (loaded) render(cartStateHolder.getState())
            }
            is CartAction.AfterEngravingLineFocusRemove -> findProduct(action.productId, DeliveryType.BASE)?.let { saveEngraving(it) }
            // the add-line button: the engraving's next hidden line shows (ProductActionLambda's reveal, on each render)
            is CartAction.OnAddEngravingLineClick -> {
                addedEngravingLines[action.productId] = (addedEngravingLines[action.productId] ?: 0) + 1
                if (loaded) render(cartStateHolder.getState())
            }
            // the empty cart's suggestions: the next page as the grid scrolls, a card's tap opens its product, its cart
            // button adds one (the listed SuggestGrid*Actions, tagged as the "addition" block)
            CartAction.FetchSuggestGridNextPage -> suggestPager.loadMore()
            is CartAction.ProductIdAction -> suggestItem(action.productId)?.let {
                cartFlowCoordinator.openProduct(ProductArgs("Корзина", action.productId, it.productBaseInfo.title.orEmpty(), suggestBlockType = SuggestProductsBlockType.ADDITION))
            }
            is CartAction.ProductIdSignal -> suggestItem(action.productId)?.let { item ->
                launchCartChange {
                    if (item.productBaseInfo.countInCart > 0) SuggestGridAddToCartAction(this, action.productId, item.productBaseInfo)()
                    else SuggestGridProductCartAction(this, item, action.productId)()
                }
            }
            // a card's "−" takes one off (none left: out of the cart); the empty cart's cards show no counters, so it waits for a grid with them
            is CartAction.ProductIdEvent -> suggestItem(action.productId)?.let { item ->
                launchCartChange { SuggestGridRemoveFromCartAction(maxOf(item.productBaseInfo.countInCart - 1, 0), this, action.productId, item.productBaseInfo)() }
            }
            // an engraved line's "С гравировкой": one more of the product
            is CartAction.OnAddMoreClick -> getCartState()?.let { state -> viewModelScope.launch { onAddMoreClick(state, action.productId) } }
            // the suggestions' heart (ProductIdRequest: the built card draws none): not joined yet
            else -> Unit
        }
    }

    private fun load(isRefreshing: Boolean, isStart: Boolean = false) {
        currentState = when (val state = currentState) {
            is CartViewState.Content -> if (isRefreshing) state.copy(isRefreshing = true) else CartViewState.Loading()
            is CartViewState.EmptyContent -> if (isRefreshing) state.copy(isRefreshing = true) else CartViewState.Loading()
            else -> CartViewState.Loading()
        }
        viewModelScope.launchJob("load", JobPolicy.RESTART, block = {
            if (isStart) onStartScreen() else loadCart()
        }, onError = { currentState = CartViewState.Error(error = it); dependencies.exceptionHandler.showError(it, false, LoginReason.ORDERING) })
    }

    /** Loads both carts into the store and shows them (with the suggestions reloaded). */
    internal suspend fun loadCart(): Cart = GetCartDataUseCase(cartDeps)().also {
        suggestPager.refresh()
        loaded = true
        render(cartStateHolder.getState())
    }

    /** Sets a line's quantity; the store shows it at once, the server's cart (new total) follows. */
    fun updateItemCount(productId: Int, cartProductId: Int?, quantity: Int, cartType: DeliveryType) = launchCartChange {
        if (cartType == DeliveryType.BASE) {
            EditCartUseCase(cartDeps).editCart(productId, cartProductId, quantity, null)
        } else {
            // the express line's count is set (an add would put the new count on top of the old one)
            val repository = cartDeps.cartRepository
            cartStateHolder.setCartDetails((repository.tokenManager.withToken(editExpressCartSuspend(repository, cartProductId ?: productId, quantity)) as CartResponse).cart.toCart())
        }
    }

    /** Takes a line out of the cart (a zero amount). */
    fun changeAmount(productId: Int, cartProductId: Int?, cartType: DeliveryType) = launchCartChange {
        if (cartType == DeliveryType.BASE) {
            DeleteFromCartUseCase(cartDeps)(cartProductId, productId)
        } else {
            cartStateHolder.setCartDetails(cartDeps.cartRepository.deleteFromExpressCart(cartProductId ?: productId).cart.toCart())
        }
    }

    private fun remove(product: CartProduct, cartType: DeliveryType, engravingId: Int?) {
        val key = DeletedId(product.productId, engravingId, cartType)
        pendingRemovals.add(key)
        removedProducts[key] = product
        changeAmount(product.productId, product.product.productBaseInfo.cartProductId, cartType)
    }

    /** Undo: the removed line goes back into its cart with the quantity it had. */
    private fun rollback(key: DeletedId) {
        val product = removedProducts.remove(key) ?: return
        pendingRemovals.remove(key)
        val count = product.product.productBaseInfo.countInCart
        launchCartChange {
            if (key.cartType == DeliveryType.BASE) AddToCartUseCase(cartDeps)(product, null, count)
            else cartStateHolder.setCartDetails(cartDeps.cartRepository.addToExpressCart(product.productId, count).cart.toCart())
        }
    }

    /**
     * Applies the code to the base cart (an empty one removes it); the base cart comes back. A refused code throws
     * the server's error (the pending queue swallowed it, so a refused code was announced as applied).
     */
    internal suspend fun applyPromoCode(code: String): CartDetails = ChangePromoCodeUseCase(cartDeps)(code)

    /** The promo field's code and wrong mark (busy and the button follow the cart's isUpdating and promo code). */
    internal fun updateInputState(isBusy: Boolean, hasError: Boolean, buttonState: PromoButtonState?, code: (String) -> String) {
        typedPromoCode = code(typedPromoCode)
        promoCodeError = hasError
        if (loaded) render(cartStateHolder.getState())
    }

    /** Both carts' lines of the product get the favourite flag. */
    internal fun CartDetails.withFavorite(productId: Int, hasFavorites: Boolean) = copy(cartProducts = cartProducts.map {
        if (it.productId == productId) it.copy(product = it.product.selectVariant(productId, hasFavorites)) else it
    })

    /** The engraving's lines (the typed ones in place of the cart's) go to the server; the cart comes back with them. */
    private fun saveEngraving(product: CartProduct) {
        val engraving = product.engraving ?: return
        val typed = typedEngravings[product.productId].orEmpty()
        val lines = engraving.lines.mapIndexed { i, line -> typed[i] ?: line.text }
        val cartProductId = product.product.productBaseInfo.cartProductId ?: return
        launchCartChange {
            BaseCartDataUseCase(cartDeps).executePendingCartRequest {
                val repository = cartDeps.cartRepository
                repository.tokenManager.withToken { EngravingUpdater(repository, cartProductId, engraving.id, lines)(it) }.cart.toCart()
            }
            typedEngravings.remove(product.productId)
            // the saved lines with text show by themselves
            addedEngravingLines.remove(product.productId)
        }
    }

    /** Turning auto-order on is blocked while a line of the cart can't be auto-ordered: the blocker sheet names them. */
    private fun updateAutoOrderStatus(isChecked: Boolean) {
        val products = cartStateHolder.getState().base.cartProducts
        if (isChecked && products.isNotEmpty() && !products.all { it.autoOrderAvailable }) {
            sendEffect(CartEffect.NavigateToAutoOrderBlocker(AutoOrderBlockerNavArgs(products)))
            return
        }
        launchCartChange {
            val status = if (isChecked) AutoOrderStatusType.ON else AutoOrderStatusType.OFF
            val repository = cartDeps.cartRepository
            val cart = repository.tokenManager.withToken { repository.autoOrderApi.getAutoOrderStatus(it, CartAutoOrderStatusBody(status)) }
            cartStateHolder.setCartItems(cart.cart.toCart())
        }
    }

    private fun launchCartChange(block: suspend () -> Unit) {
        viewModelScope.launch {
            runCatching { block() }.onFailure { error ->
                // a failed removal is no longer pending: the line stays in the cart
                if (pendingRemovals.removeAll { key -> cartStateHolder.getState().let { key.cartType.details(it).cartProducts.any { p -> p.productId == key.productId } } }) {
                    removedProducts.keys.retainAll(pendingRemovals)
                }
                dependencies.exceptionHandler.showError(error)
            }
        }
    }

    private fun findProduct(productId: Int, cartType: DeliveryType): CartProduct? =
        cartType.details(cartStateHolder.getState()).cartProducts.firstOrNull { it.productId == productId }

    private fun DeliveryType.details(cart: Cart): CartDetails = if (this == DeliveryType.EXPRESS) cart.express else cart.base

    internal fun render(cart: Cart) {
        val base = rows(cart.base, DeliveryType.BASE)
        val express = rows(cart.express, DeliveryType.EXPRESS)
        val suggestGridState = this.suggestGridState
        currentState = if (base.isEmpty() && express.isEmpty()) CartViewState.EmptyContent(suggestGridState = suggestGridState)
        else CartViewState.Content(false, CartItemList(base), CartItemList(express), suggestGridState)
    }

    /**
     * A line's engraving as its row shows it: the cart's lines, with the typed ones in their place; the first line and
     * those saved with text show, the rest wait for the add-line button (one revealed per tap).
     */
    private fun rowItem(product: CartProduct, isLoading: Boolean): CartListItem.Product {
        val engraving = product.engraving ?: return CartListItem.Product(product, isLoading = isLoading, engraving = null)
        val typed = typedEngravings[product.productId].orEmpty()
        val lines = engraving.lines.mapIndexed { i, it ->
            EngravingLine(typed[i] ?: it.text, it.maxSymbols, it.minSymbols, false, true, false, i == 0 || it.text.isNotBlank())
        }
        var item = CartListItem.Product(product, isLoading = isLoading, engraving = Engraving(engraving.id, lines, lines.any { !it.isVisible }))
        repeat(addedEngravingLines[product.productId] ?: 0) { item = ProductActionLambda(6)(item) as CartListItem.Product }
        return item
    }

    /** A cart's rows: its lines (removed ones marked deleted, for undo), the auto-order switch (where the cart has one), promo code, receipt, the free-delivery card (the amount left, where the server gives one), bonuses and Order button. */
    private fun rows(details: CartDetails, cartType: DeliveryType): List<CartListItem> {
        val removed = removedProducts.filterKeys { it.cartType == cartType }.values
            .filter { removedProduct -> details.cartProducts.none { it.productId == removedProduct.productId } }
        if (details.cartProducts.isEmpty() && removed.isEmpty()) return emptyList()
        val promoState = if (details.promoCode?.code.isNullOrEmpty()) PromoButtonState.APPLY else PromoButtonState.CANCEL
        // the server's informers above the lines; the auto-order one is shown in the auto-order row
        val informers = details.informers.orEmpty().filter { it.type != InformerType.AUTO_ORDER }
        return listOfNotNull(informers.takeIf { it.isNotEmpty() }?.let { CartListItem.Informers(it) }) +
            details.cartProducts.map { rowItem(it, details.isUpdating) } +
            removed.map { CartListItem.Product(it, isDeleted = true) } +
            listOfNotNull(details.autoOrderStatus.takeIf { it != AutoOrderStatusType.UNAVAILABLE }?.let { status ->
                CartListItem.AutoOrderToggleItem(status, details.receipt.autoOrderDiscount,
                    details.informers?.firstOrNull { it.type == InformerType.AUTO_ORDER }, details.isUpdating)
            }) +
            listOf(
                CartListItem.PromoCodeItem(details.promoCode ?: typedPromoCode.takeIf { cartType == DeliveryType.BASE && it.isNotEmpty() }
                    ?.let { PromoCode(it, "", "") }, promoState, details.isUpdating, promoCodeError && cartType == DeliveryType.BASE),
                CartListItem.ReceiptItem(details.receipt, details.autoOrderStatus, details.forFreeDelivery, details.isUpdating),
            ) + listOfNotNull(details.forFreeDelivery?.let { CartListItem.FreeDeliveryItem(it, details.receipt.totalPrice, details.isUpdating) }) + listOf(
                CartListItem.BonusesButtonItem(details.availableBonuses, details.receipt.usedBonuses, details.receipt.totalPrice),
                CartListItem.OrderButton(isLoading = details.isUpdating, isEnabled = details.cartProducts.isNotEmpty()),
            )
    }
}
