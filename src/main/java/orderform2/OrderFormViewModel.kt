package orderform2

import app.analytics.AnalyticsEvent
import analytics.EventParams
import app.analytics.ParamsBuilder
import app.analytics.keys.ActionType
import app.analytics.keys.ScreenName
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import bonuses.BonusesArgs
import cart.CartType
import app.cart3.PromoCode
import app.cart5.ProductsInCartDeps
import checkout.CreatedOrder
import checkout.OrderSummary
import checkout.ProductItem
import app.ui.actions2.SearchCityType
import cityscenario.CitySelectionScenario
import comparators.SelectedFirstComparator
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import checkout.model.DeliveryDate
import deliverydate.DeliveryDateArgs
import app.lifecycle.ComponentStore
import soltatro.OrderFormComponent
import app.navigation10.DialogCoordinator
import errors.toErrorCode
import events.BonusesClickEvent
import events.CheckoutEvent
import events.CustomEvent
import events.PromocodeApplyEvent
import events.PromocodeRemoveEvent
import expresscart.toCartDetails
import formatting.availableDays
import formatting.buildProductsTitle
import formatting.buildTimeIntervalItems
import app.checkout.CheckoutState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listsheet.ListSheetArgs
import listsheet.ListType
import listutils.replaceItem
import app.livedata.SingleLiveEvent
import navigation.CitySelectionRequest
import navigation.NavigationEvent
import notifications.NotificationArgs
import app.navigation4.OrderRouter
import soltatro.toLegacyOrderType
import payment.PaymentArgs
import paymentmapping.toPaymentInfo
import pickup.DeliveryCalendarData
import pickup.PickupPointSelection
import pickuppoints.toPickupPointItems
import products.ProductsArgs
import recipients.RecipientFormArgs
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionDialog
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import stores.StoreArgs
import app.ui.screens.BaseTopBarViewModel
import app.ui.screens.Dependencies
import orderform2.OrderFormDialogManagers as DialogManagers
import orderform2.OrderFormUseCases as Deps
import orderform2.OrderFormActions as Actions

internal class OrderFormViewModel @AssistedInject constructor(
    @param:Assisted val args: CartSnapshot,
    private val dialogManager: DialogManagers,
    private val orderFormDepsManager: Deps,
    private val orderFormActionManager: Actions,
    private val coordinator: OrderRouter,
    private val dialogCoordinator: DialogCoordinator,
    private val getCartFlowUseCase: ProductsInCartDeps,
) : BaseTopBarViewModel<OrderFormState, CheckoutAction>(OrderFormState.Idle) {

    override val topBarState: Dependencies = Dependencies()
    override val action: CheckoutAction = CheckoutAction.ResetClick
    override val category: ScreenName = ScreenName.OrderReg

    init {
        (ComponentStore.get { OrderFormComponent.create() } as OrderFormComponent).inject(topBarState)
    }

    private val _navigationEvent = SingleLiveEvent<NavigationEvent>()
    val navigationEvent: SingleLiveEvent<NavigationEvent> = _navigationEvent

    private val _closeEvent = SingleLiveEvent<Unit>()
    val closeEvent: SingleLiveEvent<Unit> = _closeEvent

    val setup = CartDelivery(
        onItemsChanged = { updateOrderItems() },
        onDeliveryTypeChanged = { selectDeliveryType(it) },
        onDeliveryDateChanged = { onDeliveryDateChange(it) },
        onCalendarChanged = { updateDeliveryCalendar() },
        onLoadingChanged = { setSubmitLoading(it) },
        onPromocodeChanged = { updatePromocodeState(false, false, null) { promo -> promo } },
        onError = { handleError(it, true) },
        onClose = { showErrorAndClose() },
        context = topBarState.context,
        cartType = args.cartType,
    )

    // Position of the first invalid item to scroll to
    private val _scrollToItem = SingleLiveEvent<Int>()
    val scrollToItem: SingleLiveEvent<Int> = _scrollToItem

    init {
        viewModelScope.launch {
            setup.observeChanges()
        }
        // For BASE carts the form reloads only when the city actually changes; for other carts
        // every location emission after the first reloads it.
        if (args.cartType == CartType.BASE) {
            topBarState.getLocationInteractor.locationRepository.locationFlow()
                .onEach { setup.location = it }
                .map { it.city }
                .distinctUntilChanged()
                .drop(1)
                .onEach { onAction(CheckoutAction.ResetClick) }
                .launchIn(viewModelScope)
        } else {
            topBarState.getLocationInteractor.locationRepository.locationFlow()
                .onEach { setup.location = it }
                .drop(1)
                .onEach { onAction(CheckoutAction.ResetClick) }
                .launchIn(viewModelScope)
        }
        // Loading starts before the selection flows are subscribed, so selections made later are
        // applied to the loaded setup.
        loadForm()

        orderFormActionManager.recipientSelection.asFlow()
            .onEach { setup.selectRecipient(it) }
            .launchIn(viewModelScope)
        orderFormActionManager.addressSelection.asFlow()
            .onEach { setup.selectAddress(it) }
            .launchIn(viewModelScope)
        orderFormActionManager.pickupPointSelection.asFlow()
            .onEach { setup.selectPickupPoint(it) }
            .launchIn(viewModelScope)
        orderFormActionManager.timeIntervalSelection.asFlow()
            .onEach { setup.selectTimeInterval(it) }
            .launchIn(viewModelScope)
        orderFormActionManager.paymentSelection.asFlow()
            .onEach { setup.selectPayment(it) }
            .launchIn(viewModelScope)
        orderFormActionManager.notificationSelection.asFlow()
            .onEach { setup.selectNotificationType(it) }
            .launchIn(viewModelScope)
        orderFormActionManager.bonusesSelection.asFlow()
            .onEach { setup.applyBonuses(it) }
            .launchIn(viewModelScope)
        orderFormActionManager.deliveryDateSelection.asFlow()
            .onEach { setup.updateSchedule(it) }
            .launchIn(viewModelScope)
        orderFormActionManager.storeSelection.asFlow()
            .onEach { setup.selectStore(it) }
            .launchIn(viewModelScope)
        orderFormActionManager.recipientCreation.asFlow()
            .onEach { setup.addRecipient(it) }
            .launchIn(viewModelScope)

        startLoading()

        // Every cart emission, including the current value on subscription, pushes fresh cart
        // details into setup and refreshes the items.
        getCartFlowUseCase.cartRepository.cartState.asStateFlow()
            .map { cart ->
                when (args.cartType) {
                    CartType.BASE -> cart.baseCart
                    CartType.EXPRESS -> cart.expressCart.toCartDetails()
                }
            }
            .onEach { cartDetails ->
                setup.updateCartDetails(cartDetails)
                updateOrderItems()
            }
            .launchIn(viewModelScope)
    }

    private fun loadForm() {
        viewModelScope.launch(errorHandler) {
            liveState.i(OrderFormState.Content(setup.loadItems()))
        }
    }

    /**
     * Returns Unit when navigation happened and null when no receipt was available to open the
     * result screen.
     */
    private suspend fun handleCreatedOrder(order: CreatedOrder): Unit? {
        val payment = order.payment
        // Card payments awaiting payment go straight to the payment screen; SBP payments first
        // register the purchase.
        if (payment != null && payment.isOnline == true && order.status.code == OrderStatusCode.WAITING_PAYMENT) {
            if (payment.isCard()) {
                coordinator.openPayment(order)
                return Unit
            }
            if (payment.isSbp()) {
                // If registering the SBP purchase fails, the payment screen is opened as a
                // fallback and null is returned.
                return runCatching { registerPurchase(order.id) }
                    .onFailure { coordinator.openPayment(order) }
                    .getOrNull()
            }
            // Other online methods awaiting payment are left without navigation here.
            return Unit
        }
        // Online payment in any other status still opens the payment screen.
        if (payment != null && payment.isOnline == true) {
            coordinator.openPayment(order)
            return Unit
        }
        // Offline payment ends on the result screen, built from the receipt item currently shown.
        val receipt = getContent().items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull()
        if (receipt != null) {
            coordinator.openResult(order, OrderSummary(receipt.info, receipt.details), payment)
            return Unit
        }
        return null
    }

    private fun updateOrderItems() {
        // Item callbacks and cart emissions may arrive before the form has loaded; they are
        // ignored until Content exists.
        if (currentState !is OrderFormState.Content) return
        val bonuses = setup.itemFactory.bonuses()
        var items: MutableList<CheckoutState> = getContent().items.toMutableList()
        val existingBonuses = getContent().items.filterIsInstance<CheckoutState.Bonuses>().firstOrNull()
        // The bonuses item goes right after its anchor item
        val anchor = when (CheckoutState.Bonuses::class) {
            CheckoutState.AutoOrderTimeTable::class ->
                getContent().items.filterIsInstance<CheckoutState.AutoOrderPeriod>().firstOrNull()
            CheckoutState.Bonuses::class ->
                getContent().items.filterIsInstance<CheckoutState.PromoCodeItem>().firstOrNull()
            else -> null
        }
        // Without a promocode item there is no anchor, so the bonuses item is neither inserted nor
        // refreshed.
        if (anchor != null) {
            if (existingBonuses == null) {
                // Inserted once, directly after the anchor; later calls replace that same item
                // instead of adding a duplicate.
                items.add(items.indexOf(anchor) + 1, bonuses)
            } else {
                items = items.replaceItem(existingBonuses, bonuses)
            }
        }
        // The promocode item is required only for BASE carts; for a BASE cart without it the whole
        // refresh is abandoned and the state is left untouched.
        val promocode = when (args.cartType == CartType.BASE) {
            true -> items.filterIsInstance<CheckoutState.PromoCodeItem>().firstOrNull() ?: return
            false -> null
        }
        // Both receipt and delivery time must be present, otherwise nothing is published,
        // including a freshly inserted bonuses item.
        val receipt = items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull() ?: return
        val deliveryTime = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull() ?: return
        val content = getContent()
        val factory = setup.itemFactory
        val updatedItems = items
            .replaceItem(receipt, factory.receipt())
            .replaceItem(deliveryTime, factory.deliveryTime())
            .apply {
                // promocode is non-null here because the BASE branch above returned early when it
                // was missing.
                if (args.cartType == CartType.BASE) {
                    set(indexOf(promocode!!), factory.promocode())
                }
            }
        liveState.i(content.copy(items = updatedItems))
    }

    private fun updatePromocodeState(
        isLoading: Boolean,
        isError: Boolean,
        inputState: PromocodeInputView.InputState?,
        transform: (PromoCode) -> PromoCode,
    ) {
        // Called from the promocode callback too, which may fire before the form has loaded.
        val content = currentState as? OrderFormState.Content ?: return
        val items = content.items.map { item ->
            when (item) {
                is CheckoutState.Button -> item.copy(isLoading = isLoading)
                is CheckoutState.PromoCodeItem -> item.copy(
                    promocode = transform(item.promocode),
                    inputState = inputState ?: item.inputState,
                    isLoading = isLoading,
                    isError = isError,
                )
                else -> item
            }
        }
        liveState.i(content.copy(items = items))
    }

    override fun onCleared() {
        super.onCleared()
        // The shared form cache outlives this view model, so it is emptied when the screen is
        // cleared.
        orderFormDepsManager.formCache.items.clear()
    }

    override fun handleError(error: Throwable, showMessage: Boolean) {
        // The base handler is told not to show a message; the branches below decide what the user
        // sees.
        super.handleError(error, false)
        // Matched by ordinal of the error code enum, so reordering that enum changes which branch
        // runs.
        when (error.toErrorCode()?.ordinal) {
            12 -> showErrorAndClose()
            18, 19 -> viewModelScope.launch {
                coordinator.openAuthorization()
            }
            else -> liveState.i(OrderFormState.Error(error))
        }
    }

    override fun openCitySelection(
        fragmentManager: FragmentManager?,
        listener: CitySelectionDialog.Listener?,
        searchCityType: SearchCityType,
        scenario: CitySelectionScenario,
    ) {
        viewModelScope.launch {
            dialogCoordinator.show(CitySelectionRequest(null))
        }
    }

    override fun onAction(action: CheckoutAction) {
        super.onAction(action)
        when (action) {
            is CheckoutAction.ResetClick -> {
                // Going back to Idle first lets getContent-based handlers bail out until the
                // reload finishes.
                liveState.i(OrderFormState.Idle)
                loadForm()
            }
            is CheckoutAction.BonusesClick -> {
                val appliedBonuses = action.appliedBonuses
                // A positive amount of already applied bonuses is tracked as a change; null or
                // zero is a first use.
                val actionType = when (appliedBonuses != null && appliedBonuses > 0) {
                    true -> ActionType.CHANGE
                    false -> ActionType.USE
                }
                topBarState.analytics.track(BonusesClickEvent(actionType))
                val bonusesArgs = BonusesArgs(action.availableBonuses, action.totalPrice, appliedBonuses)
                dialogManager.bonuses.show(bonusesArgs, action.fragmentManager)
            }
            is CheckoutAction.RecipientClick -> {
                val recipients = setup.recipients
                val fragmentManager = action.fragmentManager
                // With no saved recipients the creation form opens instead of an empty selection
                // list.
                if (!recipients.isNullOrEmpty()) {
                    dialogManager.selection.show(
                        fragmentManager,
                        setup.formData?.recipientId,
                        recipients = recipients,
                    )
                } else {
                    dialogManager.recipientForm.show(RecipientFormArgs(null), fragmentManager)
                }
            }
            is CheckoutAction.DeliveryTimeClick -> {
                val timeIntervals = setup.timeIntervals()
                if (timeIntervals != null) {
                    val intervalItems = buildTimeIntervalItems(
                        timeIntervals,
                        topBarState.context,
                        setup.formData?.timeIntervalId,
                    )
                    val title = topBarState.context.getString(2131821124)
                    dialogManager.timeIntervals.show(
                        ListSheetArgs(title, intervalItems, ListType.DELIVERY_TIME),
                        action.fragmentManager,
                    )
                }
            }
            is CheckoutAction.ProductsClick -> {
                val cartDetails = requireNotNull(setup.cartDetails)
                val orderType = cartDetails.autoOrderStatus.toLegacyOrderType()
                val productItems = setup.productItems()
                val title = buildProductsTitle(
                    setup.deliveryType ?: DeliveryType.COURIER,
                    setup.selectedDate,
                    topBarState.context,
                    setup.selectedAddress(),
                    productItems,
                )
                val dialogItems = requireNotNull(setup.cartDetails).items
                    .filter { it.product.info.availableCount > 0 }
                    .map { cartItem ->
                        val product = cartItem.product
                        val info = product.info
                        // Auto orders show the auto-order price, falling back to the regular price
                        // when it is absent.
                        val price = if (orderType == LegacyOrderType.AUTO) {
                            info.autoOrderPrice ?: info.price
                        } else {
                            info.price
                        }
                        val oldPrice = if (orderType == LegacyOrderType.AUTO) {
                            // For auto orders the old price falls back first to the auto-order
                            // price, then to the regular price, so it is never null when the
                            // regular price is set.
                            info.autoOrderOldPrice ?: info.autoOrderPrice ?: info.price
                        } else {
                            info.oldPrice
                        }
                        ProductItem(
                            info.id,
                            product.images.firstOrNull() ?: "",
                            info.article.toString(),
                            price,
                            oldPrice,
                            info.name,
                            info.weight,
                            info.count,
                            product.brand,
                            info.isAvailable,
                        )
                    }
                dialogManager.products.show(
                    ProductsArgs(title, dialogItems, args.cartType, null, orderType, false),
                    action.fragmentManager,
                )
            }
            is CheckoutAction.AddressClick -> {
                val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
                val fragmentManager = action.fragmentManager
                // When pickup is the selected option the address row opens the store list instead
                // of addresses.
                if (address?.pickup?.isSelected == true) {
                    dialogManager.pickupStores.show(fragmentManager)
                    return
                }
                val addresses = setup.addresses
                if (!addresses.isNullOrEmpty()) {
                    dialogManager.selection.show(
                        fragmentManager,
                        setup.formData?.addressId,
                        addresses = addresses,
                    )
                } else {
                    viewModelScope.launch {
                        coordinator.openNewAddress()
                    }
                }
            }
            is CheckoutAction.DeliveryDateClick -> {
                val deliveryDays = setup.checkoutInfo?.deliveryDays
                val intervalItems = buildTimeIntervalItems(
                    setup.timeIntervals() ?: emptyList(),
                    topBarState.context,
                    setup.formData?.timeIntervalId,
                )
                val autoOrderInfo = setup.autoOrderInfo()
                val calendarDays = setup.calendarDays()
                val schedule = setup.schedule
                val paymentInfo = setup.itemFactory.payment().selectedPaymentType?.toPaymentInfo()
                val dateArgs = DeliveryDateArgs(
                    deliveryDays,
                    intervalItems,
                    calendarDays,
                    autoOrderInfo,
                    paymentInfo,
                    schedule,
                    setup.selectedDate,
                )
                dialogManager.deliveryDate.show(dateArgs, action.fragmentManager)
            }
            is CheckoutAction.PickupClick -> {
                val fragmentManager = action.fragmentManager
                when (action.option) {
                    PickupOption.STORE -> {
                        // Switching to a store carries over the pickup point of the currently
                        // selected store, and any chosen time interval is dropped.
                        setup.updateFormData(
                            setup.formData?.copy(pickupPointId = setup.selectedStore()?.pickupPointId),
                        )
                        setup.clearTimeInterval()
                        selectDeliveryType(DeliveryType.PICKUP)
                        val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
                        if (address != null) {
                            val receipt = getContent().items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull()
                            if (receipt != null) {
                                val content = getContent()
                                // Both sub-items are assumed present on the address item when a
                                // store pickup is chosen.
                                val pickup = address.pickup!!.copy(isSelected = true)
                                val updatedAddress = address.copy(
                                    courier = address.courier!!.copy(isSelected = false),
                                    pickup = pickup,
                                )
                                val items = getContent().items.replaceItem(address, updatedAddress)
                                liveState.i(
                                    content.copy(items = items.replaceItem(receipt, setup.itemFactory.receipt())),
                                )
                            }
                        }
                        val store = setup.stores?.firstOrNull { store ->
                            val formData = setup.formData
                            formData != null && store.id == formData.storeId
                        }
                        // Without a store matching the saved storeId the user picks one; otherwise
                        // that store's details are shown.
                        if (store == null) {
                            dialogManager.pickupStores.show(fragmentManager)
                        } else {
                            val selectedStore = setup.stores?.firstOrNull { candidate ->
                                val formData = setup.formData
                                formData != null && candidate.id == formData.storeId
                            }
                            dialogManager.storeInfo.show(fragmentManager, StoreArgs(store = selectedStore))
                        }
                    }
                    PickupOption.PICKUP_POINT -> {
                        val checkoutInfo = setup.checkoutInfo
                        val pickupPoints = checkoutInfo?.toPickupPointItems(
                            topBarState.context,
                            setup.formData?.pickupPointId,
                            setup.availableDays(DeliveryType.PICKUP),
                            setup.orderItems(),
                        )
                        // Exactly one pickup point is selected directly; zero, null or several
                        // open the selection list.
                        if (pickupPoints == null || pickupPoints.size != 1) {
                            dialogManager.selection.show(
                                fragmentManager,
                                setup.formData?.pickupPointId,
                                pickupPoints = pickupPoints,
                            )
                        } else {
                            setup.selectPickupPoint(PickupPointSelection(pickupPoints.first().id, true))
                        }
                    }
                }
            }
            is CheckoutAction.DeliveryDateSelected -> onDeliveryDateChange(action.date)
            is CheckoutAction.CollapseProductsClick -> {
                val productsItem = setup.itemFactory.products()
                if (productsItem != null) {
                    val current = getContent().items.filterIsInstance<CheckoutState.AutoOrderTimeTable>().firstOrNull()
                    if (current != null) {
                        val content = getContent()
                        // Collapsing keeps only the first 4 products; e.g. 7 products show items 0
                        // to 3.
                        val collapsed = productsItem.copy(items = productsItem.items.take(4))
                        liveState.i(content.copy(items = getContent().items.replaceItem(current, collapsed)))
                    }
                }
            }
            is CheckoutAction.PaymentClick -> {
                val paymentId = getContent().items
                    .filterIsInstance<CheckoutState.PaymentData>()
                    .firstOrNull()
                    ?.selectedPaymentType
                    ?.id
                val methods = setup.paymentMethods(cartItems = setup.orderItems())
                    .sortedWith(SelectedFirstComparator(paymentId))
                val productsCount = requireNotNull(setup.cartDetails).summary.productsCount
                val deliveryType = setup.deliveryType ?: DeliveryType.COURIER
                val paymentArgs = PaymentArgs(
                    methods,
                    null,
                    paymentId,
                    2131821136,
                    cartType = args.cartType,
                    productsCount = productsCount,
                    deliveryType = deliveryType,
                )
                dialogManager.payment.show(paymentArgs, action.fragmentManager)
            }
            is CheckoutAction.NotificationClick -> {
                val notificationTypes = setup.notificationTypes()
                val selected = getContent().items
                    .filterIsInstance<CheckoutState.NotificationData>()
                    .firstOrNull()
                    ?.notificationType
                dialogManager.notifications.show(
                    NotificationArgs(notificationTypes, selected),
                    action.fragmentManager,
                )
            }
            is CheckoutAction.SubmitClick -> {
                val analytics = topBarState.analytics
                val paymentType = setup.selectedPayment()?.info?.type
                val cartType = args.cartType.value
                val params = ParamsBuilder().apply {
                    put("paymentType", paymentType)
                    put("cartType", cartType)
                }
                analytics.track(CustomEvent("ordering.finish.go", EventParams(params.values.toMap())))

                val content = getContent()
                // Each failed check below replaces its item with an error copy; errorItem ends up
                // holding the last one marked, which is the item scrolled to.
                val notificationType = setup.notificationTypes().firstOrNull { type ->
                    val formData = setup.formData
                    formData != null && type.id == formData.notificationTypeId
                }
                var items: List<CheckoutState> = content.items
                var errorItem: CheckoutState? = null
                if (notificationType == null) {
                    val notification = items.filterIsInstance<CheckoutState.NotificationData>().firstOrNull()
                    if (notification != null) {
                        errorItem = CheckoutState.NotificationData(
                            notification.notificationType,
                            notification.isAvailable,
                            true,
                        )
                        items = items.replaceItem(notification, errorItem)
                    }
                }
                val selectedPayment = setup.checkoutInfo
                    ?.paymentMethods
                    ?.firstOrNull { it.payment.id == setup.formData?.paymentMethodId }
                    ?.payment
                if (selectedPayment == null) {
                    val paymentItem = items.filterIsInstance<CheckoutState.PaymentData>().firstOrNull()
                    if (paymentItem != null) {
                        errorItem = CheckoutState.PaymentData(
                            paymentItem.selectedPaymentType,
                            paymentItem.deliveryType,
                            paymentItem.methods,
                            true,
                        )
                        items = items.replaceItem(paymentItem, errorItem)
                    }
                }
                val cartDetails = requireNotNull(setup.cartDetails)
                if (cartDetails.autoOrderStatus == AutoOrderStatusType.ON && setup.schedule == null) {
                    val autoOrder = items.filterIsInstance<CheckoutState.AutoOrderPeriod>().firstOrNull()
                    if (autoOrder != null) {
                        errorItem = CheckoutState.AutoOrderPeriod(autoOrder.periodText, true)
                        items = items.replaceItem(autoOrder, errorItem)
                    }
                }
                val deliveryTime = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
                // Date and time are checked only when the delivery time item offers intervals; a
                // missing date is reported before a missing time.
                if (!deliveryTime?.timeIntervals.isNullOrEmpty()) {
                    if (setup.selectedDate == null) {
                        val item = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
                        if (item != null) {
                            errorItem = item.copy(isErrorDateState = true)
                            items = items.replaceItem(item, errorItem)
                        }
                    } else if (setup.selectedTimeInterval() == null) {
                        val item = items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
                        if (item != null) {
                            errorItem = item.copy(isErrorTimeState = true)
                            items = items.replaceItem(item, errorItem)
                        }
                    }
                }
                val deliveryType = setup.deliveryType
                if (deliveryType == null) {
                    val address = items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
                    if (address != null) {
                        errorItem = address.copy(isErrorTypeState = true)
                        items = items.replaceItem(address, errorItem)
                    }
                } else if (deliveryType == DeliveryType.COURIER && setup.courierAddress() == null ||
                    setup.deliveryType == DeliveryType.PICKUP && setup.selectedStore() == null
                ) {
                    val address = items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
                    if (address != null) {
                        errorItem = address.copy(isErrorPointState = true)
                        items = items.replaceItem(address, errorItem)
                    }
                }
                if (setup.selectedRecipient() == null) {
                    val recipient = items.filterIsInstance<CheckoutState.Recipient>().firstOrNull()
                    if (recipient != null) {
                        errorItem = CheckoutState.Recipient(recipient.recipient, true)
                        items = items.replaceItem(recipient, errorItem)
                    }
                }
                if (errorItem != null) {
                    liveState.i(getContent().copy(items = items))
                    // The index is looked up in the freshly published list, where errorItem now
                    // sits.
                    _scrollToItem.i(getContent().items.indexOf(errorItem))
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
                        handleCreatedOrder(setup.createOrder())
                    }
                    return
                }
                val isAutoOrder = args.cartDetails.autoOrderStatus == AutoOrderStatusType.ON
                val selectedPaymentType = setup.selectedPayment()?.info?.type
                topBarState.analytics.track(
                    CheckoutEvent(false, isAutoOrder, selectedPaymentType, getSelectedDeliveryTime()),
                )
            }
            is CheckoutAction.CommentChanged -> {
                setup.changeComment(action.comment)
                val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
                if (address != null) {
                    val content = getContent()
                    val updatedAddress = setup.itemFactory.address().copy(
                        isErrorTypeState = address.isErrorTypeState,
                        isErrorPointState = address.isErrorPointState,
                    )
                    liveState.i(content.copy(items = getContent().items.replaceItem(address, updatedAddress)))
                }
            }
            is CheckoutAction.SelectionResult -> {
                action.result.dispatch(
                    setup::selectPickupPoint,
                    setup::updateSchedule,
                    ::onDeliveryDateChange,
                )
            }
            is CheckoutAction.PromocodeClick -> {
                val inputState = action.inputState
                val promocode = action.promocode
                // Any state other than APPLY sends an empty code, which removes the current
                // promocode.
                val code = when (inputState) {
                    PromocodeInputView.InputState.APPLY -> promocode
                    else -> ""
                }
                val event: AnalyticsEvent = when (inputState) {
                    PromocodeInputView.InputState.APPLY -> PromocodeApplyEvent(promocode)
                    else -> PromocodeRemoveEvent(promocode)
                }
                topBarState.analytics.track(event)
                viewModelScope.launch(
                    CoroutineExceptionHandler { _, error ->
                        updatePromocodeState(false, code.isNotEmpty(), null) { it }
                        handleError(error, true)
                    },
                ) {
                    // Loading is shown before the request and cleared after it; the exception
                    // handler clears it on failure.
                    updatePromocodeState(true, false, null) { it }
                    setup.applyPromocode(code, promocode)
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
        (currentState as? OrderFormState.Content)
            ?.items
            ?.filterIsInstance<CheckoutState.OrderFormReceipt>()
            ?.firstOrNull()
            ?.info
            ?.count
            ?.let { return it }
        return null
    }

    /**
     * Throws if the form is not in Content state; callers must be sure it has loaded.
     */
    fun getContent(): OrderFormState.Content =
        currentState as OrderFormState.Content

    fun showErrorAndClose() {
        val message = topBarState.context.getString(2131821126)
        orderFormActionManager.messages.show(message)
        coordinator.close()
    }

    fun updateDeliveryCalendar() {
        val actions = orderFormActionManager
        // The calendar data is built only while someone observes it, as it needs checkoutInfo to
        // be present.
        if (!actions.deliveryCalendar.isObserved()) return
        val orderItems = setup.orderItems()
        val paymentMethods = setup.paymentMethods(cartItems = orderItems)
        val paymentMethodId = setup.formData?.paymentMethodId
        val checkoutInfo = requireNotNull(setup.checkoutInfo)
        val pickupPoints = checkoutInfo.toPickupPointItems(
            topBarState.context,
            setup.formData?.pickupPointId,
            setup.availableDays(DeliveryType.PICKUP),
            orderItems,
        )
        actions.deliveryCalendar.send(
            DeliveryCalendarData(paymentMethods, paymentMethodId, pickupPoints, setup.formData?.pickupPointId),
        )
    }

    fun onDeliveryDateChange(date: DeliveryDate?) {
        // Repeated selection of the same date is ignored, so the calendar and schedule are not
        // rebuilt needlessly.
        if (setup.selectedDate == date) return
        setup.selectedDate = date
        val deliveryTime = getContent().items.filterIsInstance<CheckoutState.Delivery>().firstOrNull()
        if (deliveryTime != null) {
            val address = getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull()
            if (address != null) {
                val content = getContent()
                val factory = setup.itemFactory
                // Both items are rebuilt only when both exist, since the address item also depends
                // on the selected date.
                val items = getContent().items.replaceItem(deliveryTime, factory.deliveryTime())
                liveState.i(content.copy(items = items.replaceItem(address, factory.address())))
            }
        }
        updateDeliveryCalendar()
        val schedule = setup.schedule
        // With a schedule, its delivery dates are recalculated for the new date; a failure clears
        // the schedule altogether.
        if (schedule != null) {
            viewModelScope.launch {
                try {
                    val deliveryDates = orderFormDepsManager.getDeliveryDatesUseCase.getDeliveryDates(
                        schedule.selectedPeriodType,
                        schedule.calendarItems,
                        schedule.repeatInterval,
                        date,
                    )
                    setup.updateSchedule(schedule.copy(deliveryDates = deliveryDates))
                } catch (e: Throwable) {
                    setup.updateSchedule(null)
                }
            }
        }
    }

    suspend fun registerPurchase(orderId: Int) {
        val response = orderFormDepsManager.registerPurchaseUseCase.register(orderId)
        coordinator.openSbpPayment(orderId, response.purchaseId, response.paymentUrl)
    }

    fun setSubmitLoading(isLoading: Boolean) {
        // A form without a submit item is left unchanged.
        val submit = getContent().items.filterIsInstance<CheckoutState.Button>().firstOrNull() ?: return
        val content = getContent()
        liveState.i(
            content.copy(items = getContent().items.replaceItem(submit, CheckoutState.Button(isLoading))),
        )
    }

    fun selectDeliveryType(type: DeliveryType?) {
        // A null type only rebuilds the items from the current setup without changing the delivery
        // type.
        if (type != null) {
            setup.deliveryType = type
        }
        // All four items must be present; a form missing any of them throws here.
        val deliveryTime = requireNotNull(
            getContent().items.filterIsInstance<CheckoutState.Delivery>().firstOrNull(),
        )
        val address = requireNotNull(
            getContent().items.filterIsInstance<CheckoutState.DeliveryData>().firstOrNull(),
        )
        val payment = requireNotNull(
            getContent().items.filterIsInstance<CheckoutState.PaymentData>().firstOrNull(),
        )
        val receipt = requireNotNull(
            getContent().items.filterIsInstance<CheckoutState.OrderFormReceipt>().firstOrNull(),
        )
        val content = getContent()
        val factory = setup.itemFactory
        val items = getContent().items
            .replaceItem(deliveryTime, factory.deliveryTime())
            .replaceItem(address, factory.address())
            .replaceItem(receipt, factory.receipt())
            .replaceItem(payment, factory.payment())
        liveState.i(content.copy(items = items))
        // Payment methods and pickup points depend on the delivery type, so the calendar is
        // refreshed afterwards.
        updateDeliveryCalendar()
    }

    interface Factory {
        fun create(args: CartSnapshot): OrderFormViewModel
    }
}
