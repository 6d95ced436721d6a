package orderform2

import app.analytics.AnalyticsEvent
// P11 pending (declared nowhere): import analytics.EventParams
import app.analytics.ParamsBuilder
import app.analytics.keys.ActionType
import app.analytics.keys.ScreenName
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
// P11 pending (declared nowhere): import bonuses.BonusesArgs
// P11 pending (declared nowhere: cart.CartType is app.cart3.DeliveryType2, as OpenOrderFormAction imports it; only the other version reads it): import cart.CartType
import app.cart3.PromoCode
import app.cart5.ProductsInCartDeps
// P11 pending (declared nowhere): import checkout.CreatedOrder
// P11 pending (declared nowhere): import checkout.OrderSummary
// P11 pending (declared nowhere; app.product5.ProductItem is another class (product, isLoading, ...); read only by the other version's products sheet): import checkout.ProductItem
import app.ui.actions2.SearchCityType
// P11 pending (declared nowhere): import cityscenario.CitySelectionScenario
// P11 pending (declared nowhere): import comparators.SelectedFirstComparator
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import checkout.model.DeliveryDate
// P11 pending (declared nowhere): import deliverydate.DeliveryDateArgs
import app.lifecycle.ComponentStore
// P11 pending (declared nowhere): import soltatro.OrderFormComponent
import app.navigation10.DialogCoordinator
// P11 pending (declared nowhere): import errors.toErrorCode
// P11 pending (declared nowhere): import events.BonusesClickEvent
// P11 pending (declared nowhere): import events.CheckoutEvent
// P11 pending (declared nowhere): import events.CustomEvent
// P11 pending (declared nowhere): import events.PromocodeApplyEvent
// P11 pending (declared nowhere): import events.PromocodeRemoveEvent
// P11 pending (declared nowhere): import expresscart.toCartDetails
// P11 pending (declared nowhere): import formatting.availableDays
// P11 pending (declared nowhere): import formatting.buildProductsTitle
// P11 pending (declared nowhere): import formatting.buildTimeIntervalItems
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
// P11 pending (declared nowhere): import listsheet.ListSheetArgs
// P11 pending (declared nowhere): import listsheet.ListType
// P11 pending (declared nowhere; utils.replaceItem takes the list as its first argument; read only by the other version's lines): import listutils.replaceItem
import app.livedata.SingleLiveEvent
// P11 pending (declared nowhere): import navigation.CitySelectionRequest
// P11 pending (declared nowhere; read only by the other version's navigationEvent, which nothing in any version posts to or reads): import navigation.NavigationEvent
// P11 pending (declared nowhere): import notifications.NotificationArgs
import app.navigation4.OrderRouter
import soltatro.toLegacyOrderType
// P11 pending (declared nowhere): import payment.PaymentArgs
// P11 pending (declared nowhere; app.order.mapping2's internal toPaymentInfo maps a PaymentResponse; read only by the other version's payment row): import paymentmapping.toPaymentInfo
// P11 pending (declared nowhere): import pickup.DeliveryCalendarData
// P11 pending (declared nowhere): import pickup.PickupPointSelection
// P11 pending (declared nowhere): import pickuppoints.toPickupPointItems
// P11 pending (declared nowhere): import products.ProductsArgs
// P11 pending (declared nowhere): import recipients.RecipientFormArgs
// P11 pending (declared nowhere): import ru.teldevex.petshop.core_ui.city_selection.CitySelectionDialog
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
// P11 pending (declared nowhere): import stores.StoreArgs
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

// "P11 pending (other version)": lines of another version of this view model, whose CartDelivery (setup: loadItems,
// itemFactory, formData, ...), CheckoutAction.*Click and dialog managers (bonuses, selection, ...) are declared nowhere;
// the built version is the one its load/create steps (GetInitialDataSuspend, CreateOrderSuspend) read.
class OrderFormViewModel @AssistedInject constructor(
    @param:Assisted val args: CartSnapshot,
    private val dialogManager: DialogManagers,
    val orderFormDepsManager: Deps,
    private val orderFormActionManager: Actions,
    val coordinator: OrderRouter,
    val dialogCoordinator: DialogCoordinator,
    // P11 pending (ProductsInCartDeps is internal: a public constructor can't take it; read only by the other version's cart flow below; the root builds the view model with 6 arguments):     private val getCartFlowUseCase: ProductsInCartDeps,
) : BaseTopBarViewModel<OrderFormState, CheckoutAction>(OrderFormState.Idle) {

    override val topBarState: Dependencies = Dependencies()
    override val action: CheckoutAction = CheckoutAction.ResetClick
    override val category: ScreenName = ScreenName.OrderReg

    init {
        // P11 pending (soltatro.OrderFormComponent declared nowhere; the root fills it, as for MyOrdersViewModel):         (ComponentStore.get { OrderFormComponent.create() } as OrderFormComponent).inject(topBarState)
        ComponentHolder.get<ApplicationComponentImpl>().injectDeliveryScreen(topBarState)
    }

// P11 pending (other version: navigation.NavigationEvent declared nowhere; nothing in any version posts to or reads navigationEvent; the built form routes through coordinator (OrderRouter) and dialogCoordinator):     private val _navigationEvent = SingleLiveEvent<NavigationEvent>()
// P11 pending (other version):     val navigationEvent: SingleLiveEvent<NavigationEvent> = _navigationEvent

    private val _closeEvent = SingleLiveEvent<Unit>()
    val closeEvent: SingleLiveEvent<Unit> = _closeEvent

// P11 pending (other version: another CartDelivery (onItemsChanged, onDeliveryTypeChanged, ... are no parameters of the built one); the built cartDelivery below is the form's data):     val setup = CartDelivery(
// P11 pending (other version):         onItemsChanged = { updateOrderItems() },
// P11 pending (other version):         onDeliveryTypeChanged = { selectDeliveryType(it) },
// P11 pending (other version):         onDeliveryDateChanged = { onDeliveryDateChange(it) },
// P11 pending (other version):         onCalendarChanged = { updateDeliveryCalendar() },
// P11 pending (other version):         onLoadingChanged = { setSubmitLoading(it) },
// P11 pending (other version):         onPromocodeChanged = { updatePromocodeState(false, false, null) { promo -> promo } },
// P11 pending (other version):         onError = { handleError(it, true) },
// P11 pending (other version):         onClose = { showErrorAndClose() },
// P11 pending (other version):         context = topBarState.context,
// P11 pending (other version):         cartType = args.cartType,
// P11 pending (other version):     )

    /** The form's data and selection, as its load and create steps (GetInitialDataSuspend, CreateOrderSuspend) read it. */
    val cartDelivery = CartDelivery(
        onLocationPicked = { viewModelScope.launch { dialogCoordinator.show(it) } }, // s14-reopen: #16 again with the changed list
        onReady = {},
        onErrorMessage = {},
        onTimeSelected = { replaceRow(CheckoutState.Recipient(it, false)) },
        onCleared = { postBlockers() }, // s17-checkout: a delivery result settled: the form's blockers to the open sheets
        onCartChanged = { replaceRow(it) },
        onCartStateChanged = { period, timetable -> PeriodChangeReducer(this)(period, timetable) }, // s14-timetable: the period row, its timetable inserted after it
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

    /** s14-timetable: the shown state as PeriodChangeReducer sets it. */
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

    /** The address/pickup point row of the delivery type: the pickup-point picker (#20) or the address choice (#16). */
    fun addressClick(type: DeliveryType?, fragmentManager: FragmentManager) {
        if (type == DeliveryType.PICKUP) dialogManager.ralveFenDialogManager.show(fragmentManager)
        else dialogManager.orderDataChoiceDialogManager.show(fragmentManager, cartDelivery.selection?.addressId, items = cartDelivery.addresses)
    }

    /** The auto order's period row: the delivery period sheet (#19) on the form's delivery data. */
    fun onDeliveryTypeButtonClick(fragmentManager: FragmentManager) {
        val delivery = cartDelivery
        dialogManager.deliveryPeriodDialogManager.show(app.calendar.CheckoutState(delivery.scenario?.frequencyTypes, delivery.timeIntervals.orEmpty(),
            delivery.buildCartItems(), delivery.getCartSummary(), null, delivery.errorState, delivery.selectedDate?.let { org.joda.time.DateTime(it.date.toString()) }), fragmentManager)
    }

    /** The form's data as the listed steps read it (DataUpdatesContinuation, CartStateUpdateCollector, ...). */
    val delivery: CartDelivery
        get() = cartDelivery

    /** s17-checkout: the form's courier ways (#16's courier rows): each once, its price (else "Бесплатно") and the blockers of it. */
    fun couriers(): ArrayList<checkout.model.CourierDelivery> = cartDelivery.scenario?.scenarios.orEmpty().map { it.delivery }
        .filter { it.deliveryType == DeliveryType.COURIER }.distinctBy { it.id }.mapTo(ArrayList()) { courier ->
            val blockers = cartDelivery.scenario?.blockers.orEmpty().filter { it.blocked.deliveryId == courier.id }
            checkout.model.CourierDelivery(courier.id, courier.carrier, courier.deliveryPrice?.takeIf { it > 0 }?.let { "${it.formatPrice()} ₽" }
                ?: topBarState.context.getString(ru.teldevex.petshop.R.string.receipt_delivery_free), blockers, blockers.isEmpty())
        }

    /** s17-checkout: the form's sink (@BlockersUpdate): the payment types and couriers with their blockers, and the chosen ones. */
    private fun postBlockers(): Unit = orderFormActionManager.blockersUpdateActionConsumer.post(order.updates.BlockersUpdateResult(
        cartDelivery.build(cartDelivery.getBestMatches()), cartDelivery.selection?.paymentTypeId, couriers(), cartDelivery.selection?.deliveryId))

    /** s17-checkout: the timetable's "show more" (the fragment's showTooltip): the timetable row expanded (up to five deliveries). */
    fun showMoreOrders(): Unit? = (state as? OrderFormState.Content)?.items?.filterIsInstance<CheckoutState.AutoOrderTimeTable>()?.firstOrNull()
        ?.let { replaceRow(it.copy(isCollapsed = false)) }

    /** s16-form: the fragment's hint host (in the activity's decor view), set while its view lives. */
    var tooltipHost: app.tooltip.TooltipHost? = null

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
// P11 pending (other version: setup.observeChanges and setup.location declared nowhere in any version, cart.CartType is app.cart3.DeliveryType2, Dependencies has no getLocationInteractor (its GetLocationInteractor is sessionStore, whose CityRepository has observeLocation, no locationFlow): the reload on a city change has no built counterpart, and no job (#15) asks for one):         viewModelScope.launch {
// P11 pending (other version):             setup.observeChanges()
// P11 pending (other version):         }
// P11 pending (other version):         // For BASE carts the form reloads only when the city actually changes; for other carts
// P11 pending (other version):         // every location emission after the first reloads it.
// P11 pending (other version):         if (args.cartType == CartType.BASE) {
// P11 pending (other version):             topBarState.getLocationInteractor.locationRepository.locationFlow()
// P11 pending (other version):                 .onEach { setup.location = it }
// P11 pending (other version):                 .map { it.city }
// P11 pending (other version):                 .distinctUntilChanged()
// P11 pending (other version):                 .drop(1)
// P11 pending (other version):                 .onEach { onAction(CheckoutAction.ResetClick) }
// P11 pending (other version):                 .launchIn(viewModelScope)
// P11 pending (other version):         } else {
// P11 pending (other version):             topBarState.getLocationInteractor.locationRepository.locationFlow()
// P11 pending (other version):                 .onEach { setup.location = it }
// P11 pending (other version):                 .drop(1)
// P11 pending (other version):                 .onEach { onAction(CheckoutAction.ResetClick) }
// P11 pending (other version):                 .launchIn(viewModelScope)
// P11 pending (other version):         }
// P11 pending (other version):         // Loading starts before the selection flows are subscribed, so selections made later are
// P11 pending (other version):         // applied to the loaded setup.
        loadForm()

// P11 pending (other version: OrderFormActions has none of these *Selection channels, setup.select*/updateSchedule/applyBonuses/addRecipient declared nowhere in any version; the built init below collects the sheets' answers (recipient, address, payment, period, notification, pickup point, time, courier); bonuses (#18's cartUpdatingAction) -> CartDataUpdateContinuation; deliveryDateSelection's counterpart, deliveryDateUpdateActionConsumer (#22's blocker auto-choose posts a date), runs the date cells' DeliveryDateClick (s21-blocker; the other version's collector AddressUpdateCollector is out for good)):         orderFormActionManager.recipientSelection.asFlow()
// P11 pending (other version):             .onEach { setup.selectRecipient(it) }
// P11 pending (other version):             .launchIn(viewModelScope)
// P11 pending (other version):         orderFormActionManager.addressSelection.asFlow()
// P11 pending (other version):             .onEach { setup.selectAddress(it) }
// P11 pending (other version):             .launchIn(viewModelScope)
// P11 pending (other version):         orderFormActionManager.pickupPointSelection.asFlow()
// P11 pending (other version):             .onEach { setup.selectPickupPoint(it) }
// P11 pending (other version):             .launchIn(viewModelScope)
// P11 pending (other version):         orderFormActionManager.timeIntervalSelection.asFlow()
// P11 pending (other version):             .onEach { setup.selectTimeInterval(it) }
// P11 pending (other version):             .launchIn(viewModelScope)
// P11 pending (other version):         orderFormActionManager.paymentSelection.asFlow()
// P11 pending (other version):             .onEach { setup.selectPayment(it) }
// P11 pending (other version):             .launchIn(viewModelScope)
// P11 pending (other version):         orderFormActionManager.notificationSelection.asFlow()
// P11 pending (other version):             .onEach { setup.selectNotificationType(it) }
// P11 pending (other version):             .launchIn(viewModelScope)
// P11 pending (other version):         orderFormActionManager.bonusesSelection.asFlow()
// P11 pending (other version):             .onEach { setup.applyBonuses(it) }
// P11 pending (other version):             .launchIn(viewModelScope)
// P11 pending (other version):         orderFormActionManager.deliveryDateSelection.asFlow()
// P11 pending (other version):             .onEach { setup.updateSchedule(it) }
// P11 pending (other version):             .launchIn(viewModelScope)
// P11 pending (other version):         orderFormActionManager.storeSelection.asFlow()
// P11 pending (other version):             .onEach { setup.selectStore(it) }
// P11 pending (other version):             .launchIn(viewModelScope)
// P11 pending (other version):         orderFormActionManager.recipientCreation.asFlow()
// P11 pending (other version):             .onEach { setup.addRecipient(it) }
// P11 pending (other version):             .launchIn(viewModelScope)

// P11 pending (other version: declared nowhere; the built init's loadForm() below loads the form):         startLoading()

// P11 pending (other version: ProductsInCartDeps is internal and has productsInCartRepository (CartStore.state), no cartRepository.cartState; expresscart.toCartDetails and setup.updateCartDetails declared nowhere in any version: the cart's changes while the form is open are not followed (the built form reads the cart once, GetInitialDataSuspend; #18's new cart comes by cartUpdatingAction)):         // Every cart emission, including the current value on subscription, pushes fresh cart
// P11 pending (other version):         // details into setup and refreshes the items.
// P11 pending (other version):         getCartFlowUseCase.cartRepository.cartState.asStateFlow()
// P11 pending (other version):             .map { cart ->
// P11 pending (other version):                 when (args.cartType) {
// P11 pending (other version):                     CartType.BASE -> cart.baseCart
// P11 pending (other version):                     CartType.EXPRESS -> cart.expressCart.toCartDetails()
// P11 pending (other version):                 }
// P11 pending (other version):             }
// P11 pending (other version):             .onEach { cartDetails ->
// P11 pending (other version):                 setup.updateCartDetails(cartDetails)
// P11 pending (other version):                 updateOrderItems()
// P11 pending (other version):             }
// P11 pending (other version):             .launchIn(viewModelScope)
        // The sheets' answers (OrderFormActions' channels) go into the form.
        orderFormActionManager.recipientUpdateActionProducer.observe().onEach { handleDataUpdates(it) }.launchIn(viewModelScope)
        orderFormActionManager.addressUpdateActionProducer.observe().onEach { OrderItemUpdateHandler(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.paymentTypeActionProducer.observe().onEach { CartStateUpdateCollector(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.periodUpdateAction.observe().onEach { OrderFormStateUpdateHandler(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.notificationTypeActionProducer.observe().onEach { NotificationTypeCollector(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.orderPickupUpdateAction.observe().onEach { ShippingUpdateCollector(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.selectionTimeActionProducer.observe().onEach { DeliveryTimeUpdateCollector(this, it)() }.launchIn(viewModelScope)
        orderFormActionManager.deliveryIdUpdateActionProducer.observe().onEach { OrderStatusChangeCollector(this, it)() }.launchIn(viewModelScope) // s16-form: #16's courier
        orderFormActionManager.cartUpdatingAction.observe().onEach { handleCartDataUpdate(it) }.launchIn(viewModelScope) // s19-bonusform: #18's new cart
        orderFormActionManager.deliveryDateUpdateActionConsumer.observe().mapNotNull { it.date }.onEach { handleAction(CheckoutAction.DeliveryDateClick(it)) }.launchIn(viewModelScope) // s21-blocker: #22's auto-chosen date, as the date cells' answer
    }

    private fun loadForm() {
        viewModelScope.launch(coroutineExceptionHandler) {
            // P11 pending (the other version's setup.loadItems; the load step is GetInitialDataSuspend):             liveState.i(OrderFormState.Content(setup.loadItems()))
            GetInitialDataSuspend(cartDelivery, this@OrderFormViewModel).invokeSuspend()
        }
    }

// P11 pending (other version: checkout.CreatedOrder and checkout.OrderSummary declared nowhere, OrderRouter has no openPayment/openResult; the built handleOrderStatus (CreateOrderSuspend's) parts the created order the same way):     /**
// P11 pending (other version):      * Returns Unit when navigation happened and null when no receipt was available to open the
// P11 pending (other version):      * result screen.
// P11 pending (other version):      */
// P11 pending (other version):     private suspend fun handleCreatedOrder(order: CreatedOrder): Unit? {
// P11 pending (other version):         val payment = order.payment
// P11 pending (other version):         // Card payments awaiting payment go straight to the payment screen; SBP payments first
// P11 pending (other version):         // register the purchase.
// P11 pending (other version):         if (payment != null && payment.isOnline == true && order.status.code == OrderStatusCode.WAITING_PAYMENT) {
// P11 pending (other version):             if (payment.isCard()) {
// P11 pending (other version):                 coordinator.openPayment(order)
// P11 pending (other version):                 return Unit
// P11 pending (other version):             }
// P11 pending (other version):             if (payment.isSbp()) {
// P11 pending (other version):                 // If registering the SBP purchase fails, the payment screen is opened as a
// P11 pending (other version):                 // fallback and null is returned.
// P11 pending (other version):                 return runCatching { registerPurchase(order.id) }
// P11 pending (other version):                     .onFailure { coordinator.openPayment(order) }
// P11 pending (other version):                     .getOrNull()
// P11 pending (other version):             }
// P11 pending (other version):             // Other online methods awaiting payment are left without navigation here.
// P11 pending (other version):             return Unit
// P11 pending (other version):         }
// P11 pending (other version):         // Online payment in any other status still opens the payment screen.
// P11 pending (other version):         if (payment != null && payment.isOnline == true) {
// P11 pending (other version):             coordinator.openPayment(order)
// P11 pending (other version):             return Unit
// P11 pending (other version):         }
// P11 pending (other version):         // Offline payment ends on the result screen, built from the receipt item currently shown.
// P11 pending (other version):         val receipt = getContent().items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull()
// P11 pending (other version):         if (receipt != null) {
// P11 pending (other version):             coordinator.openResult(order, OrderSummary(receipt.info, receipt.details), payment)
// P11 pending (other version):             return Unit
// P11 pending (other version):         }
// P11 pending (other version):         return null
// P11 pending (other version):     }

// P11 pending (other version: setup.itemFactory declared nowhere; the built updateOrderItems (s19-bonusform, below) rebuilds the same rows from cartDelivery.helper):     private fun updateOrderItems() {
// P11 pending (other version):         // Item callbacks and cart emissions may arrive before the form has loaded; they are
// P11 pending (other version):         // ignored until Content exists.
// P11 pending (other version):         if (currentState !is OrderFormState.Content) return
// P11 pending (other version):         val bonuses = setup.itemFactory.bonuses()
// P11 pending (other version):         var items: MutableList<CheckoutState> = getContent().items.toMutableList()
// P11 pending (other version):         val existingBonuses = getContent().items.filterIsInstance<CheckoutState.Bonuses>().firstOrNull()
// P11 pending (other version):         // The bonuses item goes right after its anchor item
// P11 pending (other version):         val anchor = when (CheckoutState.Bonuses::class) {
// P11 pending (other version):             CheckoutState.AutoOrderTimeTable::class ->
// P11 pending (other version):                 getContent().items.filterIsInstance<CheckoutState.AutoOrderPeriod>().firstOrNull()
// P11 pending (other version):             CheckoutState.Bonuses::class ->
// P11 pending (other version):                 getContent().items.filterIsInstance<CheckoutState.PromoCodeItem>().firstOrNull()
// P11 pending (other version):             else -> null
// P11 pending (other version):         }
// P11 pending (other version):         // Without a promocode item there is no anchor, so the bonuses item is neither inserted nor
// P11 pending (other version):         // refreshed.
// P11 pending (other version):         if (anchor != null) {
// P11 pending (other version):             if (existingBonuses == null) {
// P11 pending (other version):                 // Inserted once, directly after the anchor; later calls replace that same item
// P11 pending (other version):                 // instead of adding a duplicate.
// P11 pending (other version):                 items.add(items.indexOf(anchor) + 1, bonuses)
// P11 pending (other version):             } else {
// P11 pending (other version):                 items = items.replaceItem(existingBonuses, bonuses)
// P11 pending (other version):             }
// P11 pending (other version):         }
// P11 pending (other version):         // The promocode item is required only for BASE carts; for a BASE cart without it the whole
// P11 pending (other version):         // refresh is abandoned and the state is left untouched.
// P11 pending (other version):         val promocode = when (args.cartType == CartType.BASE) {
// P11 pending (other version):             true -> items.filterIsInstance<CheckoutState.PromoCodeItem>().firstOrNull() ?: return
// P11 pending (other version):             false -> null
// P11 pending (other version):         }
// P11 pending (other version):         // Both receipt and delivery time must be present, otherwise nothing is published,
// P11 pending (other version):         // including a freshly inserted bonuses item.
// P11 pending (other version):         val receipt = items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull() ?: return
// P11 pending (other version):         val deliveryTime = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull() ?: return
// P11 pending (other version):         val content = getContent()
// P11 pending (other version):         val factory = setup.itemFactory
// P11 pending (other version):         val updatedItems = items
// P11 pending (other version):             .replaceItem(receipt, factory.receipt())
// P11 pending (other version):             .replaceItem(deliveryTime, factory.deliveryTime())
// P11 pending (other version):             .apply {
// P11 pending (other version):                 // promocode is non-null here because the BASE branch above returned early when it
// P11 pending (other version):                 // was missing.
// P11 pending (other version):                 if (args.cartType == CartType.BASE) {
// P11 pending (other version):                     set(indexOf(promocode!!), factory.promocode())
// P11 pending (other version):                 }
// P11 pending (other version):             }
// P11 pending (other version):         liveState.i(content.copy(items = updatedItems))
// P11 pending (other version):     }

     private fun updatePromocodeState( // s19-checkout: the form's promo code row (OnPromoCodeButtonClick), mended to the built names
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
        // P11 pending (OrderFormUseCases has no formCache):         // The shared form cache outlives this view model, so it is emptied when the screen is
        // P11 pending (OrderFormUseCases has no formCache):         // cleared.
        // P11 pending (OrderFormUseCases has no formCache):         orderFormDepsManager.formCache.items.clear()
    }

    override fun handleError(error: Throwable, showMessage: Boolean) {
        // The base handler is told not to show a message; the branches below decide what the user
        // sees.
        // P11 pending (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):         super.handleError(error, false)
        // P11 pending (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):         // Matched by ordinal of the error code enum, so reordering that enum changes which branch
        // P11 pending (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):         // runs.
        // P11 pending (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):         when (error.toErrorCode()?.ordinal) {
        // P11 pending (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):             12 -> showErrorAndClose()
        // P11 pending (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):             18, 19 -> viewModelScope.launch {
        // P11 pending (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):                 coordinator.openAuthorization()
        // P11 pending (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):             }
        // P11 pending (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):             else -> liveState.i(OrderFormState.Error(error))
        // P11 pending (errors.toErrorCode and coordinator.openAuthorization declared nowhere in any version; the built errorType()'s errors.ErrorType ordinals 12/18/19 are NO_PAYMENT_METHODS/WORKING_DAY_NOT_FOUND/GENERAL_ERROR, another code enum):         }
        stateLiveData.value = OrderFormState.Error(error)
    }

// P11 pending (other version: the built BaseTopBarViewModel has no openCitySelection; CitySelectionDialog, cityscenario.CitySelectionScenario, navigation.CitySelectionRequest declared nowhere):     override fun openCitySelection(
// P11 pending (other version):         fragmentManager: FragmentManager?,
// P11 pending (other version):         listener: CitySelectionDialog.Listener?,
// P11 pending (other version):         searchCityType: SearchCityType,
// P11 pending (other version):         scenario: CitySelectionScenario,
// P11 pending (other version):     ) {
// P11 pending (other version):         viewModelScope.launch {
// P11 pending (other version):             dialogCoordinator.show(CitySelectionRequest(null))
// P11 pending (other version):         }
// P11 pending (other version):     }

    override fun handleAction(action: CheckoutAction) {
        super.handleAction(action)
        when (action) {
            is CheckoutAction.ResetClick -> {
                // Going back to Idle first lets getContent-based handlers bail out until the
                // reload finishes.
                stateLiveData.value = OrderFormState.Idle
                loadForm()
            }
// P11 pending (other version: these CheckoutAction.* (BonusesClick, ProductsClick, PickupClick, PaymentClick, NotificationClick, DeliveryDateSelected, CollapseProductsClick) and dialog managers (dialogManager.bonuses, selection, ...) are declared nowhere; the built branches below do the same: RecipientClick, ChangePaymentTypeClick, ChangeNotificationTypeClick, OpenBonusesModal, DeliveryTypeClick, DeliveryDateClick, DeliveryTimeClick, and addressClick/onDeliveryTypeButtonClick (the fragment's); ProductsClick/CollapseProductsClick (its products sheet; no products sheet or ProductsArgs in any version) have none, the built ProductListClick is sent and handled by nothing):             is CheckoutAction.BonusesClick -> {
// P11 pending (other version):                 val appliedBonuses = action.appliedBonuses
// P11 pending (other version):                 // A positive amount of already applied bonuses is tracked as a change; null or
// P11 pending (other version):                 // zero is a first use.
// P11 pending (other version):                 val actionType = when (appliedBonuses != null && appliedBonuses > 0) {
// P11 pending (other version):                     true -> ActionType.CHANGE
// P11 pending (other version):                     false -> ActionType.USE
// P11 pending (other version):                 }
// P11 pending (other version):                 topBarState.analytics.track(BonusesClickEvent(actionType))
// P11 pending (other version):                 val bonusesArgs = BonusesArgs(action.availableBonuses, action.totalPrice, appliedBonuses)
// P11 pending (other version):                 dialogManager.bonuses.show(bonusesArgs, action.fragmentManager)
// P11 pending (other version):             }
// P11 pending (other version):             is CheckoutAction.RecipientClick -> {
// P11 pending (other version):                 val recipients = setup.recipients
// P11 pending (other version):                 val fragmentManager = action.fragmentManager
// P11 pending (other version):                 // With no saved recipients the creation form opens instead of an empty selection
// P11 pending (other version):                 // list.
// P11 pending (other version):                 if (!recipients.isNullOrEmpty()) {
// P11 pending (other version):                     dialogManager.selection.show(
// P11 pending (other version):                         fragmentManager,
// P11 pending (other version):                         setup.formData?.recipientId,
// P11 pending (other version):                         recipients = recipients,
// P11 pending (other version):                     )
// P11 pending (other version):                 } else {
// P11 pending (other version):                     dialogManager.recipientForm.show(RecipientFormArgs(null), fragmentManager)
// P11 pending (other version):                 }
// P11 pending (other version):             }
// P11 pending (other version):             is CheckoutAction.DeliveryTimeClick -> {
// P11 pending (other version):                 val timeIntervals = setup.timeIntervals()
// P11 pending (other version):                 if (timeIntervals != null) {
// P11 pending (other version):                     val intervalItems = buildTimeIntervalItems(
// P11 pending (other version):                         timeIntervals,
// P11 pending (other version):                         topBarState.context,
// P11 pending (other version):                         setup.formData?.timeIntervalId,
// P11 pending (other version):                     )
// P11 pending (other version):                     val title = topBarState.context.getString(2131821124)
// P11 pending (other version):                     dialogManager.timeIntervals.show(
// P11 pending (other version):                         ListSheetArgs(title, intervalItems, ListType.DELIVERY_TIME),
// P11 pending (other version):                         action.fragmentManager,
// P11 pending (other version):                     )
// P11 pending (other version):                 }
// P11 pending (other version):             }
// P11 pending (other version):             is CheckoutAction.ProductsClick -> {
// P11 pending (other version):                 val cartDetails = requireNotNull(setup.cartDetails)
// P11 pending (other version):                 val orderType = cartDetails.autoOrderStatus.toLegacyOrderType()
// P11 pending (other version):                 val productItems = setup.productItems()
// P11 pending (other version):                 val title = buildProductsTitle(
// P11 pending (other version):                     setup.deliveryType ?: DeliveryType.COURIER,
// P11 pending (other version):                     setup.selectedDate,
// P11 pending (other version):                     topBarState.context,
// P11 pending (other version):                     setup.selectedAddress(),
// P11 pending (other version):                     productItems,
// P11 pending (other version):                 )
// P11 pending (other version):                 val dialogItems = requireNotNull(setup.cartDetails).items
// P11 pending (other version):                     .filter { it.product.info.availableCount > 0 }
// P11 pending (other version):                     .map { cartItem ->
// P11 pending (other version):                         val product = cartItem.product
// P11 pending (other version):                         val info = product.info
// P11 pending (other version):                         // Auto orders show the auto-order price, falling back to the regular price
// P11 pending (other version):                         // when it is absent.
// P11 pending (other version):                         val price = if (orderType == LegacyOrderType.AUTO) {
// P11 pending (other version):                             info.autoOrderPrice ?: info.price
// P11 pending (other version):                         } else {
// P11 pending (other version):                             info.price
// P11 pending (other version):                         }
// P11 pending (other version):                         val oldPrice = if (orderType == LegacyOrderType.AUTO) {
// P11 pending (other version):                             // For auto orders the old price falls back first to the auto-order
// P11 pending (other version):                             // price, then to the regular price, so it is never null when the
// P11 pending (other version):                             // regular price is set.
// P11 pending (other version):                             info.autoOrderOldPrice ?: info.autoOrderPrice ?: info.price
// P11 pending (other version):                         } else {
// P11 pending (other version):                             info.oldPrice
// P11 pending (other version):                         }
// P11 pending (other version):                         ProductItem(
// P11 pending (other version):                             info.id,
// P11 pending (other version):                             product.images.firstOrNull() ?: "",
// P11 pending (other version):                             info.article.toString(),
// P11 pending (other version):                             price,
// P11 pending (other version):                             oldPrice,
// P11 pending (other version):                             info.name,
// P11 pending (other version):                             info.weight,
// P11 pending (other version):                             info.count,
// P11 pending (other version):                             product.brand,
// P11 pending (other version):                             info.isAvailable,
// P11 pending (other version):                         )
// P11 pending (other version):                     }
// P11 pending (other version):                 dialogManager.products.show(
// P11 pending (other version):                     ProductsArgs(title, dialogItems, args.cartType, null, orderType, false),
// P11 pending (other version):                     action.fragmentManager,
// P11 pending (other version):                 )
// P11 pending (other version):             }
// P11 pending (other version):             is CheckoutAction.AddressClick -> {
// P11 pending (other version):                 val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
// P11 pending (other version):                 val fragmentManager = action.fragmentManager
// P11 pending (other version):                 // When pickup is the selected option the address row opens the store list instead
// P11 pending (other version):                 // of addresses.
// P11 pending (other version):                 if (address?.pickup?.isSelected == true) {
// P11 pending (other version):                     dialogManager.pickupStores.show(fragmentManager)
// P11 pending (other version):                     return
// P11 pending (other version):                 }
// P11 pending (other version):                 val addresses = setup.addresses
// P11 pending (other version):                 if (!addresses.isNullOrEmpty()) {
// P11 pending (other version):                     dialogManager.selection.show(
// P11 pending (other version):                         fragmentManager,
// P11 pending (other version):                         setup.formData?.addressId,
// P11 pending (other version):                         addresses = addresses,
// P11 pending (other version):                     )
// P11 pending (other version):                 } else {
// P11 pending (other version):                     viewModelScope.launch {
// P11 pending (other version):                         coordinator.openNewAddress()
// P11 pending (other version):                     }
// P11 pending (other version):                 }
// P11 pending (other version):             }
// P11 pending (other version):             is CheckoutAction.DeliveryDateClick -> {
// P11 pending (other version):                 val deliveryDays = setup.checkoutInfo?.deliveryDays
// P11 pending (other version):                 val intervalItems = buildTimeIntervalItems(
// P11 pending (other version):                     setup.timeIntervals() ?: emptyList(),
// P11 pending (other version):                     topBarState.context,
// P11 pending (other version):                     setup.formData?.timeIntervalId,
// P11 pending (other version):                 )
// P11 pending (other version):                 val autoOrderInfo = setup.autoOrderInfo()
// P11 pending (other version):                 val calendarDays = setup.calendarDays()
// P11 pending (other version):                 val schedule = setup.schedule
// P11 pending (other version):                 val paymentInfo = setup.itemFactory.payment().selectedPaymentType?.toPaymentInfo()
// P11 pending (other version):                 val dateArgs = DeliveryDateArgs(
// P11 pending (other version):                     deliveryDays,
// P11 pending (other version):                     intervalItems,
// P11 pending (other version):                     calendarDays,
// P11 pending (other version):                     autoOrderInfo,
// P11 pending (other version):                     paymentInfo,
// P11 pending (other version):                     schedule,
// P11 pending (other version):                     setup.selectedDate,
// P11 pending (other version):                 )
// P11 pending (other version):                 dialogManager.deliveryDate.show(dateArgs, action.fragmentManager)
// P11 pending (other version):             }
// P11 pending (other version):             is CheckoutAction.PickupClick -> {
// P11 pending (other version):                 val fragmentManager = action.fragmentManager
// P11 pending (other version):                 when (action.option) {
// P11 pending (other version):                     PickupOption.STORE -> {
// P11 pending (other version):                         // Switching to a store carries over the pickup point of the currently
// P11 pending (other version):                         // selected store, and any chosen time interval is dropped.
// P11 pending (other version):                         setup.updateFormData(
// P11 pending (other version):                             setup.formData?.copy(pickupPointId = setup.selectedStore()?.pickupPointId),
// P11 pending (other version):                         )
// P11 pending (other version):                         setup.clearTimeInterval()
// P11 pending (other version):                         selectDeliveryType(DeliveryType.PICKUP)
// P11 pending (other version):                         val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
// P11 pending (other version):                         if (address != null) {
// P11 pending (other version):                             val receipt = getContent().items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull()
// P11 pending (other version):                             if (receipt != null) {
// P11 pending (other version):                                 val content = getContent()
// P11 pending (other version):                                 // Both sub-items are assumed present on the address item when a
// P11 pending (other version):                                 // store pickup is chosen.
// P11 pending (other version):                                 val pickup = address.pickup!!.copy(isSelected = true)
// P11 pending (other version):                                 val updatedAddress = address.copy(
// P11 pending (other version):                                     courier = address.courier!!.copy(isSelected = false),
// P11 pending (other version):                                     pickup = pickup,
// P11 pending (other version):                                 )
// P11 pending (other version):                                 val items = getContent().items.replaceItem(address, updatedAddress)
// P11 pending (other version):                                 liveState.i(
// P11 pending (other version):                                     content.copy(items = items.replaceItem(receipt, setup.itemFactory.receipt())),
// P11 pending (other version):                                 )
// P11 pending (other version):                             }
// P11 pending (other version):                         }
// P11 pending (other version):                         val store = setup.stores?.firstOrNull { store ->
// P11 pending (other version):                             val formData = setup.formData
// P11 pending (other version):                             formData != null && store.id == formData.storeId
// P11 pending (other version):                         }
// P11 pending (other version):                         // Without a store matching the saved storeId the user picks one; otherwise
// P11 pending (other version):                         // that store's details are shown.
// P11 pending (other version):                         if (store == null) {
// P11 pending (other version):                             dialogManager.pickupStores.show(fragmentManager)
// P11 pending (other version):                         } else {
// P11 pending (other version):                             val selectedStore = setup.stores?.firstOrNull { candidate ->
// P11 pending (other version):                                 val formData = setup.formData
// P11 pending (other version):                                 formData != null && candidate.id == formData.storeId
// P11 pending (other version):                             }
// P11 pending (other version):                             dialogManager.storeInfo.show(fragmentManager, StoreArgs(store = selectedStore))
// P11 pending (other version):                         }
// P11 pending (other version):                     }
// P11 pending (other version):                     PickupOption.PICKUP_POINT -> {
// P11 pending (other version):                         val checkoutInfo = setup.checkoutInfo
// P11 pending (other version):                         val pickupPoints = checkoutInfo?.toPickupPointItems(
// P11 pending (other version):                             topBarState.context,
// P11 pending (other version):                             setup.formData?.pickupPointId,
// P11 pending (other version):                             setup.availableDays(DeliveryType.PICKUP),
// P11 pending (other version):                             setup.orderItems(),
// P11 pending (other version):                         )
// P11 pending (other version):                         // Exactly one pickup point is selected directly; zero, null or several
// P11 pending (other version):                         // open the selection list.
// P11 pending (other version):                         if (pickupPoints == null || pickupPoints.size != 1) {
// P11 pending (other version):                             dialogManager.selection.show(
// P11 pending (other version):                                 fragmentManager,
// P11 pending (other version):                                 setup.formData?.pickupPointId,
// P11 pending (other version):                                 pickupPoints = pickupPoints,
// P11 pending (other version):                             )
// P11 pending (other version):                         } else {
// P11 pending (other version):                             setup.selectPickupPoint(PickupPointSelection(pickupPoints.first().id, true))
// P11 pending (other version):                         }
// P11 pending (other version):                     }
// P11 pending (other version):                 }
// P11 pending (other version):             }
// P11 pending (other version):             is CheckoutAction.DeliveryDateSelected -> onDeliveryDateChange(action.date)
// P11 pending (other version):             is CheckoutAction.CollapseProductsClick -> {
// P11 pending (other version):                 val productsItem = setup.itemFactory.products()
// P11 pending (other version):                 if (productsItem != null) {
// P11 pending (other version):                     val current = getContent().items.filterIsInstance<CheckoutState.AutoOrderTimeTable>().firstOrNull()
// P11 pending (other version):                     if (current != null) {
// P11 pending (other version):                         val content = getContent()
// P11 pending (other version):                         // Collapsing keeps only the first 4 products; e.g. 7 products show items 0
// P11 pending (other version):                         // to 3.
// P11 pending (other version):                         val collapsed = productsItem.copy(items = productsItem.items.take(4))
// P11 pending (other version):                         liveState.i(content.copy(items = getContent().items.replaceItem(current, collapsed)))
// P11 pending (other version):                     }
// P11 pending (other version):                 }
// P11 pending (other version):             }
// P11 pending (other version):             is CheckoutAction.PaymentClick -> {
// P11 pending (other version):                 val paymentId = getContent().items
// P11 pending (other version):                     .filterIsInstance<CheckoutState.PaymentData>()
// P11 pending (other version):                     .firstOrNull()
// P11 pending (other version):                     ?.selectedPaymentType
// P11 pending (other version):                     ?.id
// P11 pending (other version):                 val methods = setup.paymentMethods(cartItems = setup.orderItems())
// P11 pending (other version):                     .sortedWith(SelectedFirstComparator(paymentId))
// P11 pending (other version):                 val productsCount = requireNotNull(setup.cartDetails).summary.productsCount
// P11 pending (other version):                 val deliveryType = setup.deliveryType ?: DeliveryType.COURIER
// P11 pending (other version):                 val paymentArgs = PaymentArgs(
// P11 pending (other version):                     methods,
// P11 pending (other version):                     null,
// P11 pending (other version):                     paymentId,
// P11 pending (other version):                     2131821136,
// P11 pending (other version):                     cartType = args.cartType,
// P11 pending (other version):                     productsCount = productsCount,
// P11 pending (other version):                     deliveryType = deliveryType,
// P11 pending (other version):                 )
// P11 pending (other version):                 dialogManager.payment.show(paymentArgs, action.fragmentManager)
// P11 pending (other version):             }
// P11 pending (other version):             is CheckoutAction.NotificationClick -> {
// P11 pending (other version):                 val notificationTypes = setup.notificationTypes()
// P11 pending (other version):                 val selected = getContent().items
// P11 pending (other version):                     .filterIsInstance<CheckoutState.NotificationData>()
// P11 pending (other version):                     .firstOrNull()
// P11 pending (other version):                     ?.notificationType
// P11 pending (other version):                 dialogManager.notifications.show(
// P11 pending (other version):                     NotificationArgs(notificationTypes, selected),
// P11 pending (other version):                     action.fragmentManager,
// P11 pending (other version):                 )
// P11 pending (other version):             }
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
            // s17-checkout: a delivery type button (the fragment's delivery row); the courier one with more than one courier way opens #16's courier choice
            is CheckoutAction.DeliveryTypeClick -> { toCost(action.deliveryType); couriers().takeIf { action.deliveryType == DeliveryType.COURIER && it.size > 1 }
                ?.let { dialogManager.orderDataChoiceDialogManager.show(action.fragmentManager, cartDelivery.selection?.deliveryId, blockerItems = it) } }
            // s14-datetime: the date/time row's date cell and time selector (DeliveryItemDelegate); the time comes back on SelectionTime
            is CheckoutAction.DeliveryDateClick -> { cartDelivery.selectedDate = action.date; toCost(cartDelivery.deliveryType) }
            is CheckoutAction.DeliveryTimeClick -> dialogManager.selectItemDialogManager.show(app.selectitem.SelectItemNavArgs(
                topBarState.context.getString(ru.teldevex.petshop.R.string.checkout_delivery_time_title), cartDelivery.timeIntervals.orEmpty()
                    .filter { item -> cartDelivery.getTimeSlots().orEmpty().any { it.id == item.id } }
                    .map { it.copy(isSelected = it.id == cartDelivery.selection?.timeIntervalId) },
                app.selectitem.SelectionType.DELIVERY_TIME), action.fragmentManager)
            is CheckoutAction.SubmitClick -> {
// P11 pending (other version: events.CustomEvent, analytics.EventParams, setup.selectedPayment declared nowhere):                 val analytics = topBarState.analytics
// P11 pending (other version):                 val paymentType = setup.selectedPayment()?.info?.type
// P11 pending (other version):                 val cartType = args.cartType.value
// P11 pending (other version):                 val params = ParamsBuilder().apply {
// P11 pending (other version):                     put("paymentType", paymentType)
// P11 pending (other version):                     put("cartType", cartType)
// P11 pending (other version):                 }
// P11 pending (other version):                 analytics.track(CustomEvent("ordering.finish.go", EventParams(params.values.toMap())))

// P11 pending (other version: its checks before creating (an unset notification/recipient/address/date/time/payment row marked as an error and scrolled to) read setup (notificationTypes, formData, ...), declared nowhere; the built SubmitClick creates the order as selected (CreateOrderSuspend), nothing marks the rows):                 val content = getContent()
// P11 pending (other version):                 // Each failed check below replaces its item with an error copy; errorItem ends up
// P11 pending (other version):                 // holding the last one marked, which is the item scrolled to.
// P11 pending (other version):                 val notificationType = setup.notificationTypes().firstOrNull { type ->
// P11 pending (other version):                     val formData = setup.formData
// P11 pending (other version):                     formData != null && type.id == formData.notificationTypeId
// P11 pending (other version):                 }
// P11 pending (other version):                 var items: List<CheckoutState> = content.items
// P11 pending (other version):                 var errorItem: CheckoutState? = null
// P11 pending (other version):                 if (notificationType == null) {
// P11 pending (other version):                     val notification = items.filterIsInstance<CheckoutState.NotificationData>().firstOrNull()
// P11 pending (other version):                     if (notification != null) {
// P11 pending (other version):                         errorItem = CheckoutState.NotificationData(
// P11 pending (other version):                             notification.notificationType,
// P11 pending (other version):                             notification.isAvailable,
// P11 pending (other version):                             true,
// P11 pending (other version):                         )
// P11 pending (other version):                         items = items.replaceItem(notification, errorItem)
// P11 pending (other version):                     }
// P11 pending (other version):                 }
// P11 pending (other version):                 val selectedPayment = setup.checkoutInfo
// P11 pending (other version):                     ?.paymentMethods
// P11 pending (other version):                     ?.firstOrNull { it.payment.id == setup.formData?.paymentMethodId }
// P11 pending (other version):                     ?.payment
// P11 pending (other version):                 if (selectedPayment == null) {
// P11 pending (other version):                     val paymentItem = items.filterIsInstance<CheckoutState.PaymentData>().firstOrNull()
// P11 pending (other version):                     if (paymentItem != null) {
// P11 pending (other version):                         errorItem = CheckoutState.PaymentData(
// P11 pending (other version):                             paymentItem.selectedPaymentType,
// P11 pending (other version):                             paymentItem.deliveryType,
// P11 pending (other version):                             paymentItem.methods,
// P11 pending (other version):                             true,
// P11 pending (other version):                         )
// P11 pending (other version):                         items = items.replaceItem(paymentItem, errorItem)
// P11 pending (other version):                     }
// P11 pending (other version):                 }
// P11 pending (other version):                 val cartDetails = requireNotNull(setup.cartDetails)
// P11 pending (other version):                 if (cartDetails.autoOrderStatus == AutoOrderStatusType.ON && setup.schedule == null) {
// P11 pending (other version):                     val autoOrder = items.filterIsInstance<CheckoutState.AutoOrderPeriod>().firstOrNull()
// P11 pending (other version):                     if (autoOrder != null) {
// P11 pending (other version):                         errorItem = CheckoutState.AutoOrderPeriod(autoOrder.periodText, true)
// P11 pending (other version):                         items = items.replaceItem(autoOrder, errorItem)
// P11 pending (other version):                     }
// P11 pending (other version):                 }
// P11 pending (other version):                 val deliveryTime = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
// P11 pending (other version):                 // Date and time are checked only when the delivery time item offers intervals; a
// P11 pending (other version):                 // missing date is reported before a missing time.
// P11 pending (other version):                 if (!deliveryTime?.timeIntervals.isNullOrEmpty()) {
// P11 pending (other version):                     if (setup.selectedDate == null) {
// P11 pending (other version):                         val item = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
// P11 pending (other version):                         if (item != null) {
// P11 pending (other version):                             errorItem = item.copy(isErrorDateState = true)
// P11 pending (other version):                             items = items.replaceItem(item, errorItem)
// P11 pending (other version):                         }
// P11 pending (other version):                     } else if (setup.selectedTimeInterval() == null) {
// P11 pending (other version):                         val item = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
// P11 pending (other version):                         if (item != null) {
// P11 pending (other version):                             errorItem = item.copy(isErrorTimeState = true)
// P11 pending (other version):                             items = items.replaceItem(item, errorItem)
// P11 pending (other version):                         }
// P11 pending (other version):                     }
// P11 pending (other version):                 }
// P11 pending (other version):                 val deliveryType = setup.deliveryType
// P11 pending (other version):                 if (deliveryType == null) {
// P11 pending (other version):                     val address = items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
// P11 pending (other version):                     if (address != null) {
// P11 pending (other version):                         errorItem = address.copy(isErrorTypeState = true)
// P11 pending (other version):                         items = items.replaceItem(address, errorItem)
// P11 pending (other version):                     }
// P11 pending (other version):                 } else if (deliveryType == DeliveryType.COURIER && setup.courierAddress() == null ||
// P11 pending (other version):                     setup.deliveryType == DeliveryType.PICKUP && setup.selectedStore() == null
// P11 pending (other version):                 ) {
// P11 pending (other version):                     val address = items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
// P11 pending (other version):                     if (address != null) {
// P11 pending (other version):                         errorItem = address.copy(isErrorPointState = true)
// P11 pending (other version):                         items = items.replaceItem(address, errorItem)
// P11 pending (other version):                     }
// P11 pending (other version):                 }
// P11 pending (other version):                 if (setup.selectedRecipient() == null) {
// P11 pending (other version):                     val recipient = items.filterIsInstance<CheckoutState.Recipient>().firstOrNull()
// P11 pending (other version):                     if (recipient != null) {
// P11 pending (other version):                         errorItem = CheckoutState.Recipient(recipient.recipient, true)
// P11 pending (other version):                         items = items.replaceItem(recipient, errorItem)
// P11 pending (other version):                     }
// P11 pending (other version):                 }
// P11 pending (other version):                 if (errorItem != null) {
// P11 pending (other version):                     liveState.i(getContent().copy(items = items))
// P11 pending (other version):                     // The index is looked up in the freshly published list, where errorItem now
// P11 pending (other version):                     // sits.
// P11 pending (other version):                     _scrollToItem.i(getContent().items.indexOf(errorItem))
// P11 pending (other version):                 }
// P11 pending (other version):                 // The order is created only when every check passed; the analytics event below is
// P11 pending (other version):                 // sent only for a failed submit.
                // P11 pending (the other version's checks above): if (errorItem == null) {
                run {
                    setSubmitLoading(true)
                    viewModelScope.launch(
                        CoroutineExceptionHandler { _, error ->
                            setSubmitLoading(false)
                            super.handleError(error, true)
                        },
                    ) {
                        // P11 pending (the other version's setup.createOrder; the create step is CreateOrderSuspend): handleCreatedOrder(setup.createOrder())
                        CreateOrderSuspend(this@OrderFormViewModel).invokeSuspend()
                    }
                    return
                }
// P11 pending (other version: events.CheckoutEvent and setup.selectedPayment declared nowhere):                 val isAutoOrder = args.cartDetails.autoOrderStatus == AutoOrderStatusType.ON
// P11 pending (other version):                 val selectedPaymentType = setup.selectedPayment()?.info?.type
// P11 pending (other version):                 topBarState.analytics.track(
// P11 pending (other version):                     CheckoutEvent(false, isAutoOrder, selectedPaymentType, getSelectedDeliveryTime()),
// P11 pending (other version):                 )
            }
// P11 pending (other version: CheckoutAction.CommentChanged/SelectionResult, setup.changeComment/itemFactory declared nowhere; the built commentClick (the delivery row's comment) and the sheets' collectors in init do the same):             is CheckoutAction.CommentChanged -> {
// P11 pending (other version):                 setup.changeComment(action.comment)
// P11 pending (other version):                 val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
// P11 pending (other version):                 if (address != null) {
// P11 pending (other version):                     val content = getContent()
// P11 pending (other version):                     val updatedAddress = setup.itemFactory.address().copy(
// P11 pending (other version):                         isErrorTypeState = address.isErrorTypeState,
// P11 pending (other version):                         isErrorPointState = address.isErrorPointState,
// P11 pending (other version):                     )
// P11 pending (other version):                     liveState.i(content.copy(items = getContent().items.replaceItem(address, updatedAddress)))
// P11 pending (other version):                 }
// P11 pending (other version):             }
// P11 pending (other version):             is CheckoutAction.SelectionResult -> {
// P11 pending (other version):                 action.result.dispatch(
// P11 pending (other version):                     setup::selectPickupPoint,
// P11 pending (other version):                     setup::updateSchedule,
// P11 pending (other version):                     ::onDeliveryDateChange,
// P11 pending (other version):                 )
// P11 pending (other version):             }
             is CheckoutAction.OnPromoCodeButtonClick -> { // s19-checkout: the promo code row's button (PromocodeClick of the other version)
                 val inputState = action.buttonState
                 val promocode = action.promoCode
                 // Any state other than APPLY sends an empty code, which removes the current
                 // promocode.
                 val code = when (inputState) {
                     PromocodeInputView.InputState.APPLY -> promocode
                     else -> ""
                 }
// P11 pending (declared nowhere: events.PromocodeApplyEvent, PromocodeRemoveEvent):                 val event: AnalyticsEvent = when (inputState) {
// P11 pending (declared nowhere: events.PromocodeApplyEvent, PromocodeRemoveEvent):                     PromocodeInputView.InputState.APPLY -> PromocodeApplyEvent(promocode)
// P11 pending (declared nowhere: events.PromocodeApplyEvent, PromocodeRemoveEvent):                     else -> PromocodeRemoveEvent(promocode)
// P11 pending (declared nowhere: events.PromocodeApplyEvent, PromocodeRemoveEvent):                 }
// P11 pending (declared nowhere: events.PromocodeApplyEvent, PromocodeRemoveEvent):                 topBarState.analytics.track(event)
                 viewModelScope.launch(
                     CoroutineExceptionHandler { _, error ->
                         updatePromocodeState(false, code.isNotEmpty(), null) { it }
                         handleError(error, true)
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

// P11 pending (other version: OrderFormActions has no messages, OrderRouter no close; its raw id 2131821126 is no string in res):     fun showErrorAndClose() {
// P11 pending (other version):         val message = topBarState.context.getString(2131821126)
// P11 pending (other version):         orderFormActionManager.messages.show(message)
// P11 pending (other version):         coordinator.close()
// P11 pending (other version):     }

    /** s19-bonusform: the cart emptied under the form (#18's EmptyResult): the form is left, back on the router that opened it (its message, the raw id above, has no string). */
    fun showErrorAndClose() = orderFormDepsManager.coordinator.router.sendPing()

    /** s19-bonusform: the rows the cart makes (bonuses, delivery, promo code, receipt) rebuilt from cartDelivery's cart (the other version's updateOrderItems). */
    fun updateOrderItems() = cartDelivery.helper.run { listOf(buildPriceInfo(), buildDeliveryInfo(), buildPromocodeInfo(), buildDeliveryDate()) }.forEach(::replaceRow)

// P11 pending (other version: OrderFormActions has no deliveryCalendar; the built period row opens #19 on cartDelivery's data (onDeliveryTypeButtonClick)):     fun updateDeliveryCalendar() {
// P11 pending (other version):         val actions = orderFormActionManager
// P11 pending (other version):         // The calendar data is built only while someone observes it, as it needs checkoutInfo to
// P11 pending (other version):         // be present.
// P11 pending (other version):         if (!actions.deliveryCalendar.isObserved()) return
// P11 pending (other version):         val orderItems = setup.orderItems()
// P11 pending (other version):         val paymentMethods = setup.paymentMethods(cartItems = orderItems)
// P11 pending (other version):         val paymentMethodId = setup.formData?.paymentMethodId
// P11 pending (other version):         val checkoutInfo = requireNotNull(setup.checkoutInfo)
// P11 pending (other version):         val pickupPoints = checkoutInfo.toPickupPointItems(
// P11 pending (other version):             topBarState.context,
// P11 pending (other version):             setup.formData?.pickupPointId,
// P11 pending (other version):             setup.availableDays(DeliveryType.PICKUP),
// P11 pending (other version):             orderItems,
// P11 pending (other version):         )
// P11 pending (other version):         actions.deliveryCalendar.send(
// P11 pending (other version):             DeliveryCalendarData(paymentMethods, paymentMethodId, pickupPoints, setup.formData?.pickupPointId),
// P11 pending (other version):         )
// P11 pending (other version):     }

// P11 pending (other version: setup declared nowhere; the built DeliveryDateClick branch sets cartDelivery.selectedDate and redraws by toCost):     fun onDeliveryDateChange(date: DeliveryDate?) {
// P11 pending (other version):         // Repeated selection of the same date is ignored, so the calendar and schedule are not
// P11 pending (other version):         // rebuilt needlessly.
// P11 pending (other version):         if (setup.selectedDate == date) return
// P11 pending (other version):         setup.selectedDate = date
// P11 pending (other version):         val deliveryTime = getContent().items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
// P11 pending (other version):         if (deliveryTime != null) {
// P11 pending (other version):             val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
// P11 pending (other version):             if (address != null) {
// P11 pending (other version):                 val content = getContent()
// P11 pending (other version):                 val factory = setup.itemFactory
// P11 pending (other version):                 // Both items are rebuilt only when both exist, since the address item also depends
// P11 pending (other version):                 // on the selected date.
// P11 pending (other version):                 val items = getContent().items.replaceItem(deliveryTime, factory.deliveryTime())
// P11 pending (other version):                 liveState.i(content.copy(items = items.replaceItem(address, factory.address())))
// P11 pending (other version):             }
// P11 pending (other version):         }
// P11 pending (other version):         updateDeliveryCalendar()
// P11 pending (other version):         val schedule = setup.schedule
// P11 pending (other version):         // With a schedule, its delivery dates are recalculated for the new date; a failure clears
// P11 pending (other version):         // the schedule altogether.
// P11 pending (other version):         if (schedule != null) {
// P11 pending (other version):             viewModelScope.launch {
// P11 pending (other version):                 try {
// P11 pending (other version):                     val deliveryDates = orderFormDepsManager.getDeliveryDatesUseCase.getDeliveryDates(
// P11 pending (other version):                         schedule.selectedPeriodType,
// P11 pending (other version):                         schedule.calendarItems,
// P11 pending (other version):                         schedule.repeatInterval,
// P11 pending (other version):                         date,
// P11 pending (other version):                     )
// P11 pending (other version):                     setup.updateSchedule(schedule.copy(deliveryDates = deliveryDates))
// P11 pending (other version):                 } catch (e: Throwable) {
// P11 pending (other version):                     setup.updateSchedule(null)
// P11 pending (other version):                 }
// P11 pending (other version):             }
// P11 pending (other version):         }
// P11 pending (other version):     }

// P11 pending (other version: OrderRouter has no openSbpPayment; an online order goes on at the order-placed screen (handleOrderStatus -> showError), whose pay button pays by card or SBP):     suspend fun registerPurchase(orderId: Int) {
// P11 pending (other version):         val response = orderFormDepsManager.registerPurchaseUseCase.register(orderId)
// P11 pending (other version):         coordinator.openSbpPayment(orderId, response.purchaseId, response.paymentUrl)
// P11 pending (other version):     }

    fun setSubmitLoading(isLoading: Boolean) {
        // A form without a submit item is left unchanged.
        val submit = getContent().items.filterIsInstance<CheckoutState.Button>().firstOrNull() ?: return
        val content = getContent()
        // P11 pending (listutils.replaceItem declared nowhere, utils.replaceItem takes the list as its first argument, liveState is the built stateLiveData; the line below does the same): liveState.i(
        // P11 pending (listutils.replaceItem declared nowhere, utils.replaceItem takes the list as its first argument, liveState is the built stateLiveData; the line below does the same):     content.copy(items = getContent().items.replaceItem(submit, CheckoutState.Button(isLoading))),
        // P11 pending (listutils.replaceItem declared nowhere, utils.replaceItem takes the list as its first argument, liveState is the built stateLiveData; the line below does the same): )
        stateLiveData.value = content.copy(items = getContent().items.map { if (it == submit) CheckoutState.Button(isLoading) else it })
    }

// P11 pending (other version: setup declared nowhere; the built toCost does the same):     fun selectDeliveryType(type: DeliveryType?) {
// P11 pending (other version):         // A null type only rebuilds the items from the current setup without changing the delivery
// P11 pending (other version):         // type.
// P11 pending (other version):         if (type != null) {
// P11 pending (other version):             setup.deliveryType = type
// P11 pending (other version):         }
// P11 pending (other version):         // All four items must be present; a form missing any of them throws here.
// P11 pending (other version):         val deliveryTime = requireNotNull(
// P11 pending (other version):             getContent().items.filterIsInstance<CheckoutState.Delivery>().firstOrNull(),
// P11 pending (other version):         )
// P11 pending (other version):         val address = requireNotNull(
// P11 pending (other version):             getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull(),
// P11 pending (other version):         )
// P11 pending (other version):         val payment = requireNotNull(
// P11 pending (other version):             getContent().items.filterIsInstance<CheckoutState.PaymentData>().firstOrNull(),
// P11 pending (other version):         )
// P11 pending (other version):         val receipt = requireNotNull(
// P11 pending (other version):             getContent().items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull(),
// P11 pending (other version):         )
// P11 pending (other version):         val content = getContent()
// P11 pending (other version):         val factory = setup.itemFactory
// P11 pending (other version):         val items = getContent().items
// P11 pending (other version):             .replaceItem(deliveryTime, factory.deliveryTime())
// P11 pending (other version):             .replaceItem(address, factory.address())
// P11 pending (other version):             .replaceItem(receipt, factory.receipt())
// P11 pending (other version):             .replaceItem(payment, factory.payment())
// P11 pending (other version):         liveState.i(content.copy(items = items))
// P11 pending (other version):         // Payment methods and pickup points depend on the delivery type, so the calendar is
// P11 pending (other version):         // refreshed afterwards.
// P11 pending (other version):         updateDeliveryCalendar()
// P11 pending (other version):     }

    interface Factory {
        fun create(args: CartSnapshot): OrderFormViewModel
    }
}
