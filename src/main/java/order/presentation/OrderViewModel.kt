/*
 * Drives an order details screen by loading one order, choosing its bottom button and extra items,
 * and handling button taps. Construction injects resourceProvider and then calls onRefresh, which
 * resets to Empty, loads state through the base class and publishes it with the button and any
 * auto-order pattern. Taps route through openDialog to payment or to repeating the order, which
 * fires eventChannel once the cart is updated. Each state change is written to stateLiveData.
 */
package order.presentation

import actionhandler.EventSource
import actionhandler.RetainedMarker06
import addresses.OrderFormItem
import analytics2.CourierPhoneTakeEvent
import analytics2.TextEvent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.analytics.keys.ScreenName
// left out (app.di7 out for good: another order-screen graph): import app.di7.AutoOrderFragmentComponent
import app.factory.screens.BaseOrderViewModel
import app.factory.screens.OrderDependencies
import app.factory.screens.OrderScreenArgs
import app.factory.screens.OrderState
import app.factory.screens.SheetAction
// left out (app.di7 out for good: another order-screen graph): import app.lifecycle.OwnerResolver
import app.livedata.VoidSingleEvent
import app.order.domain.RepeatOrderAndUpdateCartUseCase
import checkout.model.Order
import app.di5.ApplicationComponentImpl
import app.lifecycle.ComponentHolder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import order.updates.FavoritesUpdateResult
import ru.teldevex.petshop.feature_order.presentation.view.BottomButtonView
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import ru.teldevex.petshop.network.models.type.OrderType
import mappers.toAutoOrderPattern

/**
 * Created through AssistedFactory, which supplies args at runtime while the other parameters come
 * from the graph.
 */
class OrderViewModel @AssistedInject constructor(
    @Assisted val args: OrderScreenArgs,
    orderDepsManager: OrderDependencies,
    private val repeatOrderAndUpdateCartUseCase: RepeatOrderAndUpdateCartUseCase,
    @param:RetainedMarker06
    private val updateProductFavoriteStateAction: EventSource<FavoritesUpdateResult>,
) : BaseOrderViewModel(
    OrderState.Empty,
    orderDepsManager,
    updateProductFavoriteStateAction = updateProductFavoriteStateAction,
) {

    /**
     * Kotlin runs this block before the properties declared below it, such as eventChannel, are
     * initialized, so nothing called from here may use them.
     */
    init {
        // Dependencies go in before onRefresh, since the refresh and the error handler use
        // resourceProvider.
        // left out (app.di7 out for good: another order-screen graph): OwnerResolver.findComponent<AutoOrderFragmentComponent>()
        // left out (app.di7 out for good: another order-screen graph):     .injectDependencies(resourceProvider)
        ComponentHolder.get<ApplicationComponentImpl>().injectDeliveryScreen(resourceProvider)
        onRefresh()
        // left out (declared nowhere: observeOrderEvents): observeOrderEvents()
    }

    /**
     * Fires with no payload each time repeatOrder finishes; eventSource is the same object,
     * exposed for observers.
     */
    val eventChannel = VoidSingleEvent()
    val eventSource = eventChannel

    override val action: SheetAction = SheetAction.Cancel

    /**
     * Example: with isCloseAllowed true the screen reports as AutoOrder, otherwise as Order.
     */
    override val category: ScreenName get() = if (args.isCloseAllowed) {
        ScreenName.AutoOrder
    } else {
        ScreenName.Order
    }

    /**
     * Ignores the caller's shouldShow and passes false to the base class, then publishes the error
     * as OrderState.Error.
     */
    override fun handleError(error: Throwable, shouldShow: Boolean) {
        super.handleError(error, false)
        stateLiveData.setValue(OrderState.Error(error))
    }

    /**
     * Examples: CANCELED or COMPLETED gives RepeatOrder(false); WAITING_PAYMENT with onlinePaid
     * true gives PayUntilDate with the deadline and total; WAITING_PAYMENT with onlinePaid false
     * or null, a null order, or any other status gives no button.
     */
    override fun createBottomButtonState(order: Order?): BottomButtonView.ButtonType? {
        val status = order?.orderStatus?.code
        return when {
            status == OrderStatusCode.CANCELED || status == OrderStatusCode.COMPLETED ->
                BottomButtonView.ButtonType.RepeatOrder(false)

            order != null && status == OrderStatusCode.WAITING_PAYMENT && order.payment?.onlinePaid == true ->
                BottomButtonView.ButtonType.PayUntilDate(
                    order.payUntilDate,
                    order.receipt.totalPrice,
                    false
                )

            else -> null
        }
    }

    override fun createExtraItems(order: Order): ArrayList<OrderFormItem> {
        val list = ArrayList<OrderFormItem>()
        // Adds one Extra item unless the order is COMPLETED, CANCELED or PICKUP_READY, in which
        // case the list stays empty.
        if (order.orderStatus.code !in listOf(
                OrderStatusCode.COMPLETED,
                OrderStatusCode.CANCELED,
                OrderStatusCode.PICKUP_READY
            )
        ) {
            list.add(OrderFormItem.Extra())
        }
        return list
    }

    override fun onRefresh() {
        stateLiveData.setValue(OrderState.Empty)
        viewModelScope.launch(coroutineExceptionHandler) {
            // args.previousScreenId serves as the order id both for this load and for matching the
            // auto-order pattern.
            val order = getUpdatedState(args.previousScreenId, null)
            // The cast assumes getUpdatedState returns Content; any other state throws and goes to
            // exceptionHandler.
            // The auto-order's pattern, as the sheet of its deliveries reads it (the details carry no pattern's id): the
            // session's pattern listing this order among its orders.
            val pattern = if (this@OrderViewModel.order?.orderType != OrderType.AUTO_ORDER) null else ComponentHolder.get<ApplicationComponentImpl>()
                .autoOrdersRepository().getAutoOrderPatterns().firstOrNull { it.orders.any { order -> order.id == args.previousScreenId } }?.toAutoOrderPattern()
            // The local order is the whole loaded state; the button comes from the view model's
            // order property, and non-auto orders store a null pattern.
            val params = (order as OrderState.Content).copy(
                bottomButtonType = createBottomButtonState(
                    this@OrderViewModel.order
                ),
                pattern = pattern,
            )
            // Published only after the load and pattern lookup succeed; an exception skips this
            // line and goes to coroutineExceptionHandler.
            stateLiveData.setValue(params)
        }
    }

    override fun openDialog(
        action: BottomButtonView.ButtonType?,
        fragmentManager: FragmentManager
    ) {
        when (action) {
            is BottomButtonView.ButtonType.PayUntilDate -> {
                // payment system 8 goes through the SBP dialog
                if (order?.payment?.id == 8) {
                    makeRequestWithButtonLoading {
                        openSbpDialog(fragmentManager)
                    }
                } else {
                    makeRequestWithButtonLoading { makePayment() }
                }
            }

            is BottomButtonView.ButtonType.RepeatOrder -> {
                // Tracked before the request, so the event is sent even if repeating fails.
                resourceProvider.analytics.track(TextEvent("profile.order.detail.repeat.go"))
                makeRequestWithButtonLoading { repeatOrder() }
            }

            else -> Unit
        }
    }

    /**
     * Does nothing when no order is loaded; the event fires only after the use case returns, so a
     * thrown error sends no event.
     */
    private suspend fun repeatOrder() {
        order?.let { selectedOrder ->
            repeatOrderAndUpdateCartUseCase.repeatOrderAndUpdateCart(selectedOrder.id)
            eventChannel.setValue(null)
        }
    }

    override fun onCloseRequested() {
        resourceProvider.analytics.track(CourierPhoneTakeEvent())
    }

    /**
     * Applies consumer to the current contentState and publishes the copy it returns.
     */
    override fun updateState(consumer: OrderState.Content.() -> OrderState.Content) {
        stateLiveData.setValue(consumer(contentState))
    }

    override fun updateFavoriteState(productId: Int, isFavorite: Boolean) {
        // Outside Content state this returns unchanged. Example: marking productId 5 favorite
        // updates every product with id 5 in every Info item, leaving everything else as is.
        state.let { state ->
            if (state !is OrderState.Content) return
            val orderFormItems = state.orderInfoList.map { item ->
                if (item is OrderFormItem.Info) {
                    val products = item.order.products.map { product ->
                        if (product.id == productId) {
                            product.copy(hasFavorites = isFavorite)
                        } else {
                            product
                        }
                    }
                    item.copy(order = item.order.copy(products = products))
                } else {
                    item
                }
            }
            stateLiveData.setValue(state.copy(orderInfoList = orderFormItems))
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(args: OrderScreenArgs): OrderViewModel
    }
}
