package order.presentation

// P13 pending P15: import actionhandler.EventSource
// P13 pending P15: import actionhandler.RetainedMarker06
import addresses.OrderFormItem
import analytics2.CourierPhoneTakeEvent
// P13 pending (BottomButtonView listed): import analytics2.TextEvent
// P13 pending (BottomButtonView listed): import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.analytics.keys.ScreenName
// P13 pending (app.di7 listed): import app.di7.AutoOrderFragmentComponent
import app.factory.screens.BaseOrderViewModel
import app.factory.screens.OrderDependencies
import app.factory.screens.OrderScreenArgs
import app.factory.screens.OrderState
import app.factory.screens.SheetAction
// P13 pending (app.di7 listed): import app.lifecycle.OwnerResolver
import app.livedata.VoidSingleEvent
// P13 pending (BottomButtonView listed: its repeat button): import app.order.domain.RepeatOrderAndUpdateCartUseCase
import checkout.model.Order
import app.di5.ApplicationComponentImpl
import app.lifecycle.ComponentHolder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
// P13 pending P15 (declared nowhere): import order.updates.FavoritesUpdateResult
// P13 pending (BottomButtonView listed): import ru.teldevex.petshop.feature_order.presentation.view.BottomButtonView
import ru.teldevex.petshop.network.models.type.OrderStatusCode

class OrderViewModel @AssistedInject constructor(
    @Assisted val args: OrderScreenArgs,
    orderDepsManager: OrderDependencies,
    // P13 pending (BottomButtonView listed: its repeat button): private val repeatOrderAndUpdateCartUseCase: RepeatOrderAndUpdateCartUseCase,
    // P13 pending P15: @param:RetainedMarker06
    // P13 pending P15 (FavoritesUpdateResult declared nowhere): private val updateProductFavoriteStateAction: EventSource<FavoritesUpdateResult>,
) : BaseOrderViewModel(
    OrderState.Empty,
    orderDepsManager,
    // P13 pending P15: updateFavoriteAction = updateProductFavoriteStateAction,
) {

    init {
        // Dependencies go in before onRefresh, since the refresh and the error handler use
        // resourceProvider.
        // P13 pending (app.di7 listed): OwnerResolver.findComponent<AutoOrderFragmentComponent>()
        // P13 pending (app.di7 listed):     .injectDependencies(resourceProvider)
        ComponentHolder.get<ApplicationComponentImpl>().injectDeliveryScreen(resourceProvider)
        onRefresh()
        // P13 pending (declared nowhere: observeOrderEvents): observeOrderEvents()
    }

    /**
     * These properties initialise after the init block, so nothing in init may touch eventChannel
     * synchronously.
     */
    val eventChannel = VoidSingleEvent()
    val eventSource = eventChannel

    override val action: SheetAction = SheetAction.Cancel

    /**
     * Screens that allow closing report as AutoOrder; all others report as Order.
     */
    override val category: ScreenName get() = if (args.isCloseAllowed) {
        ScreenName.AutoOrder
    } else {
        ScreenName.Order
    }

    override fun handleError(error: Throwable, shouldShow: Boolean) {
        // The base handler is told never to show the error; the failure is shown through the Error
        // state instead.
        super.handleError(error, false)
        stateLiveData.setValue(OrderState.Error(error))
    }

    // P13 pending (BottomButtonView listed): override fun createBottomButtonState(order: Order?): BottomButtonView.ButtonType? {
        // P13 pending (BottomButtonView listed): val status = order?.status?.code
        // P13 pending (BottomButtonView listed): return when {
            // P13 pending (BottomButtonView listed): // A finished or cancelled order can only be repeated; a null order or status falls
            // P13 pending (BottomButtonView listed): // through to no button.
            // P13 pending (BottomButtonView listed): status == OrderStatusCode.CANCELED || status == OrderStatusCode.COMPLETED ->
                // P13 pending (BottomButtonView listed): BottomButtonView.ButtonType.RepeatOrderType(false)

            // P13 pending (BottomButtonView listed): // The pay button shows only for an order awaiting payment whose payment is marked
            // P13 pending (BottomButtonView listed): // onlinePaid.
            // P13 pending (BottomButtonView listed): order != null && status == OrderStatusCode.WAITING_PAYMENT && order.payment?.onlinePaid == true ->
                // P13 pending (BottomButtonView listed): BottomButtonView.ButtonType.PayUntilDateType(
                    // P13 pending (BottomButtonView listed): order.deliveryDate,
                    // P13 pending (BottomButtonView listed): order.period.details.days,
                    // P13 pending (BottomButtonView listed): false
                // P13 pending (BottomButtonView listed): )

            // P13 pending (BottomButtonView listed): else -> null
        // P13 pending (BottomButtonView listed): }
    // P13 pending (BottomButtonView listed): }

    override fun createExtraItems(order: Order): ArrayList<OrderFormItem> {
        val list = ArrayList<OrderFormItem>()
        // Completed, cancelled and pickup-ready orders get no extra item, so the list may be
        // empty.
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
        // Resetting to Empty first shows loading while the coroutine fetches again.
        stateLiveData.setValue(OrderState.Empty)
        viewModelScope.launch(coroutineExceptionHandler) {
            val order = getUpdatedState(args.previousScreenId, null)
            // The cast assumes getUpdatedState returns Content; any other state throws and goes to
            // exceptionHandler.
            val params = (order as OrderState.Content).copy(
                // P13 pending (BottomButtonView listed): bottomButtonType = createBottomButtonState(
                    // P13 pending (BottomButtonView listed): this@OrderViewModel.order
                // P13 pending (BottomButtonView listed): )
            )
            stateLiveData.setValue(params)
        }
    }

    // P13 pending (BottomButtonView listed: the pay and repeat buttons): override fun openDialog(
        // P13 pending (BottomButtonView listed: the pay and repeat buttons): action: BottomButtonView.ButtonType?,
        // P13 pending (BottomButtonView listed: the pay and repeat buttons): fragmentManager: FragmentManager
    // P13 pending (BottomButtonView listed: the pay and repeat buttons): ) {
        // P13 pending (BottomButtonView listed: the pay and repeat buttons): // A null action or any other button type does nothing.
        // P13 pending (BottomButtonView listed: the pay and repeat buttons): when (action) {
            // P13 pending (BottomButtonView listed: the pay and repeat buttons): is BottomButtonView.ButtonType.PayUntilDateType -> {
                // P13 pending (BottomButtonView listed: the pay and repeat buttons): // payment system 8 goes through the SBP dialog
                // P13 pending (BottomButtonView listed: the pay and repeat buttons): if (order?.payment?.id == 8) {
                    // P13 pending (BottomButtonView listed: the pay and repeat buttons): makeRequestWithButtonLoading {
                        // P13 pending (BottomButtonView listed: the pay and repeat buttons): openSbpDialog(fragmentManager)
                    // P13 pending (BottomButtonView listed: the pay and repeat buttons): }
                // P13 pending (BottomButtonView listed: the pay and repeat buttons): } else {
                    // P13 pending (BottomButtonView listed: the pay and repeat buttons): makeRequestWithButtonLoading { makePayment() }
                // P13 pending (BottomButtonView listed: the pay and repeat buttons): }
            // P13 pending (BottomButtonView listed: the pay and repeat buttons): }

            // P13 pending (BottomButtonView listed: the pay and repeat buttons): is BottomButtonView.ButtonType.RepeatOrderType -> {
                // P13 pending (BottomButtonView listed: the pay and repeat buttons): // The repeat tap is tracked before the request, so it is counted even if repeating
                // P13 pending (BottomButtonView listed: the pay and repeat buttons): // fails.
                // P13 pending (BottomButtonView listed: the pay and repeat buttons): resourceProvider.analytics().track(TextEvent(eventTag = "profile.order.detail.repeat.go"))
                // P13 pending (BottomButtonView listed: the pay and repeat buttons): makeRequestWithButtonLoading { repeatOrder() }
            // P13 pending (BottomButtonView listed: the pay and repeat buttons): }
        // P13 pending (BottomButtonView listed: the pay and repeat buttons): }
    // P13 pending (BottomButtonView listed: the pay and repeat buttons): }

    // P13 pending (BottomButtonView listed: the pay and repeat buttons): private suspend fun repeatOrder() {
        // P13 pending (BottomButtonView listed: the pay and repeat buttons): // With no loaded order, nothing is repeated and no event is sent.
        // P13 pending (BottomButtonView listed: the pay and repeat buttons): order?.let { selectedOrder ->
            // P13 pending (BottomButtonView listed: the pay and repeat buttons): repeatOrderAndUpdateCartUseCase(selectedOrder.id)
            // P13 pending (BottomButtonView listed: the pay and repeat buttons): // The void event fires only after the use case returns, telling the fragment the cart
            // P13 pending (BottomButtonView listed: the pay and repeat buttons): // is updated.
            // P13 pending (BottomButtonView listed: the pay and repeat buttons): eventChannel.setValue(null)
        // P13 pending (BottomButtonView listed: the pay and repeat buttons): }
    // P13 pending (BottomButtonView listed: the pay and repeat buttons): }

    override fun onCloseRequested() {
        resourceProvider.analytics.track(CourierPhoneTakeEvent())
    }

    override fun updateState(consumer: OrderState.Content.() -> OrderState.Content) {
        stateLiveData.setValue(consumer(contentState))
    }

    // P13 pending P15 (FavoritesUpdateResult declared nowhere): override fun updateFavoriteState(productId: Int, isFavorite: Boolean) {
        // P13 pending P15 (FavoritesUpdateResult declared nowhere): // Favourite changes are dropped unless content is shown; other states keep no product
        // P13 pending P15 (FavoritesUpdateResult declared nowhere): // list.
        // P13 pending P15 (FavoritesUpdateResult declared nowhere): currentState().let { state ->
            // P13 pending P15 (FavoritesUpdateResult declared nowhere): if (state !is OrderState.Content) return
            // P13 pending P15 (FavoritesUpdateResult declared nowhere): val orderFormItems = state.orderInfoList.map { item ->
                // P13 pending P15 (FavoritesUpdateResult declared nowhere): if (item is OrderFormItem.OrderInfo) {
                    // P13 pending P15 (FavoritesUpdateResult declared nowhere): // Every product with the matching id is updated, across all order info items.
                    // P13 pending P15 (FavoritesUpdateResult declared nowhere): val products = item.order.products.map { product ->
                        // P13 pending P15 (FavoritesUpdateResult declared nowhere): if (product.id == productId) {
                            // P13 pending P15 (FavoritesUpdateResult declared nowhere): product.copy(hasFavorites = isFavorite)
                        // P13 pending P15 (FavoritesUpdateResult declared nowhere): } else {
                            // P13 pending P15 (FavoritesUpdateResult declared nowhere): product
                        // P13 pending P15 (FavoritesUpdateResult declared nowhere): }
                    // P13 pending P15 (FavoritesUpdateResult declared nowhere): }
                    // P13 pending P15 (FavoritesUpdateResult declared nowhere): item.copy(order = item.order.copy(products = products))
                // P13 pending P15 (FavoritesUpdateResult declared nowhere): } else {
                    // P13 pending P15 (FavoritesUpdateResult declared nowhere): item
                // P13 pending P15 (FavoritesUpdateResult declared nowhere): }
            // P13 pending P15 (FavoritesUpdateResult declared nowhere): }
            // P13 pending P15 (FavoritesUpdateResult declared nowhere): stateFlow.setValue(state.copy(orderInfoList = orderFormItems))
        // P13 pending P15 (FavoritesUpdateResult declared nowhere): }
    // P13 pending P15 (FavoritesUpdateResult declared nowhere): }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(args: OrderScreenArgs): OrderViewModel
    }
}
