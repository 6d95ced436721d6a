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
import callcenter.getCallCenterArgs
import app.cart3.DeliveryType2
import app.cart3.Receipt
import checkout.DeliveryMethod
import checkout.model.OrderPaymentType
import checkout.PaymentType
import checkout.Product
import app.ui.notification.OrderDetailFactory
import soltatro.PurchaseResultComponent
import dialogs.CallCenterCallback
import events.CancelAnalyticsEvent
import events.CloseAnalyticsEvent
import events.DispatchChangeTakeScreen
import events.DispatchClickGoToCatalog
import events.DispatchPayTapAnalyticsEvent
import injection.ComponentProvider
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

internal class PurchaseResultViewModel(
    private val args: Payment,
    val getPurchaseResultUseCase: GetPurchaseResultUseCase,
    private val coordinator: PurchaseResultCoordinator,
    val registerPurchaseUseCase: RegisterPurchaseUseCase,
    val registerTelteVelUseCase: RegisterTelteVelUseCase,
    private val paymentTypeDialogManager: PaymentTypeBottomSheetLauncher,
    private val getOrderActionsUseCase: GetOrderActionsUseCase,
    private val callCenterManager: CallCenterDependencies,
    val telteVelDialogManager: TelteVelLauncher,
    @RetainedPaymentTypeActionProducer
    private val paymentTypeActionProducer: EventSource<OrderPaymentType>,
    private val analytics: AnalyticsDispatcher,
) : BaseTopBarViewModel<PurchaseResultState, PaymentEvent>(PurchaseResultState.Loading) {
    private val contextHolder = Dependencies()
    override val topBarState: Dependencies
        get() = contextHolder

    override val action: PaymentEvent
        get() = PaymentEvent.ConfirmEvent

    /**
     * Casts without a check, so it throws if the state is not Content. Only use it in actions that
     * are reachable from the content screen.
     */
    private val content: PurchaseResultState.Content
        get() = currentState() as PurchaseResultState.Content

    /**
     * Returns false while the screen is loading or showing an error, so analytics sent then always
     * report a non-subscription order.
     */
    private val isSubscribe: Boolean
        get() = (currentState() as? PurchaseResultState.Content)?.orderType == LegacyOrderType.AUTO

    var currentPaymentType: PaymentType? = args.payment
    var paymentDetails: DeliveryType2? = null
    var payResultType: PayResultType? = null
    var selectedPaymentType: PaymentType? = null

    init {
        (OwnerResolver.resolve(ComponentProvider(1)) as PurchaseResultComponent).inject(contextHolder)
        // A payment type chosen in the bottom sheet arrives here. A type that must be paid online
        // opens the payment flow. Any other type is treated as settled: the content is marked
        // SUCCESS with the new type. If no content is shown yet, the offline branch changes
        // nothing.
        paymentTypeActionProducer.subscribe()
            .onEach { (payment) ->
                currentPaymentType = payment
                if (payment.onlinePaid == true) {
                    coordinator.openPayment(orderId = args.orderId)
                } else {
                    (currentState() as? PurchaseResultState.Content)?.let { content ->
                        state.i(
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
        start()
    }

    /**
     * With no content on screen yet, the error replaces the screen and is reported as non-fatal.
     * With content shown, the content stays and only the button spinners are cleared, so a failed
     * retry or payment-type request does not leave a button stuck loading.
     */
    override fun handleError(error: Throwable, isFatal: Boolean) {
        when (val current = currentState()) {
            is PurchaseResultState.Error,
            is PurchaseResultState.Loading -> {
                super.handleError(error, false)
                state.i(PurchaseResultState.Error(error))
            }
            is PurchaseResultState.Content -> {
                super.handleError(error, true)
                state.i(current.copy(isRetryButtonLoading = false, isPaymentTypeButtonLoading = false))
            }
        }
    }

    override fun handleAction(action: PaymentEvent) {
        super.handleAction(action)
        val payment = args
        when (action) {
            is PaymentEvent.HelpButtonClick -> {
                getCallCenterArgs(
                    callCenterManager.locationInteractor,
                    CallCenterCallback(callCenterManager, 1, action.fragmentManager)
                )
            }
            // The close event depends on the last known result. SUCCESS and FAIL map to separate
            // events, any other value sends nothing, and the screen closes in every case.
            PaymentEvent.CloseEvent -> {
                if (payment is Payment.OnlinePay) {
                    when (payResultType) {
                        PayResultType.SUCCESS -> {
                            CloseAnalyticsEvent(
                                "payment.success.orders.go",
                                paymentParams(selectedPaymentType?.code, payment.onlineOrderId, isSubscribe)
                            ).let(analytics::dispatch)
                        }
                        PayResultType.FAIL -> {
                            CancelAnalyticsEvent(
                                "payment.fail.orders.go",
                                paymentParams(selectedPaymentType?.code, payment.onlineOrderId, isSubscribe)
                            ).let(analytics::dispatch)
                        }
                        else -> Unit
                    }
                }
                coordinator.close()
            }
            is PaymentEvent.Exit -> {
                // Read before the analytics check. Leaving for the catalog after a successful
                // purchase asks the coordinator to refresh.
                val shouldRefresh = (currentState() as? PurchaseResultState.Content)?.isSuccessPurchase ?: false
                // The catalog event is sent only for a successful online payment left through the
                // back flag.
                if ((currentState() as? PurchaseResultState.Content)?.isSuccessPurchase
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
                // Shows the loader before the recheck, so the error handler sees Loading and swaps
                // in the error screen if the recheck fails.
                state.i(PurchaseResultState.Loading)
                viewModelScope.launch(exceptionHandler) {
                    RecheckPurchaseResultAction(this@PurchaseResultViewModel).execute()
                }
            }
            is PaymentEvent.RetryPurchase -> {
                // Card and SBP retries each register a new purchase. Any other payment type makes
                // a retry do nothing.
                if (currentPaymentType?.isOnlineCard == true) {
                    state.i(content.copy(isRetryButtonLoading = true))
                    analytics.dispatch(
                        DispatchPayTapAnalyticsEvent(
                            selectedPaymentType?.code,
                            payment.orderId,
                            isSubscribe
                        )
                    )
                    viewModelScope.launch(exceptionHandler) {
                        RegisterPurchaseAction(this@PurchaseResultViewModel).execute()
                    }
                } else if (currentPaymentType?.isOnlineSbp == true) {
                    analytics.dispatch(
                        DispatchPayTapAnalyticsEvent(
                            selectedPaymentType?.code,
                            payment.orderId,
                            isSubscribe
                        )
                    )
                    // For SBP the tap event goes out before the loading state. For cards it goes
                    // out after. Both are sent before the request starts.
                    state.i(content.copy(isRetryButtonLoading = true))
                    viewModelScope.launch(exceptionHandler) {
                        RegisterTelteVelAction(this@PurchaseResultViewModel, action.fragmentManager).execute()
                    }
                }
            }
            is PaymentEvent.DismissEvent -> {
                when (payment) {
                    is Payment.OfflinePay -> {
                        // Offline orders need no payment check. The result screen is built right
                        // away from the order data and shown as SUCCESS.
                        val order = payment.order
                        val context = contextHolder.context
                        val factory = OrderDetailFactory(context, isCreating = true)
                        // The receipt's pre-discount product total. For example, a cost of 900
                        // with a discount of 100 gives 1000.
                        val productsCost = order.cost + order.discount
                        val autoDelivery = order.delivery
                        // The date comes from the branch that matches the delivery method. It is
                        // null when that branch has no interval.
                        val deliveryDate = when (autoDelivery.method) {
                            DeliveryMethod.COURIER -> autoDelivery.courier?.interval?.date
                            DeliveryMethod.PICKUP -> autoDelivery.pickup?.interval?.date
                        }
                        val schedule = ListFactory.of(
                            AutoOrder(
                                id = order.id,
                                status = order.orderStatus,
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
                                nextDeliveryDate = null,
                                isPaid = order.paid
                            )
                        )
                        state.i(
                            PurchaseResultState.Content(
                                payment.receipt,
                                schedule,
                                factory.buildDeliveryDetail(
                                    deliveryType = autoDelivery,
                                    receipt = payment.receipt
                                ),
                                order.recipient?.let(OrderDetailFactory::buildRecipientDetail),
                                ViewUtils.toLegacyOrderType(order.orderType),
                                payResultType = PayResultType.SUCCESS,
                                payment = currentPaymentType
                            )
                        )
                    }
                    is Payment.OnlinePay -> {
                        // Online and SBP payments are checked again with the server after the
                        // dialog is dismissed.
                        state.i(PurchaseResultState.Loading)
                        viewModelScope.launch(exceptionHandler) {
                            RecheckPurchaseResultAction(this@PurchaseResultViewModel).execute()
                        }
                    }
                    is Payment.SbpPay -> {
                        state.i(PurchaseResultState.Loading)
                        viewModelScope.launch(exceptionHandler) {
                            RecheckPurchaseResultAction(this@PurchaseResultViewModel).execute()
                        }
                    }
                }
            }
            is PaymentEvent.ChangePaymentType -> {
                // The spinner stays until the sheet is shown. If the request fails, handleError
                // clears it.
                state.i(content.copy(isPaymentTypeButtonLoading = true))
                DispatchChangeTakeScreen(
                    "payment.fail.change.take",
                    paymentParams(selectedPaymentType?.code, payment.orderId, isSubscribe)
                ).let(analytics::dispatch)
                viewModelScope.launch(exceptionHandler) {
                    with(args) {
                        val orderActions =
                            getOrderActionsUseCase(orderId).single()
                        val navArgs = PaymentTypeNavArgs(
                            paymentTypes = requireNotNull(orderActions.items),
                            orderId = orderId,
                            selectedPaymentId = currentPaymentType?.id,
                            totalPrice = content.receipt.receiptInfo.totalPrice,
                            cartType = paymentDetails
                        )
                        paymentTypeDialogManager.show(navArgs, action.fragmentManager)
                        // Cleared right after showing the sheet. The selection itself comes back
                        // through the payment type subscription.
                        state.i(content.copy(isPaymentTypeButtonLoading = false))
                    }
                }
            }
            else -> Unit
        }
    }

    // Common parameters of the payment analytics events
    private fun paymentParams(paymentType: String?, orderId: Int?, isSubscribe: Boolean): AnalyticsParams {
        // Every payment event shares these three parameters. The payment type may be null when
        // none has been selected yet.
        val builder = ParamsBuilder()
        builder.putString("paymentType", paymentType)
        builder.putInt(orderId, "orderId")
        builder.putBoolean("isSubscribe", isSubscribe)
        return AnalyticsParams(builder.params.toMap())
    }

    interface Factory {
        fun create(args: Payment): PurchaseResultViewModel
    }
}
