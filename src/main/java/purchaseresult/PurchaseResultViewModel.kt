/*
 * Drives the purchase result screen, whose state moves between Loading, Error and Content through
 * stateLiveData. The init block runs the injector first, so contextHolder holds its context and
 * session before any event reads them, and then subscribes to payment type choices. Screen events
 * arrive in handleAction, which sends analytics, navigates through the coordinator, or sets a
 * loading state and launches an action object in viewModelScope. Those action objects receive this
 * view model and share its mutable fields, such as currentPaymentType, payResultType,
 * selectedPaymentType and paymentDetails, with the event branches. Failures end up in handleError,
 * which chooses the fallback state based on the current one.
 */
package purchaseresult

import actionhandler.EventSource
import actionhandler.RetainedPaymentTypeActionProducer
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import androidx.lifecycle.viewModelScope
import app.autoorder2.AutoOrder
import app.autoorder2.AutoOrderDelivery
import app.ui.screens.BaseTopBarViewModel
import app.ui.screens.Dependencies
import app.callcenter3.CallCenterDependencies
// left out (callcenter.getCallCenterArgs is app.callcenter3's, imported below, which takes a GetLocationInteractor and a (CallCityArgs) -> Unit): import callcenter.getCallCenterArgs
import app.cart3.DeliveryType2
import app.cart3.Receipt
import ru.teldevex.petshop.network.models.type.DeliveryType as DeliveryMethod
import checkout.model.OrderPaymentType
import checkout.model.Payment as PaymentType
import checkout.model.Product
import app.ui.notification.OrderDetailFactory
// left out (declared nowhere; the screen's OrderProductsInjector injects): import soltatro.PurchaseResultComponent
// left out (declared nowhere): import dialogs.CallCenterCallback
import events.CancelAnalyticsEvent
import events.CloseAnalyticsEvent
import events.DispatchChangeTakeScreen
import events.DispatchClickGoToCatalog
import events.DispatchPayTapAnalyticsEvent
// left out (declared nowhere): import injection.ComponentProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.filters.listeners.ListFactory
import app.parcel.PaymentTypeNavArgs
import navigation.PurchaseResultCoordinator
import app.order.usecase.GetOrderActionsUseCase
import app.lifecycle.OwnerResolver
import app.tallaren.PaymentTypeBottomSheetLauncher
import purchase.GetPurchaseResultUseCase
import purchase.RegisterTelteVelUseCase
import purchase.RegisterPurchaseUseCase
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.type.PayResultType
import app.teltevel.ui.TelteVelLauncher
import views.ViewUtils
import app.callcenter2.CallCenterNavigator
import app.callcenter3.getCallCenterArgs
import androidx.lifecycle.MutableLiveData
import app.orderproducts.di.OrderProductsInjector
import purchaseresult.PaymentResult as Payment

/**
 * Starts in Loading; the use cases, launchers and coordinator are public or private fields, so the
 * action objects built with this view model can reach them.
 */
internal class PurchaseResultViewModel(
    val args: Payment,
    val getPurchaseResultUseCase: GetPurchaseResultUseCase,
    val coordinator: PurchaseResultCoordinator,
    val registerPurchaseUseCase: RegisterPurchaseUseCase,
    val registerTelteVelUseCase: RegisterTelteVelUseCase,
    private val paymentTypeDialogManager: PaymentTypeBottomSheetLauncher,
    private val getOrderActionsUseCase: GetOrderActionsUseCase,
    // left out (read only by the pending help call below: CallCenterDependencies has no locationInteractor): private val callCenterManager: CallCenterDependencies,
    val telteVelDialogManager: TelteVelLauncher,
    @RetainedPaymentTypeActionProducer
    private val paymentTypeActionProducer: EventSource<OrderPaymentType>,
    val analytics: AnalyticsDispatcher,
) : BaseTopBarViewModel<PurchaseResultState, PaymentEvent>(PurchaseResultState.Loading) {
    /**
     * The injector fills this object in init; it is also the top bar state, and DismissEvent reads
     * its context.
     */
    val contextHolder = Dependencies()
    override val topBarState: Dependencies
        get() = contextHolder

    /**
     * The base class's action is always ConfirmEvent, which in handleAction shows Loading and
     * rechecks the result.
     */
    override val action: PaymentEvent
        get() = PaymentEvent.ConfirmEvent

    /**
     * This is an unchecked cast, so it throws when the state is Loading or Error. RetryPurchase
     * and ChangePaymentType therefore need Content when they run, and ChangePaymentType needs it
     * again after its suspending call.
     */
    val content: PurchaseResultState.Content
        get() = state as PurchaseResultState.Content

    /**
     * False in Loading and Error; true only for content whose order type is AUTO.
     */
    private val isSubscribe: Boolean
        get() = (state as? PurchaseResultState.Content)?.orderType == LegacyOrderType.AUTO

    /**
     * Starts as the payment passed in and is replaced by each emitted choice; its isOnlineCard or
     * isOnlineSbp flag picks the retry path.
     */
    var currentPaymentType: PaymentType? = args.payment
    /**
     * Starts null and is passed as cartType to the payment type sheet.
     */
    var paymentDetails: DeliveryType2? = null
    /**
     * Picks which event CloseEvent sends for an online payment; while it is null, no event is
     * sent.
     */
    var payResultType: PayResultType? = null
    /**
     * Its code becomes the paymentType analytics parameter, which is null while this field is
     * null.
     */
    var selectedPaymentType: PaymentType? = null

    init {
        // This must run before anything reads contextHolder, because DismissEvent takes its
        // context from it.
        OwnerResolver.resolve<OrderProductsInjector>().inject(contextHolder)
        // Each choice is stored first. A choice paid online opens payment for the order. Any other
        // choice turns Content into a success that shows the new payment, and outside Content only
        // the stored value changes. The collection stops when viewModelScope is cancelled.
        paymentTypeActionProducer.subscribe()
            .onEach { (payment) ->
                currentPaymentType = payment
                // The flag is nullable, and null counts as not paid online.
                if (payment.onlinePaid == true) {
                    coordinator.openPayment(orderId = args.orderId)
                } else {
                    (state as? PurchaseResultState.Content)?.let { content ->
                        stateLiveData.setValue(
                            content.copy(
                                payResultType = PayResultType.SUCCESS,
                                payment = currentPaymentType,
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
        // Runs after the subscription above, so a choice emitted during start is not missed.
        // left out (declared nowhere: the built BaseTopBarViewModel has no start(); the fragment's onResume loads the result): start()
    }

    override fun handleError(error: Throwable, isFatal: Boolean) {
        // Loading and Error go to the base as non-fatal and become an Error screen. Content goes
        // to the base as fatal but keeps its data and clears both button spinners, so the user can
        // retry.
        when (val current = state) {
            is PurchaseResultState.Error,
            is PurchaseResultState.Loading -> {
                super.handleError(error, false)
                stateLiveData.setValue(PurchaseResultState.Error(error))
            }
            is PurchaseResultState.Content -> {
                super.handleError(error, true)
                stateLiveData.setValue(current.copy(isRetryButtonLoading = false, isPaymentTypeButtonLoading = false))
            }
        }
    }

    override fun handleAction(action: PaymentEvent) {
        super.handleAction(action)
        // A local val lets the branches below smart-cast it to OnlinePay, OfflinePay or SbpPay.
        val payment = args
        when (action) {
            is PaymentEvent.HelpButtonClick -> {
                // left out (dialogs.CallCenterCallback declared nowhere, CallCenterDependencies has no locationInteractor; the line below does the same, as BaseTopBarFragment's callCenterAction): getCallCenterArgs(
                // left out:     callCenterManager.locationInteractor,
                // left out:     CallCenterCallback(callCenterManager, 1, action.fragmentManager)
                // left out: )
                getCallCenterArgs(this, topBarState.sessionStore) { CallCenterNavigator().show(action.fragmentManager, it) } // as BaseTopBarFragment's callCenterAction
            }
            PaymentEvent.CloseEvent -> {
                // Only online payments send an exit event: SUCCESS sends the orders event, ERROR
                // sends the fail event, and any other value sends nothing.
                if (payment is Payment.OnlinePay) {
                    when (payResultType) {
                        PayResultType.SUCCESS -> {
                            CloseAnalyticsEvent(
                                "payment.success.orders.go",
                                paymentParams(selectedPaymentType?.code, payment.onlineOrderId, isSubscribe)
                            ).let(analytics::dispatch)
                        }
                        PayResultType.ERROR -> {
                            CancelAnalyticsEvent(
                                "payment.fail.orders.go",
                                paymentParams(selectedPaymentType?.code, payment.onlineOrderId, isSubscribe)
                            ).let(analytics::dispatch)
                        }
                        else -> Unit
                    }
                }
                // Runs for every payment kind, whether or not an event was sent.
                coordinator.close()
            }
            is PaymentEvent.Exit -> {
                // False unless the screen shows Content with a successful purchase; the
                // coordinator then decides whether to refresh.
                val shouldRefresh = (state as? PurchaseResultState.Content)?.isSuccessPurchase ?: false
                // The catalog event needs all three: a successful Content, an online payment, and
                // backFlag set on the event.
                if ((state as? PurchaseResultState.Content)?.isSuccessPurchase
                        ?: false &&
                        payment is Payment.OnlinePay && action.backFlag
                ) {
                    DispatchClickGoToCatalog(
                        "payment.success.catalog.go",
                        paymentParams(selectedPaymentType?.code, payment.onlineOrderId, isSubscribe)
                    ).let(analytics::dispatch)
                }
                coordinator.exit(shouldRefresh)
            }
            PaymentEvent.ConfirmEvent -> {
                // Loading is set before the coroutine starts, so the screen shows progress while
                // the result is rechecked. Failures go to coroutineExceptionHandler.
                stateLiveData.setValue(PurchaseResultState.Loading)
                viewModelScope.launch(coroutineExceptionHandler) {
                    RecheckPurchaseResultAction(this@PurchaseResultViewModel).invoke()
                }
            }
            is PaymentEvent.RetryPurchase -> {
                // Card payments show the spinner, send the pay tap, then register the purchase.
                // SBP sends the tap before the spinner and needs the fragment manager for its
                // launcher. If neither flag is true, the event does nothing.
                if (currentPaymentType?.isOnlineCard == true) {
                    stateLiveData.setValue(content.copy(isRetryButtonLoading = true))
                    analytics.dispatch(
                        DispatchPayTapAnalyticsEvent(
                            selectedPaymentType?.code,
                            payment.orderId,
                            isSubscribe
                        )
                    )
                    viewModelScope.launch(coroutineExceptionHandler) {
                        RegisterPurchaseAction(this@PurchaseResultViewModel).invoke()
                    }
                } else if (currentPaymentType?.isOnlineSbp == true) {
                    analytics.dispatch(
                        DispatchPayTapAnalyticsEvent(
                            selectedPaymentType?.code,
                            payment.orderId,
                            isSubscribe
                        )
                    )
                    stateLiveData.setValue(content.copy(isRetryButtonLoading = true))
                    viewModelScope.launch(coroutineExceptionHandler) {
                        RegisterTelteVelAction(this@PurchaseResultViewModel, action.fragmentManager).invoke()
                    }
                }
            }
            is PaymentEvent.DismissEvent -> {
                when (payment) {
                    is Payment.OfflinePay -> {
                        // An offline order needs no request: the Content is built directly from
                        // the order carried in the arguments.
                        val order = payment.order
                        val context = contextHolder.context
                        val factory = OrderDetailFactory(context, showAddress = true) // mended: the built factory's parameter (as RecheckPurchaseResultAction)
                        // For example, cost 900 and discount 100 give 1000 as the receipt's first
                        // value, with 900 as its second.
                        val productsCost = order.cost + order.discount
                        val autoDelivery = order.delivery
                        // The date comes from the part that matches the delivery type; it is null
                        // when that part is missing.
                        val deliveryDate = when (autoDelivery.deliveryType) {
                            DeliveryMethod.COURIER -> autoDelivery.typeCourier?.deliveryDate
                            DeliveryMethod.PICKUP -> autoDelivery.typePickup?.deliveryDate
                        }
                        // A one-item list holding the offline order as an AutoOrder with no
                        // payment date, keeping only id, image and quantity of each product.
                        val schedule = ListFactory.singletonList(
                            AutoOrder(
                                id = order.id,
                                orderStatus = order.orderStatus,
                                payment = order.payment,
                                receipt = Receipt(
                                    productsCost,
                                    order.cost
                                ),
                                delivery = AutoOrderDelivery(deliveryDate),
                                products = order.products.map {
                                    Product(
                                        id = it.id,
                                        image = it.image,
                                        quantity = it.quantity
                                    )
                                },
                                paymentDate = null,
                                paid = order.paid
                            )
                        )
                        // The delivery detail is built only when a receipt exists, and the
                        // recipient detail only when a recipient exists. Otherwise both stay null.
                        stateLiveData.setValue(
                            PurchaseResultState.Content(
                                payment.receipt,
                                schedule,
                                payment.receipt?.let { receipt -> factory.buildDeliveryDetail( // mended: the receipt is nullable (the form may show none)
                                    delivery = autoDelivery, // mended: the factory's parameter names
                                    orderReceipt = receipt
                                ) },
                                order.recipient?.let(OrderDetailFactory.Companion::buildRecipientDetail), // mended: the companion's
                                ViewUtils.toLegacyOrderType(order.orderType),
                                payResultType = PayResultType.SUCCESS,
                                payment = currentPaymentType
                            )
                        )
                    }
                    is Payment.OnlinePay -> {
                        // An online payment's outcome is not known locally, so it is rechecked
                        // just as in ConfirmEvent.
                        stateLiveData.setValue(PurchaseResultState.Loading)
                        viewModelScope.launch(coroutineExceptionHandler) {
                            RecheckPurchaseResultAction(this@PurchaseResultViewModel).invoke()
                        }
                    }
                    is Payment.SbpPay -> {
                        // Same as the online branch: Loading is shown, then the result is
                        // rechecked.
                        stateLiveData.setValue(PurchaseResultState.Loading)
                        viewModelScope.launch(coroutineExceptionHandler) {
                            RecheckPurchaseResultAction(this@PurchaseResultViewModel).invoke()
                        }
                    }
                }
            }
            is PaymentEvent.ChangePaymentType -> {
                // The spinner stays on until the sheet is shown. If the coroutine fails first, it
                // goes to coroutineExceptionHandler.
                stateLiveData.setValue(content.copy(isPaymentTypeButtonLoading = true))
                DispatchChangeTakeScreen(
                    "payment.fail.change.take",
                    paymentParams(selectedPaymentType?.code, payment.orderId, isSubscribe)
                ).let(analytics::dispatch)
                viewModelScope.launch(coroutineExceptionHandler) {
                    // Inside this block, orderId is the argument's orderId.
                    with(args) {
                        val orderActions =
                            getOrderActionsUseCase.getOrderActions(orderId).single()
                        // Each requireNotNull throws if its value is null, either missing payment
                        // settings or a content without a receipt, so the sheet is not shown.
                        val navArgs = PaymentTypeNavArgs(
                            paymentTypes = requireNotNull(orderActions.paymentSettings),
                            orderId = orderId,
                            selectedPaymentId = currentPaymentType?.id,
                            totalPrice = requireNotNull(content.receipt).receiptInfo.totalPrice,
                            cartType = paymentDetails
                        )
                        paymentTypeDialogManager.show(navArgs, action.fragmentManager)
                        // Reads content again after the suspending call, so the state must still
                        // be Content at this point.
                        stateLiveData.setValue(content.copy(isPaymentTypeButtonLoading = false))
                    }
                }
            }
            else -> Unit
        }
    }

    // Common parameters of the payment analytics events
    private fun paymentParams(paymentType: String?, orderId: Int?, isSubscribe: Boolean): AnalyticsParams {
        // Collects the payment type, order id and subscription flag for every payment analytics
        // event; null type or id values are handed to the builder as they are.
        val builder = ParamsBuilder()
        builder.putString("paymentType", paymentType)
        // Unlike the other two calls, this builder method takes the value first and the key
        // second.
        builder.putInt(orderId, "orderId")
        builder.putBoolean("isSubscribe", isSubscribe)
        // toMap makes a separate map, so later changes to the builder do not reach the event.
        return AnalyticsParams(builder.params.toMap())
    }

    /** The screen's state, as its actions (RecheckPurchaseResultAction, Register*Action) publish it. */
    val contentLiveData: MutableLiveData<PurchaseResultState>
        get() = stateLiveData

    /**
     * Builds a view model for one set of payment arguments; the other constructor parameters are
     * supplied by the implementation.
     */
    interface Factory {
        fun create(args: Payment): PurchaseResultViewModel
    }
}
