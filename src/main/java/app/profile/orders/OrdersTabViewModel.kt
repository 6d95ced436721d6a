/*
 * Drives one orders tab. It builds a paged stream of orders, filtered by the tab type in the nav
 * args, and turns user actions into analytics events, payment registration, order repeat and
 * navigation calls. Dagger supplies the use cases and coordinators, while the args come in through
 * the assisted Factory. Slow requests go through makeRequestWithButtonLoading. It emits a copy of
 * the order on the orders event with its pay-button loading flag on, runs the request in
 * viewModelScope, and then emits the order again with the flag off.
 */
package app.profile.orders

import analytics2.CartPromoCodeResultEvent
import analytics2.OrderDetailTakeEvent
import analytics2.OrderPayTakeEvent
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.livedata.SingleLiveEvent
import app.order.domain.RepeatOrderAndUpdateCartUseCase
import app.order.history.MyOrdersDataSource as OrdersPagingSource
import app.ui.screens.BaseTopBarViewModel
import app.ui.screens.Dependencies
import app.analytics.AnalyticsDispatcher
import app.order.gotocart.GoToCartDialogManager
import feature.profile.domain.GetOrdersUseCase
import app.screens.AutoOrderScreenListener
import app.error.ErrorHandler
// left out (app.di3.AppComponent out for good: another version's profile graph): import app.di3.AppComponent
import app.di5.ApplicationComponentImpl
import app.lifecycle.ComponentHolder
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import purchase.RegisterPurchaseUseCase
import purchase.RegisterTelteVelUseCase
import checkout.model.UpcomingOrder
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import app.teltevel.ui.TelteVelNavArgs

/**
 * Starts from OrdersTabState.Initial, the only state the sealed class defines.
 */
class OrdersTabViewModel @AssistedInject constructor(
    @Assisted val args: OrdersTabNavArgs,
    private val getOrdersUseCase: GetOrdersUseCase,
    private val coordinator: OrderCoordinators,
    private val orderCoordinator: AutoOrderScreenListener,
    private val exceptionHandler: ErrorHandler,
    private val registerPurchaseUseCase: RegisterPurchaseUseCase,
    private val registerTelteVelUseCase: RegisterTelteVelUseCase,
    private val repeatOrderAndUpdateCartUseCase: RepeatOrderAndUpdateCartUseCase,
    private val goToCartDialogManager: GoToCartDialogManager,
    private val analytics: AnalyticsDispatcher,
) : BaseTopBarViewModel<OrdersTabState, OrdersAction>(OrdersTabState.Initial) {

    companion object {
        /**
         * These are the status filters for each tab. PLANNED is in the active list too, so a
         * planned order matches both the ACTIVE and the PLANNED filters.
         */
        private val activeStatuses = listOf(
            OrderStatusCode.CREATED,
            OrderStatusCode.WAITING_PAYMENT,
            OrderStatusCode.COLLECTING,
            OrderStatusCode.DELIVERING,
            OrderStatusCode.PICKUP_READY,
            OrderStatusCode.PLANNED,
        )
        private val completedStatuses = listOf(OrderStatusCode.COMPLETED)
        private val canceledStatuses = listOf(OrderStatusCode.CANCELED)
    }

    /**
     * The getter below returns null on every read, whatever action was last handled.
     */
    override val topBarState: Dependencies = Dependencies()
    override val action: OrdersAction?
        get() = null

    /**
     * Pager calls this lambda each time it needs a new paging source, such as on refresh, so the
     * statuses are rebuilt from args.type each time. With pageSize 20, Paging's default first load
     * asks for three pages, which is 60 orders.
     */
    val ordersFlow: Flow<PagingData<UpcomingOrder>> =
        Pager(PagingConfig(pageSize = 20)) {
            // The tab's statuses; its first page may come with the args.
            val statuses = when (args.type) {
                // ALL passes an empty status list rather than a list of every status.
                OrdersTabType.ALL -> emptyList()
                OrdersTabType.ACTIVE -> activeStatuses
                OrdersTabType.COMPLETED -> completedStatuses
                OrdersTabType.CANCELED -> canceledStatuses
                OrdersTabType.PLANNED -> listOf(OrderStatusCode.PLANNED)
            }
            // The source receives args.totalCount and args.orders as they stand, and orders may
            // still be null, its default.
            OrdersPagingSource(getOrdersUseCase, args.totalCount, statuses, args.orders)
        }.flow

    /**
     * Backing event for row updates; in this class only makeRequestWithButtonLoading writes it.
     */
    private val _orders = SingleLiveEvent<UpcomingOrder>()
    val orders: SingleLiveEvent<UpcomingOrder> = _orders

    /**
     * Kotlin runs initializers in declaration order, so topBarState is already set here. Moving
     * this block above its declaration would pass null.
     */
    init {
        // Registers topBarState in the shared registry when the view model is created.
        // left out (app.di3.AppComponent out for good: another version's profile graph): AppComponent.get { it.topBarRegistry }.register(topBarState)
        ComponentHolder.get<ApplicationComponentImpl>().injectDeliveryScreen(topBarState)
    }

    fun makeRequestWithButtonLoading(order: UpcomingOrder, block: suspend () -> Unit) {
        // This is emitted before the launch so the button shows loading from the tap. Each
        // emission copies the order that was passed in, so only isPayButtonLoading differs, not
        // anything the block fetched.
        _orders.value = order.copy(isPayButtonLoading = true)
        // Reached only when block throws. In that case the line after block() is skipped, so this
        // handler shows the error and clears the loading flag instead.
        val loadingExceptionHandler = CoroutineExceptionHandler { _, error ->
            handleError(error, true)
            _orders.value = order.copy(isPayButtonLoading = false)
        }
        viewModelScope.launch(loadingExceptionHandler) {
            block()
            _orders.value = order.copy(isPayButtonLoading = false)
        }
    }

    override fun handleAction(action: OrdersAction) {
        // The base handler runs first. The when then runs inside run on its result, and the value
        // of the when is discarded.
        super.handleAction(action).run {
            when (action) {

                is OrdersAction.HandleError -> exceptionHandler.showError(action.error)

                is OrdersAction.Dismiss -> coordinator.back()

                is OrdersAction.PayButtonClick -> {
                    val order = action.order

                    // Sent on every pay tap, before the payment check, even when no request
                    // follows.
                    analytics.dispatch(
                        OrderPayTakeEvent(
                            order.id,
                            order.payment?.code,
                            order.orderNumber,
                        )
                    )

                    // SBP is checked first, so an order flagged for both SBP and card takes the
                    // SBP branch. A null payment makes both checks false, so the order falls to
                    // else and nothing is requested.
                    when {
                        order.payment?.isOnlineSbp == true ->
                            makeRequestWithButtonLoading(order) {
                                // The response's QR payload becomes the link for the TelteVel
                                // screen, and the order number shown there comes from the response
                                // rather than from the order.
                                val response = registerTelteVelUseCase.registerTelteVel(order.id)
                                coordinator.showTelteVel(
                                    fragmentManager = action.fragmentManager,
                                    args = TelteVelNavArgs(
                                        orderId = order.id,
                                        link = response.qrPayload,
                                        orderNumber = response.orderNumber,
                                        isOpenResult = true,
                                    )
                                )
                            }
                        order.payment?.isOnlineCard == true ->
                            makeRequestWithButtonLoading(order) {
                                // The payment URL opens only after registration returns. If
                                // registration throws, the loading handler shows the error and
                                // nothing opens.
                                val result = registerPurchaseUseCase.registerPurchase(order.id)
                                coordinator.openPaymentUrl(
                                    orderId = order.id,
                                    paymentUrl = result.paymentUrl,
                                    orderNumber = result.orderNumber,
                                    isFromOrderDetails = false,
                                )
                            }
                        else -> Unit
                    }
                }

                is OrdersAction.DetailsButtonClick -> {

                    analytics.dispatch(OrderDetailTakeEvent(
                        action.order.id,
                        action.order.orderNumber,
                    ))

                    val orderId = action.order.id
                    val isCompleted = action.order.isProcessing

                    // When isProcessing is true, the profile flow opens with autoOrderPatternId,
                    // or with the order id if that is null. Otherwise the purchase flow opens with
                    // the order id.
                    if (isCompleted) {
                        coordinator.profileFlowCoordinator(
                            orderId = action.order.autoOrderPatternId ?: orderId,
                            previousScreenTitle = action.previousTitle,
                        )
                    } else {
                        coordinator.purchaseFlowCoordinator(
                            orderId = orderId,
                            previousScreenTitle = action.previousTitle,
                        )
                    }
                }
                is OrdersAction.RepeatOrder -> {

                    // This goes through topBarState's dispatcher, not through the injected
                    // analytics.
                    topBarState.analytics.dispatch(
                        CartPromoCodeResultEvent("profile.orders.repeat.go")
                    )

                    // The cart dialog shows only after the repeat call returns without throwing.
                    // The button flag is reset either way.
                    makeRequestWithButtonLoading(action.order) {
                        repeatOrderAndUpdateCartUseCase.repeatOrderAndUpdateCart(action.order.id)
                        goToCartDialogManager.show(action.fragmentManager)
                    }
                }
                is OrdersAction.Reload -> Unit // left out (declared nowhere: the reload event; OrderPayTakeEvent takes orderId, paymentType, orderType): topBarState.analytics.dispatch(OrderPayTakeEvent())
                is OrdersAction.TrackingNumberAction ->
                    action.url?.let { orderCoordinator.onTitleChanged(it) }
                // Idle is matched as an object rather than with is, and it does nothing; the error
                // layout's help button binds it.
                OrdersAction.Idle -> Unit
            }
        }
    }

    /**
     * Dagger fills every other constructor parameter, so callers pass only the nav args.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(args: OrdersTabNavArgs): OrdersTabViewModel
    }
}
