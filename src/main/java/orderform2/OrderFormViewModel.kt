package orderform2

import app.analytics.AnalyticsEvent
// left out (declared nowhere): import analytics.EventParams
import app.analytics.ParamsBuilder
import app.analytics.keys.ActionType
import app.analytics.keys.ScreenName
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
// left out (declared nowhere): import bonuses.BonusesArgs
// left out (declared nowhere: cart.CartType is app.cart3.DeliveryType2, as OpenOrderFormAction imports it; only the other version reads it): import cart.CartType
import app.cart3.PromoCode
import app.cart5.ProductsInCartDeps
// left out (declared nowhere): import checkout.CreatedOrder
// left out (declared nowhere): import checkout.OrderSummary
// left out (declared nowhere; app.product5.ProductItem is another class (product, isLoading, ...); read only by the other version's products sheet): import checkout.ProductItem
import app.ui.actions2.SearchCityType
// left out (declared nowhere): import cityscenario.CitySelectionScenario
// left out (declared nowhere): import comparators.SelectedFirstComparator
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import checkout.model.DeliveryDate
// left out (declared nowhere): import deliverydate.DeliveryDateArgs
import app.lifecycle.ComponentStore
// left out (declared nowhere): import soltatro.OrderFormComponent
import app.navigation10.DialogCoordinator
// left out (declared nowhere): import errors.toErrorCode
// left out (declared nowhere): import events.BonusesClickEvent
// left out (declared nowhere): import events.CheckoutEvent
// left out (declared nowhere): import events.CustomEvent
// left out (declared nowhere): import events.PromocodeApplyEvent
// left out (declared nowhere): import events.PromocodeRemoveEvent
// left out (declared nowhere): import expresscart.toCartDetails
// left out (declared nowhere): import formatting.availableDays
// left out (declared nowhere): import formatting.buildProductsTitle
// left out (declared nowhere): import formatting.buildTimeIntervalItems
import app.checkout.CheckoutState
import prices.formatPrice
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
// left out (declared nowhere): import listsheet.ListSheetArgs
// left out (declared nowhere): import listsheet.ListType
// left out (declared nowhere; utils.replaceItem takes the list as its first argument; read only by the other version's lines): import listutils.replaceItem
import app.livedata.SingleLiveEvent
import utils.replaceItem
// left out (declared nowhere): import navigation.CitySelectionRequest
// left out (declared nowhere; read only by the other version's navigationEvent, which nothing in any version posts to or reads): import navigation.NavigationEvent
// left out (declared nowhere): import notifications.NotificationArgs
import app.navigation4.OrderRouter
import soltatro.toLegacyOrderType
// left out (declared nowhere): import payment.PaymentArgs
// left out (declared nowhere; app.order.mapping2's internal toPaymentInfo maps a PaymentResponse; read only by the other version's payment row): import paymentmapping.toPaymentInfo
// left out (declared nowhere): import pickup.DeliveryCalendarData
// left out (declared nowhere): import pickup.PickupPointSelection
// left out (declared nowhere): import pickuppoints.toPickupPointItems
// left out (declared nowhere): import products.ProductsArgs
// left out (declared nowhere): import recipients.RecipientFormArgs
// left out (declared nowhere): import ru.teldevex.petshop.core_ui.city_selection.CitySelectionDialog
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
// left out (declared nowhere): import stores.StoreArgs
import app.ui.screens.BaseTopBarViewModel
import app.ui.screens.Dependencies
import orderform2.OrderFormDialogManagers as DialogManagers
import orderform2.OrderFormUseCases as Deps
import orderform2.OrderFormActions as Actions
import app.di5.ApplicationComponentImpl
import app.lifecycle.ComponentHolder
import androidx.lifecycle.MutableLiveData
import checkout.model.UpcomingOrder
import app.analytics.AnalyticsDispatcher
import android.view.View
import app.cart3.Informer
import checkout.model.OrderBlocker

// "left out (other version)": lines of another version of this view model, whose CartDelivery (setup: loadItems,
// itemFactory, formData, ...), CheckoutAction.*Click and dialog managers (bonuses, selection, ...) are declared nowhere;
// the built version is the one its load/create steps (GetInitialDataSuspend, CreateOrderSuspend) read.
class OrderFormViewModel @AssistedInject constructor(
    @param:Assisted val args: CartSnapshot,
    private val dialogManager: DialogManagers,
    val orderFormDepsManager: Deps,
    private val orderFormActionManager: Actions,
    val coordinator: OrderRouter,
    val dialogCoordinator: DialogCoordinator,
    // left out (ProductsInCartDeps is internal: a public constructor can't take it; read only by the other version's cart flow below; the root builds the view model with 6 arguments):     private val getCartFlowUseCase: ProductsInCartDeps,
) : BaseTopBarViewModel<OrderFormState, CheckoutAction>(OrderFormState.Idle) {

    override val topBarState: Dependencies = Dependencies()
    override val action: CheckoutAction = CheckoutAction.ResetClick
    override val category: ScreenName = ScreenName.OrderReg

    init {
        // left out (soltatro.OrderFormComponent declared nowhere; the root fills it, as for MyOrdersViewModel):         (ComponentStore.get { OrderFormComponent.create() } as OrderFormComponent).inject(topBarState)
        ComponentHolder.get<ApplicationComponentImpl>().injectDeliveryScreen(topBarState)
    }

// left out (other version: navigation.NavigationEvent declared nowhere; nothing in any version posts to or reads navigationEvent; the built form routes through coordinator (OrderRouter) and dialogCoordinator):     private val _navigationEvent = SingleLiveEvent<NavigationEvent>()
// left out (other version):     val navigationEvent: SingleLiveEvent<NavigationEvent> = _navigationEvent

    private val _closeEvent = SingleLiveEvent<Unit>()
    val closeEvent: SingleLiveEvent<Unit> = _closeEvent

// left out (other version: another CartDelivery (onItemsChanged, onDeliveryTypeChanged, ... are no parameters of the built one); the built cartDelivery below is the form's data):     val setup = CartDelivery(
// left out (other version):         onItemsChanged = { updateOrderItems() },
// left out (other version):         onDeliveryTypeChanged = { selectDeliveryType(it) },
// left out (other version):         onDeliveryDateChanged = { onDeliveryDateChange(it) },
// left out (other version):         onCalendarChanged = { updateDeliveryCalendar() },
// left out (other version):         onLoadingChanged = { setSubmitLoading(it) },
// left out (other version):         onPromocodeChanged = { updatePromocodeState(false, false, null) { promo -> promo } },
// left out (other version):         onError = { handleError(it, true) },
// left out (other version):         onClose = { showErrorAndClose() },
// left out (other version):         context = topBarState.context,
// left out (other version):         cartType = args.cartType,
// left out (other version):     )

    /** The form's data and selection, as its load and create steps (GetInitialDataSuspend, CreateOrderSuspend) read it. */
    val cartDelivery = CartDelivery(
        onLocationPicked = { if (shown()) viewModelScope.launch { dialogCoordinator.show(it) } }, // the order-data sheet again with the changed list, over the form only (a change made in My data updates the list only)
        onReady = {},
        onErrorMessage = { topBarState.phoneNumberPreference.post(topBarState.context.getString(it)) }, // the main success bus (mainSuccessAction), as the first commit's lambda posts it
        onTimeSelected = { replaceRow(CheckoutState.Recipient(it, false)) },
        onCleared = { postBlockers() }, // a delivery result settled: the form's blockers to the open sheets
        onCartChanged = { replaceRow(it) },
        onCartStateChanged = { period, timetable -> PeriodChangeReducer(this)(period, timetable) }, // the period row, its timetable inserted after it
        onTypeChanged = { replaceRow(it) },
        cartType = args.cartType,
        context = topBarState.context,
    )

    /** The screen's state as the load step publishes it. */
    val contentLiveData: MutableLiveData<OrderFormState>
        get() = stateLiveData

    private var termsAccepted = false

    fun analyticsDispatcher(): AnalyticsDispatcher = topBarState.analytics

    fun updateTermsAccepted(accepted: Boolean) {
        termsAccepted = accepted
    }

    /** the shown state as PeriodChangeReducer sets it. */
    val contentStore = ContentStore()
    inner class ContentStore { fun set(content: OrderFormState) { stateLiveData.value = content } }

    /** A rebuilt row replaces the row of its kind in the shown form (before the form has loaded there is none). */
    private fun replaceRow(row: app.checkout.CheckoutState) {
        val content = state as? OrderFormState.Content ?: return
        stateLiveData.value = content.copy(items = content.items.map { if (it::class == row::class) row else it })
    }

    /** The delivery type buttons (courier, pickup): the chosen type, and the rows that show it rebuilt. */
    fun toCost(type: DeliveryType?) {
        cartDelivery.deliveryType = type
        // the receipt charges a delivery of the chosen type: the kept one where it is of it, else the pickup point's or the
        // cheapest (the one the type's button prices)
        if (type != null && cartDelivery.findSelectedOption() == null) cartDelivery.setSelection(cartDelivery.selection?.copy(deliveryId =
            cartDelivery.findSelectedPickupPoint()?.deliveryId.takeIf { type == DeliveryType.PICKUP } ?: cartDelivery.scenario?.scenarios
                ?.map { it.delivery }?.filter { it.deliveryType == type }?.minByOrNull { it.deliveryPrice ?: 0 }?.id))
        replaceRow(cartDelivery.helper.buildDeliveryState())
        replaceRow(cartDelivery.helper.buildDeliveryInfo())
        replaceRow(cartDelivery.helper.buildPaymentInfo())
        replaceRow(cartDelivery.helper.buildDeliveryDate())
    }

    /** The courier's comment, typed in the delivery row, goes with the order. */
    fun commentClick(comment: String?) {
        cartDelivery.setSelection(cartDelivery.selection?.copy(comment = comment))
    }

    /** The address/pickup point row of the delivery type: the pickup-point picker or the address choice. */
    fun addressClick(type: DeliveryType?, fragmentManager: FragmentManager) {
        if (type == DeliveryType.PICKUP) dialogManager.ralveFenDialogManager.show(fragmentManager)
        else dialogManager.orderDataChoiceDialogManager.show(fragmentManager, cartDelivery.selection?.addressId, items = cartDelivery.addresses)
    }

    /** The auto order's period row: the delivery period sheet on the form's delivery data. */
    fun onDeliveryTypeButtonClick(fragmentManager: FragmentManager) {
        val delivery = cartDelivery
        dialogManager.deliveryPeriodDialogManager.show(app.calendar.CheckoutState(delivery.scenario?.frequencyTypes, delivery.timeIntervals.orEmpty(),
            delivery.buildCartItems(), delivery.getCartSummary(), null, delivery.errorState, delivery.selectedDate?.let { org.joda.time.DateTime(it.date.toString()) }), fragmentManager)
    }

    /** The form's data as the listed steps read it (DataUpdatesContinuation, CartStateUpdateCollector, ...). */
    val delivery: CartDelivery
        get() = cartDelivery

    /** the form's courier ways (the order-data sheet's courier rows): each once, its price (else "Бесплатно") and the blockers of it. */
    fun couriers(): ArrayList<checkout.model.CourierDelivery> = cartDelivery.scenario?.scenarios.orEmpty().map { it.delivery }
        .filter { it.deliveryType == DeliveryType.COURIER }.distinctBy { it.id }.mapTo(ArrayList()) { courier ->
            val blockers = cartDelivery.scenario?.blockers.orEmpty().filter { it.blocked.deliveryId == courier.id }
            checkout.model.CourierDelivery(courier.id, courier.carrier, courier.deliveryPrice?.takeIf { it > 0 }?.let { "${it.formatPrice()} ₽" }
                ?: topBarState.context.getString(ru.teldevex.petshop.R.string.receipt_delivery_free), blockers, blockers.isEmpty())
        }

    /** the form's sink (@BlockersUpdate): the payment types and couriers with their blockers, and the chosen ones. */
    private fun postBlockers(): Unit = orderFormActionManager.blockersUpdateActionConsumer.post(order.updates.BlockersUpdateResult(
        cartDelivery.build(cartDelivery.getBestMatches()), cartDelivery.selection?.paymentTypeId, couriers(), cartDelivery.selection?.deliveryId))

    /** the timetable's "show more" (the fragment's showTooltip): the timetable row expanded (up to five deliveries). */
    fun showMoreOrders(): Unit? = (state as? OrderFormState.Content)?.items?.filterIsInstance<CheckoutState.AutoOrderTimeTable>()?.firstOrNull()
        ?.let { replaceRow(it.copy(isCollapsed = false)) }

    /** the fragment's hint host (in the activity's decor view), set while its view lives. */
    var tooltipHost: app.tooltip.TooltipHost? = null

    /** Whether the form's view is shown (the fragment sets it): the sheet reopens over the form only, not over another tab's screen. */
    var shown: () -> Boolean = { true }

    /** A pickup point's blockers, shown as a hint at the row. */
    fun updateOrderForm(blockers: List<OrderBlocker>?, view: View) {
        tooltipHost?.showHint(view, items = blockers)
    }

    /** A row's informers, shown as a hint at the row. */
    fun onOrderFormFocusChange(informers: List<Informer>?, view: View) {
        tooltipHost?.showHint(view, list = informers)
    }

    /**
     * The created order through the router: an online payment goes on at the order-placed screen (its pay button), an offline
     * one ends on the result screen, as the form's other version (handleCreatedOrder) parts them, with the receipt shown in the form.
     */
    fun handleOrderStatus(order: UpcomingOrder) {
        val receipt = getContent().items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull()
        if (order.payment?.onlinePaid == true) coordinator.showError(order) else coordinator.bindState(order, receipt?.let { checkout.model.OrderReceipt(it.receiptInfo, it.deliveryCost) }, order.payment)
    }

    // Position of the first invalid item to scroll to
    private val _scrollToItem = SingleLiveEvent<Int>()
    val scrollToItem: SingleLiveEvent<Int> = _scrollToItem

    init {
// left out (other version: setup.observeChanges and setup.location declared nowhere in any version, cart.CartType is app.cart3.DeliveryType2, Dependencies has no getLocationInteractor (its GetLocationInteractor is sessionStore, whose CityRepository has observeLocation, no locationFlow): the reload on a city change has no built counterpart, and no job asks for one):         viewModelScope.launch {
// left out (other version):             setup.observeChanges()
// left out (other version):         }
// left out (other version):         // For BASE carts the form reloads only when the city actually changes; for other carts
// left out (other version):         // every location emission after the first reloads it.
// left out (other version):         if (args.cartType == CartType.BASE) {
// left out (other version):             topBarState.getLocationInteractor.locationRepository.locationFlow()
// left out (other version):                 .onEach { setup.location = it }
// left out (other version):                 .map { it.city }
// left out (other version):                 .distinctUntilChanged()
// left out (other version):                 .drop(1)
// left out (other version):                 .onEach { onAction(CheckoutAction.ResetClick) }
// left out (other version):                 .launchIn(viewModelScope)
// left out (other version):         } else {
// left out (other version):             topBarState.getLocationInteractor.locationRepository.locationFlow()
// left out (other version):                 .onEach { setup.location = it }
// left out (other version):                 .drop(1)
// left out (other version):                 .onEach { onAction(CheckoutAction.ResetClick) }
// left out (other version):                 .launchIn(viewModelScope)
// left out (other version):         }
// left out (other version):         // Loading starts before the selection flows are subscribed, so selections made later are
// left out (other version):         // applied to the loaded setup.
        loadForm()

// left out (other version: OrderFormActions has none of these *Selection channels, setup.select*/updateSchedule/applyBonuses/addRecipient declared nowhere in any version; the built init below collects the sheets' answers (recipient, address, payment, period, notification, pickup point, time, courier); bonuses (the bonuses sheet's cartUpdatingAction) -> CartDataUpdateContinuation; deliveryDateSelection's counterpart, deliveryDateUpdateActionConsumer (the payment type sheet's blocker auto-choose posts a date), runs the date cells' DeliveryDateClick (the other version's collector AddressUpdateCollector is out for good)):         orderFormActionManager.recipientSelection.asFlow()
// left out (other version):             .onEach { setup.selectRecipient(it) }
// left out (other version):             .launchIn(viewModelScope)
// left out (other version):         orderFormActionManager.addressSelection.asFlow()
// left out (other version):             .onEach { setup.selectAddress(it) }
// left out (other version):             .launchIn(viewModelScope)
// left out (other version):         orderFormActionManager.pickupPointSelection.asFlow()
// left out (other version):             .onEach { setup.selectPickupPoint(it) }
// left out (other version):             .launchIn(viewModelScope)
// left out (other version):         orderFormActionManager.timeIntervalSelection.asFlow()
// left out (other version):             .onEach { setup.selectTimeInterval(it) }
// left out (other version):             .launchIn(viewModelScope)
// left out (other version):         orderFormActionManager.paymentSelection.asFlow()
// left out (other version):             .onEach { setup.selectPayment(it) }
// left out (other version):             .launchIn(viewModelScope)
// left out (other version):         orderFormActionManager.notificationSelection.asFlow()
// left out (other version):             .onEach { setup.selectNotificationType(it) }
// left out (other version):             .launchIn(viewModelScope)
// left out (other version):         orderFormActionManager.bonusesSelection.asFlow()
// left out (other version):             .onEach { setup.applyBonuses(it) }
// left out (other version):             .launchIn(viewModelScope)
// left out (other version):         orderFormActionManager.deliveryDateSelection.asFlow()
// left out (other version):             .onEach { setup.updateSchedule(it) }
// left out (other version):             .launchIn(viewModelScope)
// left out (other version):         orderFormActionManager.storeSelection.asFlow()
// left out (other version):             .onEach { setup.selectStore(it) }
// left out (other version):             .launchIn(viewModelScope)
// left out (other version):         orderFormActionManager.recipientCreation.asFlow()
// left out (other version):             .onEach { setup.addRecipient(it) }
// left out (other version):             .launchIn(viewModelScope)

// left out (other version: declared nowhere; the built init's loadForm() below loads the form):         startLoading()

// left out (other version: ProductsInCartDeps is internal and has productsInCartRepository (CartStore.state), no cartRepository.cartState; expresscart.toCartDetails and setup.updateCartDetails declared nowhere in any version: the cart's changes while the form is open are not followed (the built form reads the cart once, GetInitialDataSuspend; the bonuses sheet's new cart comes by cartUpdatingAction)):         // Every cart emission, including the current value on subscription, pushes fresh cart
// left out (other version):         // details into setup and refreshes the items.
// left out (other version):         getCartFlowUseCase.cartRepository.cartState.asStateFlow()
// left out (other version):             .map { cart ->
// left out (other version):                 when (args.cartType) {
// left out (other version):                     CartType.BASE -> cart.baseCart
// left out (other version):                     CartType.EXPRESS -> cart.expressCart.toCartDetails()
// left out (other version):                 }
// left out (other version):             }
// left out (other version):             .onEach { cartDetails ->
// left out (other version):                 setup.updateCartDetails(cartDetails)
// left out (other version):                 updateOrderItems()
// left out (other version):             }
// left out (other version):             .launchIn(viewModelScope)
        // The sheets' answers (OrderFormActions' channels) go into the form.
        orderFormActionManager.recipientUpdateActionProducer.observe().onEach { handleDataUpdates(it) }.launchIn(viewModelScope)
        orderFormActionManager.addressUpdateActionProducer.observe().onEach { OrderItemUpdateHandler(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.paymentTypeActionProducer.observe().onEach { CartStateUpdateCollector(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.periodUpdateAction.observe().onEach { OrderFormStateUpdateHandler(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.notificationTypeActionProducer.observe().onEach { NotificationTypeCollector(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.orderPickupUpdateAction.observe().onEach { ShippingUpdateCollector(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.selectionTimeActionProducer.observe().onEach { DeliveryTimeUpdateCollector(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.deliveryIdUpdateActionProducer.observe().onEach { OrderStatusChangeCollector(this, it)() }.launchIn(viewModelScope) // the order-data sheet's courier
        orderFormActionManager.cartUpdatingAction.observe().onEach { handleCartDataUpdate(it) }.launchIn(viewModelScope) // the bonuses sheet's new cart
        orderFormActionManager.deliveryDateUpdateActionConsumer.observe().mapNotNull { it.date }.onEach { handleAction(CheckoutAction.DeliveryDateClick(it)) }.launchIn(viewModelScope) // the payment type sheet's auto-chosen date, as the date cells' answer
    }

    private fun loadForm() {
        viewModelScope.launch(coroutineExceptionHandler) {
            // left out (the other version's setup.loadItems; the load step is GetInitialDataSuspend):             liveState.i(OrderFormState.Content(setup.loadItems()))
            GetInitialDataSuspend(cartDelivery, this@OrderFormViewModel).invokeSuspend()
        }
    }

// left out (other version: checkout.CreatedOrder and checkout.OrderSummary declared nowhere, OrderRouter has no openPayment/openResult; the built handleOrderStatus (CreateOrderSuspend's) parts the created order the same way):     /**
// left out (other version):      * Returns Unit when navigation happened and null when no receipt was available to open the
// left out (other version):      * result screen.
// left out (other version):      */
// left out (other version):     private suspend fun handleCreatedOrder(order: CreatedOrder): Unit? {
// left out (other version):         val payment = order.payment
// left out (other version):         // Card payments awaiting payment go straight to the payment screen; SBP payments first
// left out (other version):         // register the purchase.
// left out (other version):         if (payment != null && payment.isOnline == true && order.status.code == OrderStatusCode.WAITING_PAYMENT) {
// left out (other version):             if (payment.isCard()) {
// left out (other version):                 coordinator.openPayment(order)
// left out (other version):                 return Unit
// left out (other version):             }
// left out (other version):             if (payment.isSbp()) {
// left out (other version):                 // If registering the SBP purchase fails, the payment screen is opened as a
// left out (other version):                 // fallback and null is returned.
// left out (other version):                 return runCatching { registerPurchase(order.id) }
// left out (other version):                     .onFailure { coordinator.openPayment(order) }
// left out (other version):                     .getOrNull()
// left out (other version):             }
// left out (other version):             // Other online methods awaiting payment are left without navigation here.
// left out (other version):             return Unit
// left out (other version):         }
// left out (other version):         // Online payment in any other status still opens the payment screen.
// left out (other version):         if (payment != null && payment.isOnline == true) {
// left out (other version):             coordinator.openPayment(order)
// left out (other version):             return Unit
// left out (other version):         }
// left out (other version):         // Offline payment ends on the result screen, built from the receipt item currently shown.
// left out (other version):         val receipt = getContent().items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull()
// left out (other version):         if (receipt != null) {
// left out (other version):             coordinator.openResult(order, OrderSummary(receipt.info, receipt.details), payment)
// left out (other version):             return Unit
// left out (other version):         }
// left out (other version):         return null
// left out (other version):     }

// left out (other version: setup.itemFactory declared nowhere; the built updateOrderItems (below) rebuilds the same rows from cartDelivery.helper):     private fun updateOrderItems() {
// left out (other version):         // Item callbacks and cart emissions may arrive before the form has loaded; they are
// left out (other version):         // ignored until Content exists.
// left out (other version):         if (currentState !is OrderFormState.Content) return
// left out (other version):         val bonuses = setup.itemFactory.bonuses()
// left out (other version):         var items: MutableList<CheckoutState> = getContent().items.toMutableList()
// left out (other version):         val existingBonuses = getContent().items.filterIsInstance<CheckoutState.Bonuses>().firstOrNull()
// left out (other version):         // The bonuses item goes right after its anchor item
// left out (other version):         val anchor = when (CheckoutState.Bonuses::class) {
// left out (other version):             CheckoutState.AutoOrderTimeTable::class ->
// left out (other version):                 getContent().items.filterIsInstance<CheckoutState.AutoOrderPeriod>().firstOrNull()
// left out (other version):             CheckoutState.Bonuses::class ->
// left out (other version):                 getContent().items.filterIsInstance<CheckoutState.PromoCodeItem>().firstOrNull()
// left out (other version):             else -> null
// left out (other version):         }
// left out (other version):         // Without a promocode item there is no anchor, so the bonuses item is neither inserted nor
// left out (other version):         // refreshed.
// left out (other version):         if (anchor != null) {
// left out (other version):             if (existingBonuses == null) {
// left out (other version):                 // Inserted once, directly after the anchor; later calls replace that same item
// left out (other version):                 // instead of adding a duplicate.
// left out (other version):                 items.add(items.indexOf(anchor) + 1, bonuses)
// left out (other version):             } else {
// left out (other version):                 items = items.replaceItem(existingBonuses, bonuses)
// left out (other version):             }
// left out (other version):         }
// left out (other version):         // The promocode item is required only for BASE carts; for a BASE cart without it the whole
// left out (other version):         // refresh is abandoned and the state is left untouched.
// left out (other version):         val promocode = when (args.cartType == CartType.BASE) {
// left out (other version):             true -> items.filterIsInstance<CheckoutState.PromoCodeItem>().firstOrNull() ?: return
// left out (other version):             false -> null
// left out (other version):         }
// left out (other version):         // Both receipt and delivery time must be present, otherwise nothing is published,
// left out (other version):         // including a freshly inserted bonuses item.
// left out (other version):         val receipt = items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull() ?: return
// left out (other version):         val deliveryTime = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull() ?: return
// left out (other version):         val content = getContent()
// left out (other version):         val factory = setup.itemFactory
// left out (other version):         val updatedItems = items
// left out (other version):             .replaceItem(receipt, factory.receipt())
// left out (other version):             .replaceItem(deliveryTime, factory.deliveryTime())
// left out (other version):             .apply {
// left out (other version):                 // promocode is non-null here because the BASE branch above returned early when it
// left out (other version):                 // was missing.
// left out (other version):                 if (args.cartType == CartType.BASE) {
// left out (other version):                     set(indexOf(promocode!!), factory.promocode())
// left out (other version):                 }
// left out (other version):             }
// left out (other version):         liveState.i(content.copy(items = updatedItems))
// left out (other version):     }

     private fun updatePromocodeState( // the form's promo code row (OnPromoCodeButtonClick), mended to the built names
         isLoading: Boolean,
         isError: Boolean,
         inputState: PromocodeInputView.InputState?,
         transform: (PromoCode?) -> PromoCode?,
     ) {
         // Called from the promocode callback too, which may fire before the form has loaded.
         val content = state as? OrderFormState.Content ?: return
         val items = content.items.map { item ->
             when (item) {
                 is CheckoutState.Button -> item.copy(isLoading = isLoading)
                 is CheckoutState.PromoCodeItem -> item.copy(
                     promoCode = transform(item.promoCode),
                     inputState = inputState ?: item.inputState,
                     isLoading = isLoading,
                     isError = isError,
                 )
                 else -> item
             }
         }
         stateLiveData.value = content.copy(items = items)
     }

    override fun onCleared() {
        super.onCleared()
        // left out (OrderFormUseCases has no formCache):         // The shared form cache outlives this view model, so it is emptied when the screen is
        // left out (OrderFormUseCases has no formCache):         // cleared.
        // left out (OrderFormUseCases has no formCache):         orderFormDepsManager.formCache.items.clear()
    }

    override fun handleError(error: Throwable, showMessage: Boolean) {
        // The base handler is told not to show a message; the branches below decide what the user
        // sees.
        // left out (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):         super.handleError(error, false)
        // left out (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):         // Matched by ordinal of the error code enum, so reordering that enum changes which branch
        // left out (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):         // runs.
        // left out (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):         when (error.toErrorCode()?.ordinal) {
        // left out (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):             12 -> showErrorAndClose()
        // left out (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):             18, 19 -> viewModelScope.launch {
        // left out (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):                 coordinator.openAuthorization()
        // left out (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):             }
        // left out (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):             else -> liveState.i(OrderFormState.Error(error))
        // left out (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):         }
        stateLiveData.value = OrderFormState.Error(error)
    }

// left out (other version: the built BaseTopBarViewModel has no openCitySelection; CitySelectionDialog, cityscenario.CitySelectionScenario, navigation.CitySelectionRequest declared nowhere):     override fun openCitySelection(
// left out (other version):         fragmentManager: FragmentManager?,
// left out (other version):         listener: CitySelectionDialog.Listener?,
// left out (other version):         searchCityType: SearchCityType,
// left out (other version):         scenario: CitySelectionScenario,
// left out (other version):     ) {
// left out (other version):         viewModelScope.launch {
// left out (other version):             dialogCoordinator.show(CitySelectionRequest(null))
// left out (other version):         }
// left out (other version):     }

    override fun handleAction(action: CheckoutAction) {
        super.handleAction(action)
        when (action) {
            is CheckoutAction.ResetClick -> {
                // Going back to Idle first lets getContent-based handlers bail out until the
                // reload finishes.
                stateLiveData.value = OrderFormState.Idle
                loadForm()
            }
// left out (other version: these CheckoutAction.* (BonusesClick, ProductsClick, PickupClick, PaymentClick, NotificationClick, DeliveryDateSelected, CollapseProductsClick) and dialog managers (dialogManager.bonuses, selection, ...) are declared nowhere; the built branches below do the same: RecipientClick, ChangePaymentTypeClick, ChangeNotificationTypeClick, OpenBonusesModal, DeliveryTypeClick, DeliveryDateClick, DeliveryTimeClick, and addressClick/onDeliveryTypeButtonClick (the fragment's); ProductsClick/CollapseProductsClick (its products sheet; no products sheet or ProductsArgs in any version) have none, the built ProductListClick is sent and handled by nothing):             is CheckoutAction.BonusesClick -> {
// left out (other version):                 val appliedBonuses = action.appliedBonuses
// left out (other version):                 // A positive amount of already applied bonuses is tracked as a change; null or
// left out (other version):                 // zero is a first use.
// left out (other version):                 val actionType = when (appliedBonuses != null && appliedBonuses > 0) {
// left out (other version):                     true -> ActionType.CHANGE
// left out (other version):                     false -> ActionType.USE
// left out (other version):                 }
// left out (other version):                 topBarState.analytics.track(BonusesClickEvent(actionType))
// left out (other version):                 val bonusesArgs = BonusesArgs(action.availableBonuses, action.totalPrice, appliedBonuses)
// left out (other version):                 dialogManager.bonuses.show(bonusesArgs, action.fragmentManager)
// left out (other version):             }
// left out (other version):             is CheckoutAction.RecipientClick -> {
// left out (other version):                 val recipients = setup.recipients
// left out (other version):                 val fragmentManager = action.fragmentManager
// left out (other version):                 // With no saved recipients the creation form opens instead of an empty selection
// left out (other version):                 // list.
// left out (other version):                 if (!recipients.isNullOrEmpty()) {
// left out (other version):                     dialogManager.selection.show(
// left out (other version):                         fragmentManager,
// left out (other version):                         setup.formData?.recipientId,
// left out (other version):                         recipients = recipients,
// left out (other version):                     )
// left out (other version):                 } else {
// left out (other version):                     dialogManager.recipientForm.show(RecipientFormArgs(null), fragmentManager)
// left out (other version):                 }
// left out (other version):             }
// left out (other version):             is CheckoutAction.DeliveryTimeClick -> {
// left out (other version):                 val timeIntervals = setup.timeIntervals()
// left out (other version):                 if (timeIntervals != null) {
// left out (other version):                     val intervalItems = buildTimeIntervalItems(
// left out (other version):                         timeIntervals,
// left out (other version):                         topBarState.context,
// left out (other version):                         setup.formData?.timeIntervalId,
// left out (other version):                     )
// left out (other version):                     val title = topBarState.context.getString(2131821124)
// left out (other version):                     dialogManager.timeIntervals.show(
// left out (other version):                         ListSheetArgs(title, intervalItems, ListType.DELIVERY_TIME),
// left out (other version):                         action.fragmentManager,
// left out (other version):                     )
// left out (other version):                 }
// left out (other version):             }
// left out (other version):             is CheckoutAction.ProductsClick -> {
// left out (other version):                 val cartDetails = requireNotNull(setup.cartDetails)
// left out (other version):                 val orderType = cartDetails.autoOrderStatus.toLegacyOrderType()
// left out (other version):                 val productItems = setup.productItems()
// left out (other version):                 val title = buildProductsTitle(
// left out (other version):                     setup.deliveryType ?: DeliveryType.COURIER,
// left out (other version):                     setup.selectedDate,
// left out (other version):                     topBarState.context,
// left out (other version):                     setup.selectedAddress(),
// left out (other version):                     productItems,
// left out (other version):                 )
// left out (other version):                 val dialogItems = requireNotNull(setup.cartDetails).items
// left out (other version):                     .filter { it.product.info.availableCount > 0 }
// left out (other version):                     .map { cartItem ->
// left out (other version):                         val product = cartItem.product
// left out (other version):                         val info = product.info
// left out (other version):                         // Auto orders show the auto-order price, falling back to the regular price
// left out (other version):                         // when it is absent.
// left out (other version):                         val price = if (orderType == LegacyOrderType.AUTO) {
// left out (other version):                             info.autoOrderPrice ?: info.price
// left out (other version):                         } else {
// left out (other version):                             info.price
// left out (other version):                         }
// left out (other version):                         val oldPrice = if (orderType == LegacyOrderType.AUTO) {
// left out (other version):                             // For auto orders the old price falls back first to the auto-order
// left out (other version):                             // price, then to the regular price, so it is never null when the
// left out (other version):                             // regular price is set.
// left out (other version):                             info.autoOrderOldPrice ?: info.autoOrderPrice ?: info.price
// left out (other version):                         } else {
// left out (other version):                             info.oldPrice
// left out (other version):                         }
// left out (other version):                         ProductItem(
// left out (other version):                             info.id,
// left out (other version):                             product.images.firstOrNull() ?: "",
// left out (other version):                             info.article.toString(),
// left out (other version):                             price,
// left out (other version):                             oldPrice,
// left out (other version):                             info.name,
// left out (other version):                             info.weight,
// left out (other version):                             info.count,
// left out (other version):                             product.brand,
// left out (other version):                             info.isAvailable,
// left out (other version):                         )
// left out (other version):                     }
// left out (other version):                 dialogManager.products.show(
// left out (other version):                     ProductsArgs(title, dialogItems, args.cartType, null, orderType, false),
// left out (other version):                     action.fragmentManager,
// left out (other version):                 )
// left out (other version):             }
// left out (other version):             is CheckoutAction.AddressClick -> {
// left out (other version):                 val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
// left out (other version):                 val fragmentManager = action.fragmentManager
// left out (other version):                 // When pickup is the selected option the address row opens the store list instead
// left out (other version):                 // of addresses.
// left out (other version):                 if (address?.pickup?.isSelected == true) {
// left out (other version):                     dialogManager.pickupStores.show(fragmentManager)
// left out (other version):                     return
// left out (other version):                 }
// left out (other version):                 val addresses = setup.addresses
// left out (other version):                 if (!addresses.isNullOrEmpty()) {
// left out (other version):                     dialogManager.selection.show(
// left out (other version):                         fragmentManager,
// left out (other version):                         setup.formData?.addressId,
// left out (other version):                         addresses = addresses,
// left out (other version):                     )
// left out (other version):                 } else {
// left out (other version):                     viewModelScope.launch {
// left out (other version):                         coordinator.openNewAddress()
// left out (other version):                     }
// left out (other version):                 }
// left out (other version):             }
// left out (other version):             is CheckoutAction.DeliveryDateClick -> {
// left out (other version):                 val deliveryDays = setup.checkoutInfo?.deliveryDays
// left out (other version):                 val intervalItems = buildTimeIntervalItems(
// left out (other version):                     setup.timeIntervals() ?: emptyList(),
// left out (other version):                     topBarState.context,
// left out (other version):                     setup.formData?.timeIntervalId,
// left out (other version):                 )
// left out (other version):                 val autoOrderInfo = setup.autoOrderInfo()
// left out (other version):                 val calendarDays = setup.calendarDays()
// left out (other version):                 val schedule = setup.schedule
// left out (other version):                 val paymentInfo = setup.itemFactory.payment().selectedPaymentType?.toPaymentInfo()
// left out (other version):                 val dateArgs = DeliveryDateArgs(
// left out (other version):                     deliveryDays,
// left out (other version):                     intervalItems,
// left out (other version):                     calendarDays,
// left out (other version):                     autoOrderInfo,
// left out (other version):                     paymentInfo,
// left out (other version):                     schedule,
// left out (other version):                     setup.selectedDate,
// left out (other version):                 )
// left out (other version):                 dialogManager.deliveryDate.show(dateArgs, action.fragmentManager)
// left out (other version):             }
// left out (other version):             is CheckoutAction.PickupClick -> {
// left out (other version):                 val fragmentManager = action.fragmentManager
// left out (other version):                 when (action.option) {
// left out (other version):                     PickupOption.STORE -> {
// left out (other version):                         // Switching to a store carries over the pickup point of the currently
// left out (other version):                         // selected store, and any chosen time interval is dropped.
// left out (other version):                         setup.updateFormData(
// left out (other version):                             setup.formData?.copy(pickupPointId = setup.selectedStore()?.pickupPointId),
// left out (other version):                         )
// left out (other version):                         setup.clearTimeInterval()
// left out (other version):                         selectDeliveryType(DeliveryType.PICKUP)
// left out (other version):                         val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
// left out (other version):                         if (address != null) {
// left out (other version):                             val receipt = getContent().items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull()
// left out (other version):                             if (receipt != null) {
// left out (other version):                                 val content = getContent()
// left out (other version):                                 // Both sub-items are assumed present on the address item when a
// left out (other version):                                 // store pickup is chosen.
// left out (other version):                                 val pickup = address.pickup!!.copy(isSelected = true)
// left out (other version):                                 val updatedAddress = address.copy(
// left out (other version):                                     courier = address.courier!!.copy(isSelected = false),
// left out (other version):                                     pickup = pickup,
// left out (other version):                                 )
// left out (other version):                                 val items = getContent().items.replaceItem(address, updatedAddress)
// left out (other version):                                 liveState.i(
// left out (other version):                                     content.copy(items = items.replaceItem(receipt, setup.itemFactory.receipt())),
// left out (other version):                                 )
// left out (other version):                             }
// left out (other version):                         }
// left out (other version):                         val store = setup.stores?.firstOrNull { store ->
// left out (other version):                             val formData = setup.formData
// left out (other version):                             formData != null && store.id == formData.storeId
// left out (other version):                         }
// left out (other version):                         // Without a store matching the saved storeId the user picks one; otherwise
// left out (other version):                         // that store's details are shown.
// left out (other version):                         if (store == null) {
// left out (other version):                             dialogManager.pickupStores.show(fragmentManager)
// left out (other version):                         } else {
// left out (other version):                             val selectedStore = setup.stores?.firstOrNull { candidate ->
// left out (other version):                                 val formData = setup.formData
// left out (other version):                                 formData != null && candidate.id == formData.storeId
// left out (other version):                             }
// left out (other version):                             dialogManager.storeInfo.show(fragmentManager, StoreArgs(store = selectedStore))
// left out (other version):                         }
// left out (other version):                     }
// left out (other version):                     PickupOption.PICKUP_POINT -> {
// left out (other version):                         val checkoutInfo = setup.checkoutInfo
// left out (other version):                         val pickupPoints = checkoutInfo?.toPickupPointItems(
// left out (other version):                             topBarState.context,
// left out (other version):                             setup.formData?.pickupPointId,
// left out (other version):                             setup.availableDays(DeliveryType.PICKUP),
// left out (other version):                             setup.orderItems(),
// left out (other version):                         )
// left out (other version):                         // Exactly one pickup point is selected directly; zero, null or several
// left out (other version):                         // open the selection list.
// left out (other version):                         if (pickupPoints == null || pickupPoints.size != 1) {
// left out (other version):                             dialogManager.selection.show(
// left out (other version):                                 fragmentManager,
// left out (other version):                                 setup.formData?.pickupPointId,
// left out (other version):                                 pickupPoints = pickupPoints,
// left out (other version):                             )
// left out (other version):                         } else {
// left out (other version):                             setup.selectPickupPoint(PickupPointSelection(pickupPoints.first().id, true))
// left out (other version):                         }
// left out (other version):                     }
// left out (other version):                 }
// left out (other version):             }
// left out (other version):             is CheckoutAction.DeliveryDateSelected -> onDeliveryDateChange(action.date)
// left out (other version):             is CheckoutAction.CollapseProductsClick -> {
// left out (other version):                 val productsItem = setup.itemFactory.products()
// left out (other version):                 if (productsItem != null) {
// left out (other version):                     val current = getContent().items.filterIsInstance<CheckoutState.AutoOrderTimeTable>().firstOrNull()
// left out (other version):                     if (current != null) {
// left out (other version):                         val content = getContent()
// left out (other version):                         // Collapsing keeps only the first 4 products; e.g. 7 products show items 0
// left out (other version):                         // to 3.
// left out (other version):                         val collapsed = productsItem.copy(items = productsItem.items.take(4))
// left out (other version):                         liveState.i(content.copy(items = getContent().items.replaceItem(current, collapsed)))
// left out (other version):                     }
// left out (other version):                 }
// left out (other version):             }
// left out (other version):             is CheckoutAction.PaymentClick -> {
// left out (other version):                 val paymentId = getContent().items
// left out (other version):                     .filterIsInstance<CheckoutState.PaymentData>()
// left out (other version):                     .firstOrNull()
// left out (other version):                     ?.selectedPaymentType
// left out (other version):                     ?.id
// left out (other version):                 val methods = setup.paymentMethods(cartItems = setup.orderItems())
// left out (other version):                     .sortedWith(SelectedFirstComparator(paymentId))
// left out (other version):                 val productsCount = requireNotNull(setup.cartDetails).summary.productsCount
// left out (other version):                 val deliveryType = setup.deliveryType ?: DeliveryType.COURIER
// left out (other version):                 val paymentArgs = PaymentArgs(
// left out (other version):                     methods,
// left out (other version):                     null,
// left out (other version):                     paymentId,
// left out (other version):                     2131821136,
// left out (other version):                     cartType = args.cartType,
// left out (other version):                     productsCount = productsCount,
// left out (other version):                     deliveryType = deliveryType,
// left out (other version):                 )
// left out (other version):                 dialogManager.payment.show(paymentArgs, action.fragmentManager)
// left out (other version):             }
// left out (other version):             is CheckoutAction.NotificationClick -> {
// left out (other version):                 val notificationTypes = setup.notificationTypes()
// left out (other version):                 val selected = getContent().items
// left out (other version):                     .filterIsInstance<CheckoutState.NotificationData>()
// left out (other version):                     .firstOrNull()
// left out (other version):                     ?.notificationType
// left out (other version):                 dialogManager.notifications.show(
// left out (other version):                     NotificationArgs(notificationTypes, selected),
// left out (other version):                     action.fragmentManager,
// left out (other version):                 )
// left out (other version):             }
            is CheckoutAction.RecipientClick -> dialogManager.orderDataChoiceDialogManager.show(action.fragmentManager,
                cartDelivery.selection?.recipientId, autoChooseActions = cartDelivery.regions)
            is CheckoutAction.ChangePaymentTypeClick -> dialogManager.paymentTypeDialogManager.show(app.parcel.PaymentTypeNavArgs(cartDelivery.build(cartDelivery.getBestMatches()),
                null, cartDelivery.selection?.paymentTypeId, cartType = args.cartType, totalPrice = cartDelivery.getCartSummary().totalPrice,
                deliveryType = cartDelivery.deliveryType ?: DeliveryType.COURIER), action.fragmentManager)
            is CheckoutAction.ChangeNotificationTypeClick -> cartDelivery.getNotifications().let { types ->
                dialogManager.notificationDialogManager.show(ralsavik.NotificationChoiceNavArgs(types,
                    types.find { it.id == cartDelivery.selection?.notificationTypeId }), action.fragmentManager)
            }
            is CheckoutAction.OpenBonusesModal -> dialogManager.bonusesDialogManager.show(jalletro.JalleTroNavArgs(action.availableBonuses,
                action.totalPrice, action.usedBonuses), action.fragmentManager)
            // a delivery type button (the fragment's delivery row); the courier one with more than one courier way opens the order-data sheet's courier choice
            is CheckoutAction.DeliveryTypeClick -> { toCost(action.deliveryType); couriers().takeIf { action.deliveryType == DeliveryType.COURIER && it.size > 1 }
                ?.let { dialogManager.orderDataChoiceDialogManager.show(action.fragmentManager, cartDelivery.selection?.deliveryId, blockerItems = it) } }
            // the date/time row's date cell and time selector (DeliveryItemDelegate); the time comes back on SelectionTime
            is CheckoutAction.DeliveryDateClick -> { cartDelivery.selectedDate = action.date; toCost(cartDelivery.deliveryType) }
            is CheckoutAction.DeliveryTimeClick -> dialogManager.selectItemDialogManager.show(app.selectitem.SelectItemNavArgs(
                topBarState.context.getString(ru.teldevex.petshop.R.string.checkout_delivery_time_title), cartDelivery.timeIntervals.orEmpty()
                    .filter { item -> cartDelivery.getTimeSlots().orEmpty().any { it.id == item.id } }
                    .map { it.copy(isSelected = it.id == cartDelivery.selection?.timeIntervalId) },
                app.selectitem.SelectionType.DELIVERY_TIME), action.fragmentManager)
            is CheckoutAction.SubmitClick -> {
// left out (other version: events.CustomEvent, analytics.EventParams, setup.selectedPayment declared nowhere):                 val analytics = topBarState.analytics
// left out (other version):                 val paymentType = setup.selectedPayment()?.info?.type
// left out (other version):                 val cartType = args.cartType.value
// left out (other version):                 val params = ParamsBuilder().apply {
// left out (other version):                     put("paymentType", paymentType)
// left out (other version):                     put("cartType", cartType)
// left out (other version):                 }
// left out (other version):                 analytics.track(CustomEvent("ordering.finish.go", EventParams(params.values.toMap())))

                // The first version's checks on the built form's data: a choice left unset marks its row.
                val content = getContent()
                // Each failed check below replaces its item with an error copy; errorItem ends up
                // holding the last one marked, which is the item scrolled to.
                val notificationType = cartDelivery.getNotifications().firstOrNull { type ->
                    val formData = cartDelivery.selection
                    formData != null && type.id == formData.notificationTypeId
                }
                var items: List<CheckoutState> = content.items
                var errorItem: CheckoutState? = null
                if (notificationType == null) {
                    val notification = items.filterIsInstance<CheckoutState.NotificationData>().firstOrNull()
                    if (notification != null) {
                        errorItem = CheckoutState.NotificationData(
                            notification.selectedNotificationType,
                            notification.isShowBottomPadding,
                            true,
                        )
                        items = replaceItem(items, notification, errorItem)
                    }
                }
                val selectedPayment = cartDelivery.findSelectedType()
                    ?.payment
                if (selectedPayment == null) {
                    val paymentItem = items.filterIsInstance<CheckoutState.PaymentData>().firstOrNull()
                    if (paymentItem != null) {
                        errorItem = CheckoutState.PaymentData(
                            paymentItem.selectedPaymentType,
                            paymentItem.deliveryType,
                            paymentItem.informers,
                            true,
                        )
                        items = replaceItem(items, paymentItem, errorItem)
                    }
                }
                val cartDetails = requireNotNull(cartDelivery.cart)
                if (cartDetails.autoOrderStatus == AutoOrderStatusType.ON && cartDelivery.errorState == null) {
                    val autoOrder = items.filterIsInstance<CheckoutState.AutoOrderPeriod>().firstOrNull()
                    if (autoOrder != null) {
                        errorItem = CheckoutState.AutoOrderPeriod(autoOrder.periodText, true)
                        items = replaceItem(items, autoOrder, errorItem)
                    }
                }
// left out (the built form sends the dates' range when no date is chosen (CreateOrderSuspend); its Delivery row has no timeIntervals):                 val deliveryTime = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
// left out:                 // Date and time are checked only when the delivery time item offers intervals; a
// left out:                 // missing date is reported before a missing time.
// left out:                 if (!deliveryTime?.timeIntervals.isNullOrEmpty()) {
// left out:                     if (setup.selectedDate == null) {
// left out:                         val item = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
// left out:                         if (item != null) {
// left out:                             errorItem = item.copy(isErrorDateState = true)
// left out:                             items = items.replaceItem(item, errorItem)
// left out:                         }
// left out:                     } else if (setup.selectedTimeInterval() == null) {
// left out:                         val item = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
// left out:                         if (item != null) {
// left out:                             errorItem = item.copy(isErrorTimeState = true)
// left out:                             items = items.replaceItem(item, errorItem)
// left out:                         }
// left out:                     }
// left out:                 }
                val deliveryType = cartDelivery.deliveryType
                if (deliveryType == null) {
                    val address = items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
                    if (address != null) {
                        errorItem = address.copy(isErrorTypeState = true)
                        items = replaceItem(items, address, errorItem)
                    }
                } else if (deliveryType == DeliveryType.COURIER && cartDelivery.findSelectedStreet() == null ||
                    cartDelivery.deliveryType == DeliveryType.PICKUP && cartDelivery.findSelectedPickupPoint() == null
                ) {
                    val address = items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
                    if (address != null) {
                        errorItem = address.copy(isErrorPointState = true)
                        items = replaceItem(items, address, errorItem)
                    }
                }
                if (cartDelivery.findSelectedCity() == null) {
                    val recipient = items.filterIsInstance<CheckoutState.Recipient>().firstOrNull()
                    if (recipient != null) {
                        errorItem = CheckoutState.Recipient(recipient.recipient, true)
                        items = replaceItem(items, recipient, errorItem)
                    }
                }
                if (errorItem != null) {
                    stateLiveData.value = getContent().copy(items = items)
                    // The index is looked up in the freshly published list, where errorItem now
                    // sits.
                    _scrollToItem.value = getContent().items.indexOf(errorItem)
                    super.handleError(IllegalStateException(topBarState.context.getString(ru.teldevex.petshop.R.string.validation_required_fields)), true)
                }
                // The order is created only when every check passed; the analytics event below is
                // sent only for a failed submit.
                if (errorItem == null) {
                    setSubmitLoading(true)
                    viewModelScope.launch(
                        CoroutineExceptionHandler { _, error ->
                            setSubmitLoading(false)
                            super.handleError(error, true)
                        },
                    ) {
                        // left out (the other version's setup.createOrder; the create step is CreateOrderSuspend): handleCreatedOrder(setup.createOrder())
                        CreateOrderSuspend(this@OrderFormViewModel).invokeSuspend()
                    }
                    return
                }
// left out (other version: events.CheckoutEvent and setup.selectedPayment declared nowhere):                 val isAutoOrder = args.cartDetails.autoOrderStatus == AutoOrderStatusType.ON
// left out (other version):                 val selectedPaymentType = setup.selectedPayment()?.info?.type
// left out (other version):                 topBarState.analytics.track(
// left out (other version):                     CheckoutEvent(false, isAutoOrder, selectedPaymentType, getSelectedDeliveryTime()),
// left out (other version):                 )
            }
// left out (other version: CheckoutAction.CommentChanged/SelectionResult, setup.changeComment/itemFactory declared nowhere; the built commentClick (the delivery row's comment) and the sheets' collectors in init do the same):             is CheckoutAction.CommentChanged -> {
// left out (other version):                 setup.changeComment(action.comment)
// left out (other version):                 val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
// left out (other version):                 if (address != null) {
// left out (other version):                     val content = getContent()
// left out (other version):                     val updatedAddress = setup.itemFactory.address().copy(
// left out (other version):                         isErrorTypeState = address.isErrorTypeState,
// left out (other version):                         isErrorPointState = address.isErrorPointState,
// left out (other version):                     )
// left out (other version):                     liveState.i(content.copy(items = getContent().items.replaceItem(address, updatedAddress)))
// left out (other version):                 }
// left out (other version):             }
// left out (other version):             is CheckoutAction.SelectionResult -> {
// left out (other version):                 action.result.dispatch(
// left out (other version):                     setup::selectPickupPoint,
// left out (other version):                     setup::updateSchedule,
// left out (other version):                     ::onDeliveryDateChange,
// left out (other version):                 )
// left out (other version):             }
             is CheckoutAction.OnPromoCodeButtonClick -> { // the promo code row's button (PromocodeClick of the other version)
                 val inputState = action.buttonState
                 val promocode = action.promoCode
                 // Any state other than APPLY sends an empty code, which removes the current
                 // promocode.
                 val code = when (inputState) {
                     PromocodeInputView.InputState.APPLY -> promocode
                     else -> ""
                 }
// left out (declared nowhere: events.PromocodeApplyEvent, PromocodeRemoveEvent):                 val event: AnalyticsEvent = when (inputState) {
// left out (declared nowhere: events.PromocodeApplyEvent, PromocodeRemoveEvent):                     PromocodeInputView.InputState.APPLY -> PromocodeApplyEvent(promocode)
// left out (declared nowhere: events.PromocodeApplyEvent, PromocodeRemoveEvent):                     else -> PromocodeRemoveEvent(promocode)
// left out (declared nowhere: events.PromocodeApplyEvent, PromocodeRemoveEvent):                 }
// left out (declared nowhere: events.PromocodeApplyEvent, PromocodeRemoveEvent):                 topBarState.analytics.track(event)
                 viewModelScope.launch(
                     CoroutineExceptionHandler { _, error ->
                         updatePromocodeState(false, code.isNotEmpty(), null) { it }
                         super.handleError(error, true)
                     },
                 ) {
                     // Loading is shown before the request and cleared after it; the exception
                     // handler clears it on failure.
                     updatePromocodeState(true, false, null) { it }
                     // the other version's setup.applyPromocode(code, promocode) (declared nowhere): the cart's code set on the server, as the cart's
                     // (ChangePromoCodeUseCase), the form's price, promo code and receipt rows rebuilt from the answered cart
                     cartDelivery.cart = orderFormDepsManager.changePromoCodeUseCase(code)
                     listOf(cartDelivery.helper.buildPriceInfo(), cartDelivery.helper.buildPromocodeInfo(), cartDelivery.helper.buildDeliveryDate()).forEach(::replaceRow)
                     updatePromocodeState(false, false, null) { it }
                 }
             }
            else -> {}
        }
    }

    /**
     * Despite the name, this returns the receipt's info count, or null when the form has no
     * receipt or is not loaded.
     */
    fun getSelectedDeliveryTime(): Int? {
        (state as? OrderFormState.Content)
            ?.items
            ?.filterIsInstance<CheckoutState.OrderFormReceipt>()
            ?.firstOrNull()
            ?.receiptInfo
            ?.productsCount
            ?.let { return it }
        return null
    }

    /**
     * Throws if the form is not in Content state; callers must be sure it has loaded.
     */
    fun getContent(): OrderFormState.Content =
        state as OrderFormState.Content

// left out (other version: OrderFormActions has no messages, OrderRouter no close; its raw id 2131821126 is no string in res):     fun showErrorAndClose() {
// left out (other version):         val message = topBarState.context.getString(2131821126)
// left out (other version):         orderFormActionManager.messages.show(message)
// left out (other version):         coordinator.close()
// left out (other version):     }

    /** the cart emptied under the form (the bonuses sheet's EmptyResult): the form is left, back on the router that opened it (its message, the raw id above, has no string). */
    fun showErrorAndClose() = orderFormDepsManager.coordinator.router.sendPing()

    /** the rows the cart makes (bonuses, delivery, promo code, receipt) rebuilt from cartDelivery's cart (the other version's updateOrderItems). */
    fun updateOrderItems() = cartDelivery.helper.run { listOf(buildPriceInfo(), buildDeliveryInfo(), buildPromocodeInfo(), buildDeliveryDate()) }.forEach(::replaceRow)

// left out (other version: OrderFormActions has no deliveryCalendar; the built period row opens the delivery period sheet on cartDelivery's data (onDeliveryTypeButtonClick)):     fun updateDeliveryCalendar() {
// left out (other version):         val actions = orderFormActionManager
// left out (other version):         // The calendar data is built only while someone observes it, as it needs checkoutInfo to
// left out (other version):         // be present.
// left out (other version):         if (!actions.deliveryCalendar.isObserved()) return
// left out (other version):         val orderItems = setup.orderItems()
// left out (other version):         val paymentMethods = setup.paymentMethods(cartItems = orderItems)
// left out (other version):         val paymentMethodId = setup.formData?.paymentMethodId
// left out (other version):         val checkoutInfo = requireNotNull(setup.checkoutInfo)
// left out (other version):         val pickupPoints = checkoutInfo.toPickupPointItems(
// left out (other version):             topBarState.context,
// left out (other version):             setup.formData?.pickupPointId,
// left out (other version):             setup.availableDays(DeliveryType.PICKUP),
// left out (other version):             orderItems,
// left out (other version):         )
// left out (other version):         actions.deliveryCalendar.send(
// left out (other version):             DeliveryCalendarData(paymentMethods, paymentMethodId, pickupPoints, setup.formData?.pickupPointId),
// left out (other version):         )
// left out (other version):     }

// left out (other version: setup declared nowhere; the built DeliveryDateClick branch sets cartDelivery.selectedDate and redraws by toCost):     fun onDeliveryDateChange(date: DeliveryDate?) {
// left out (other version):         // Repeated selection of the same date is ignored, so the calendar and schedule are not
// left out (other version):         // rebuilt needlessly.
// left out (other version):         if (setup.selectedDate == date) return
// left out (other version):         setup.selectedDate = date
// left out (other version):         val deliveryTime = getContent().items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
// left out (other version):         if (deliveryTime != null) {
// left out (other version):             val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
// left out (other version):             if (address != null) {
// left out (other version):                 val content = getContent()
// left out (other version):                 val factory = setup.itemFactory
// left out (other version):                 // Both items are rebuilt only when both exist, since the address item also depends
// left out (other version):                 // on the selected date.
// left out (other version):                 val items = getContent().items.replaceItem(deliveryTime, factory.deliveryTime())
// left out (other version):                 liveState.i(content.copy(items = items.replaceItem(address, factory.address())))
// left out (other version):             }
// left out (other version):         }
// left out (other version):         updateDeliveryCalendar()
// left out (other version):         val schedule = setup.schedule
// left out (other version):         // With a schedule, its delivery dates are recalculated for the new date; a failure clears
// left out (other version):         // the schedule altogether.
// left out (other version):         if (schedule != null) {
// left out (other version):             viewModelScope.launch {
// left out (other version):                 try {
// left out (other version):                     val deliveryDates = orderFormDepsManager.getDeliveryDatesUseCase.getDeliveryDates(
// left out (other version):                         schedule.selectedPeriodType,
// left out (other version):                         schedule.calendarItems,
// left out (other version):                         schedule.repeatInterval,
// left out (other version):                         date,
// left out (other version):                     )
// left out (other version):                     setup.updateSchedule(schedule.copy(deliveryDates = deliveryDates))
// left out (other version):                 } catch (e: Throwable) {
// left out (other version):                     setup.updateSchedule(null)
// left out (other version):                 }
// left out (other version):             }
// left out (other version):         }
// left out (other version):     }

// left out (other version: OrderRouter has no openSbpPayment; an online order goes on at the order-placed screen (handleOrderStatus -> showError), whose pay button pays by card or SBP):     suspend fun registerPurchase(orderId: Int) {
// left out (other version):         val response = orderFormDepsManager.registerPurchaseUseCase.register(orderId)
// left out (other version):         coordinator.openSbpPayment(orderId, response.purchaseId, response.paymentUrl)
// left out (other version):     }

    fun setSubmitLoading(isLoading: Boolean) {
        // A form without a submit item is left unchanged.
        val submit = getContent().items.filterIsInstance<CheckoutState.Button>().firstOrNull() ?: return
        val content = getContent()
        // left out (listutils.replaceItem declared nowhere, utils.replaceItem takes the list as its first argument, liveState is the built stateLiveData; the line below does the same): liveState.i(
        // left out (listutils.replaceItem declared nowhere, utils.replaceItem takes the list as its first argument, liveState is the built stateLiveData; the line below does the same):     content.copy(items = getContent().items.replaceItem(submit, CheckoutState.Button(isLoading))),
        // left out (listutils.replaceItem declared nowhere, utils.replaceItem takes the list as its first argument, liveState is the built stateLiveData; the line below does the same): )
        stateLiveData.value = content.copy(items = getContent().items.map { if (it == submit) CheckoutState.Button(isLoading) else it })
    }

// left out (other version: setup declared nowhere; the built toCost does the same):     fun selectDeliveryType(type: DeliveryType?) {
// left out (other version):         // A null type only rebuilds the items from the current setup without changing the delivery
// left out (other version):         // type.
// left out (other version):         if (type != null) {
// left out (other version):             setup.deliveryType = type
// left out (other version):         }
// left out (other version):         // All four items must be present; a form missing any of them throws here.
// left out (other version):         val deliveryTime = requireNotNull(
// left out (other version):             getContent().items.filterIsInstance<CheckoutState.Delivery>().firstOrNull(),
// left out (other version):         )
// left out (other version):         val address = requireNotNull(
// left out (other version):             getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull(),
// left out (other version):         )
// left out (other version):         val payment = requireNotNull(
// left out (other version):             getContent().items.filterIsInstance<CheckoutState.PaymentData>().firstOrNull(),
// left out (other version):         )
// left out (other version):         val receipt = requireNotNull(
// left out (other version):             getContent().items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull(),
// left out (other version):         )
// left out (other version):         val content = getContent()
// left out (other version):         val factory = setup.itemFactory
// left out (other version):         val items = getContent().items
// left out (other version):             .replaceItem(deliveryTime, factory.deliveryTime())
// left out (other version):             .replaceItem(address, factory.address())
// left out (other version):             .replaceItem(receipt, factory.receipt())
// left out (other version):             .replaceItem(payment, factory.payment())
// left out (other version):         liveState.i(content.copy(items = items))
// left out (other version):         // Payment methods and pickup points depend on the delivery type, so the calendar is
// left out (other version):         // refreshed afterwards.
// left out (other version):         updateDeliveryCalendar()
// left out (other version):     }

    interface Factory {
        fun create(args: CartSnapshot): OrderFormViewModel
    }
}
