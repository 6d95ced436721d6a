/*
 * Drives the purchase confirmation screen. It loads the order's details, turns them into
 * PaymentState.Content, and polls every CHECK_PAYMENT_INTERVAL until the order reaches
 * WAITING_PAYMENT or the state is no longer Content. A check runs once at creation and again on
 * every non-null event from orderUpdateProducer. User actions come in through handleAction, which
 * navigates through the coordinator, sends effects, or launches keyed jobs that register a card or
 * fast payment, change the payment type or open help.
 */
package ru.midabex.app.feature_purchase.screen

import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import analytics2.ActionEvent
import analytics2.ButtonEvent
import analyticsevents.ViewEvent
import androidx.lifecycle.viewModelScope
import app.screen.ScreenDependencies
import actionhandler.EventSource
import actionhandler.RetainedMarker24 as UpdateFlow
import coroutines.id.JobPolicy as SkipMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import purchase.nav.PurchaseNavigator as PurchaseCoordinator
import ordermodel.getOrder
import order.updates.OrderAction
import payment2.PaymentAction
import payment2.PaymentEffect
import payment2.PaymentState
import payment2.order
import app.parcel.PaymentTypeNavArgs
import app.teltevel.ui.TelteVelNavArgs
import app.parcel2.ParcelableInt
import app.factory.screens.OrderUseCases
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import app.base.viewmodel.BaseViewModel
import app.di.inject.GetLocationInteractor
import mappers.CallCityArgsMapper
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds

internal class PurchaseConfirmViewModel(
    val args: ParcelableInt,
    dependencies: ScreenDependencies,
    private val purchaseConfirmDepsManager: OrderUseCases,
    private val purchaseConfirmFlowCoordinator: PurchaseCoordinator,
    @UpdateFlow
    private val orderUpdateProducer: EventSource<OrderAction>,
    private val locationInteractor: GetLocationInteractor,
) : BaseViewModel<ParcelableInt, PaymentAction, PaymentState, PaymentEffect>(
    dependencies = dependencies,
    initialState = PaymentState.Loading,
) {
    // left out (the typed BaseViewModel has no flowType): override val flowType: PaymentFlow = PaymentFlow.Payment

    override fun getPendingAction(): PaymentAction? = null

    /**
     * Each non-null order update starts a fresh check in viewModelScope, apart from any check
     * already running.
     */
    init {
        orderUpdateProducer.subscribe()
            .filterNotNull()
            .onEach { checkOrderStatus() }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            checkOrderStatus()
        }
    }

    /**
     * Returns only when polling stops; each retry or new poll is a nested call made after a
     * CHECK_PAYMENT_INTERVAL delay.
     */
    private suspend fun checkOrderStatus() {
        // args.value is the order id that every request in this class uses.
        val orderInfo = runCatching {
            purchaseConfirmDepsManager.getOrderDetails(args.value)
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // Cancellation is rethrown above, so leaving the screen ends the loop instead of
            // showing an error and retrying; other load errors are shown with false.
            dependencies.exceptionHandler.showError(error, false)
        }.getOrNull()

        // The order could not be loaded, so ask again after CHECK_PAYMENT_INTERVAL
        if (orderInfo == null) {
            // A failed load keeps the current state and retries every 20 seconds for as long as
            // loads fail.
            delay(CHECK_PAYMENT_INTERVAL)
            checkOrderStatus()
            return
        }

        val orderStatus = orderInfo.orderStatus
        val payment = orderInfo.payment

        // The early event fires for any CREATED order, and payment may be null; the ready event
        // below needs WAITING_PAYMENT and an online card payment.
        if (orderStatus.code == OrderStatusCode.CREATED) {
            val params = ParamsBuilder()
            params.putString("paymentType", payment?.code)
            params.putInt(orderInfo.id, "orderId")
            dependencies.analytics.dispatch(
                ActionEvent("payment.wait.open.early", AnalyticsParams(params.values.toMap())),
            )
        } else if (orderStatus.code == OrderStatusCode.WAITING_PAYMENT && payment != null && payment.isOnlineCard) {
            val params = ParamsBuilder()
            params.putString("paymentType", payment.code)
            params.putInt(orderInfo.id, "orderId")
            dependencies.analytics.dispatch(
                ViewEvent("payment.wait.open.ready", AnalyticsParams(params.values.toMap())),
            )
        }

        // Every successful load replaces the state with Content and resets all three button
        // loading flags to false.
        val isWaitingPayment = orderStatus.code == OrderStatusCode.WAITING_PAYMENT

        setCurrentState(
            PaymentState.Content(
                isWaitingPayment = isWaitingPayment,
                isPaymentButtonLoading = false,
                isChangePaymentButtonLoading = false,
                order = orderInfo.getOrder(),
                receipt = orderInfo.receipt,
                isHelpButtonLoading = false,
            )
        )

        // A fast payment that is already waiting starts registration without a tap; the shared
        // REGISTER_PURCHASE_JOB key with SkipMode.SKIP is also used by the pay button.
        if (isWaitingPayment && payment?.isOnlineSbp == true) {
            viewModelScope.launchJob(
                key = REGISTER_PURCHASE_JOB,
                jobPolicy = SkipMode.SKIP,
                block = { registerSbpPurchase() },
                onError = { dependencies.exceptionHandler.showError(it, true) },
            )
        }
        delay(CHECK_PAYMENT_INTERVAL)

        // Polling goes on only while the order is shown and does not wait for payment yet
        if (currentState !is PaymentState.Content || orderInfo.orderStatus.code == OrderStatusCode.WAITING_PAYMENT) {
            return
        }
        // Example: an order that is CREATED is shown, then checked again after 20 seconds; once a
        // check returns WAITING_PAYMENT, it is shown and polling stops.
        checkOrderStatus()
    }

    override fun handleAction(action: PaymentAction) {
        when (action) {
            PaymentAction.NavigateUp -> {
                purchaseConfirmFlowCoordinator.onBack()
            }

            PaymentAction.OnOrdersHistoryButtonClick -> {
                purchaseConfirmFlowCoordinator.onClose()
            }

            PaymentAction.OnHelpButtonClick -> {
                viewModelScope.launchJob(
                    key = HELP_JOB,
                    jobPolicy = SkipMode.SKIP,
                    block = {
                        // left out (PurchaseNavigator has no openHelp; the call center's args come from the build config): purchaseConfirmFlowCoordinator.openHelp()
                        // as the merged HelpButtonCoroutine (listed; its build-config target is declared nowhere): the call center of the user's city
                        sendEffect(PaymentEffect.NavigateTo(CallCityArgsMapper.toCallCityArgs(locationInteractor.getLocation().cityOrDefault)))
                    },
                    onError = { dependencies.exceptionHandler.showError(it, true) },
                )
            }

            PaymentAction.OnChangePaymentButtonClick -> {
                viewModelScope.launchJob(
                    key = CHANGE_PAYMENT_JOB,
                    jobPolicy = SkipMode.SKIP,
                    block = { changeOrderPayment() },
                    onError = { dependencies.exceptionHandler.showError(it, true) },
                )
            }

            // Logs the order's payment code and id, then hands the order and receipt to the
            // coordinator; the cast throws ClassCastException if the state is not Content.
            PaymentAction.OnShoppingButtonClick -> {
                val params = ParamsBuilder()
                params.putString("paymentType", currentState.order.payment?.code)
                params.putInt(currentState.order.id, "orderId")
                dependencies.analytics.dispatch(
                    ButtonEvent("payment.wait.back.go", AnalyticsParams(params.values.toMap())),
                )

                purchaseConfirmFlowCoordinator.onPurchaseSelected(currentState.order, (currentState as PaymentState.Content).receipt)
            }

            PaymentAction.OnPayButtonClick -> {
                // The payment's isOnlineCard value, which can be null, chooses the branch: true
                // registers a card payment, and false falls back to fast payment only when
                // isOnlineSbp is true.
                when (currentState.order.payment?.isOnlineCard) {
                    true -> {
                        viewModelScope.launchJob(
                            key = REGISTER_PURCHASE_JOB,
                            jobPolicy = SkipMode.SKIP,
                            block = { registerPurchase() },
                            onError = { dependencies.exceptionHandler.showError(it, true) },
                        )
                    }

                    false -> {
                        if (currentState.order.payment?.isOnlineSbp == true) {
                            viewModelScope.launchJob(
                                key = REGISTER_PURCHASE_JOB,
                                jobPolicy = SkipMode.SKIP,
                                block = { registerSbpPurchase() },
                                onError = { dependencies.exceptionHandler.showError(it, true) },
                            )
                        }
                    }

                    // A missing payment throws IllegalStateException right inside handleAction,
                    // naming the order id and number.
                    null -> {
                        error(
                            "No payment information for purchase registration in order with id ${currentState.order.id} number ${currentState.order.orderNumber}",
                        )
                    }
                }
            }

            // Starts a new check, which then polls like the one launched at creation.
            PaymentAction.OnRefreshClick -> {
                viewModelScope.launch {
                    checkOrderStatus()
                }
            }
        }
    }

    /** As the merged RegisterPurchaseCoroutine: registers the card payment and hands its bank form to the flow. */
    private suspend fun registerPurchase() {
        // The registration result gives the payment URL and order number that the coordinator
        // receives together with the order id and the current payment.
        val dto = purchaseConfirmDepsManager.registerPurchaseUseCase.registerPurchase(args.value)
        purchaseConfirmFlowCoordinator.onPaymentSubmitted(dto.paymentUrl, dto.orderNumber, args.value, currentState.order.payment!!)
    }

    /** As the merged RegisterTelteVelCoroutine: registers the fast payment and shows its QR payload. */
    private suspend fun registerSbpPurchase() {
        // The QR payload and order number go out as a ShowOrder effect with isOpenResult set to
        // true.
        val dto = purchaseConfirmDepsManager.registerTelteVelUseCase.registerTelteVel(args.value)
        sendEffect(PaymentEffect.ShowOrder(TelteVelNavArgs(dto.qrPayload, dto.orderNumber, args.value, isOpenResult = true)))
    }

    /** As the merged ChangePaymentButtonCoroutine: the order's payment types open the payment type sheet. */
    private suspend fun changeOrderPayment() {
        val order = currentState.order
        // Takes paymentSettings from the first result for this order id; requireNotNull below
        // throws IllegalArgumentException when they are null, and the job's onError shows that
        // error.
        val paymentVariants = purchaseConfirmDepsManager.getOrderActions.getOrderActions(order.id).first().paymentSettings
        sendEffect(
            PaymentEffect.ShowResult(
                PaymentTypeNavArgs(
                    paymentTypes = requireNotNull(paymentVariants),
                    orderId = order.id,
                    selectedPaymentId = order.payment?.id,
                    cartType = null,
                    totalPrice = 0,
                )
            )
        )
    }

    /** Creates the view model for the given screen arguments. */
    interface Factory {
        /**
         * Gives the screen's arguments to a new view model; the fragment gets this factory from
         * PurchaseConfirmComponent.
         */
        fun create(args: ParcelableInt): PurchaseConfirmViewModel
    }

    companion object {
        /**
         * Keys for launchJob; REGISTER_PURCHASE_JOB is shared by card registration, fast
         * registration and the automatic fast registration started in checkOrderStatus.
         */
        private const val REGISTER_PURCHASE_JOB = "register_purchase_job"
        private const val CHANGE_PAYMENT_JOB = "change_payment_job"
        private const val HELP_JOB = "help_job"

        /**
         * Used both as the retry delay after a failed load and as the gap between polls.
         */
        private val CHECK_PAYMENT_INTERVAL = 20.seconds
    }
}
