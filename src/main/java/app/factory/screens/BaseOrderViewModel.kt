/*
 * Loads one order, works out whether it can be rated and paid for, and turns it into the list of
 * form items for an order screen. getUpdatedState fetches the order and stores order, orderItems
 * and buttonState, and buildOrderItems reads those fields back, so the fields must be filled
 * before the items are built or rebuilt. Subclasses supply the bottom button, the extra items, how
 * content state is replaced, and what refresh, close and dialogs do. Sheet actions go through
 * handleAction to the coordinators and launchers in orderDeps. The init block reacts to order
 * updates and favourite changes for the whole life of viewModelScope.
 */
package app.factory.screens

import actionhandler.EventSource
import addresses.OrderFormItem
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.autoorder2.AutoOrderPattern
import app.deliveryschedule.DeliveryScheduleNavArgs
import app.brimezo.BrimeZoNavArgs
import app.livedata.SingleLiveEvent
import app.parcel.PaymentTypeNavArgs
import app.pickup.PickupArgs
// left out (NotificationInfoFactory.create pending): import app.ui.notification.NotificationInfoFactory
import app.ui.notification.OrderDetail
import app.ui.notification.OrderDetailFactory
import app.ui.screens.BaseTopBarViewModel
import app.ui.screens.Dependencies as ResourceProvider
import checkout.model.Order
import checkout.model.OrderActions
import checkout.model.isActual
import errors.ErrorType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import order.updates.FavoritesUpdateResult
// left out (declared nowhere for OrderType): import ordertype.toLegacyOrderType
import rating.RatingState
import ru.teldevex.petshop.R
import ru.teldevex.petshop.feature_order.presentation.view.BottomButtonView
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import text.spans.ClickableSpanUtil
import text.spans.makeSpan
import java.util.regex.Pattern

/**
 * Base ViewModel for order screens
 */
abstract class BaseOrderViewModel(
    initState: OrderState.Empty,
    val orderDeps: OrderDependencies,
    updateProductFavoriteStateAction: EventSource<FavoritesUpdateResult>,
) : BaseTopBarViewModel<OrderState, SheetAction>(
    initState,
    SavedStateHandle(),
) {

    /**
     * The same event source given to the constructor; the init block already collects it, so this
     * is a second reference to it.
     */
    val updateFavoriteAction = updateProductFavoriteStateAction

    //region * Abstract Members *

    /**
     * Creating button view state which depends on view state of screen
     */
    abstract fun createBottomButtonState(order: Order?): BottomButtonView.ButtonType?

    /**
     * Items appended after the common order items
     */
    abstract fun createExtraItems(order: Order): ArrayList<OrderFormItem>

    /**
     * Replaces the current content state with the block's result; makeRequestWithButtonLoading and
     * updateButtonState depend on it to push changes to the screen.
     */
    abstract fun updateState(block: OrderState.Content.() -> OrderState.Content)

    abstract fun onCloseRequested()
    abstract fun openDialog(buttonType: BottomButtonView.ButtonType?, fragmentManager: FragmentManager)
    abstract fun onRefresh()
    abstract fun updateFavoriteState(productId: Int, favoriteState: Boolean)

    //endregion

    //region  * Properties *

    final override val topBarState: ResourceProvider
        get() = resourceProvider

    //region * Screen State *

    val resourceProvider = ResourceProvider()

    /**
     * Set only by getUpdatedState; the update filter in init, payments and ratings all read it,
     * and rating or rebuilding does nothing while it is null.
     */
    var order: Order? = null
    /**
     * Null when the order is not actual or the server reported no payment methods; buildOrderItems
     * treats non-null as a condition for showing the payment link.
     */
    var orderItems: List<OrderActions>? = null

    /**
     * Always DEFAULT here; it is only passed into the BrimeZo dialog arguments.
     */
    val legacyOrderType: LegacyOrderType = LegacyOrderType.DEFAULT

    /**
     * Rating state; buildOrderItems adds a Rating item only when this is non-null and not HIDDEN.
     */
    var buttonState: RatingState? = null

    /**
     * The cast throws while state is still the initial OrderState.Empty, so actions that read this
     * need loaded content.
     */
    val contentState: OrderState.Content
        get() = state as OrderState.Content

    //endregion

    //region * Event *

    val actionEvents = SingleLiveEvent<PaymentTypeNavArgs>()
    /**
     * The same instance as actionEvents, not a copy.
     */
    val actions = actionEvents

    //endregion

    //endregion

    init {
        // Refreshes only when an update names the loaded order's id; updates for other orders are
        // dropped.
        orderDeps.orderUpdateActionProducer.subscribe()
            .onEach { update ->
                if (update.orderId == order?.id) onRefresh()
            }
            .launchIn(viewModelScope)
        // Forwards each favourite change to the subclass by product id.
        updateProductFavoriteStateAction.subscribe()
            .onEach { updateFavoriteState(it.productId, it.hasFavorites) }
            .launchIn(viewModelScope)
    }

    /**
     * Steps run in a fixed order: store the order, load actions, pick the rating state, then build
     * items, because buildOrderItems reads all three fields. Pattern and bottom button come back
     * null.
     */
    suspend fun getUpdatedState(orderId: Int, autoOrderPattern: AutoOrderPattern?): OrderState.Content {
        val order: Order = orderDeps.useCasesManager.getOrderDetails(orderId)
            .also { order -> this.order = order }

        // Only actual orders load actions; any other order leaves orderItems null and so never
        // shows the payment link.
        orderItems = if (order.isActual()) {
            loadOrderActions(orderId)
        } else {
            null
        }

        // Example: a COMPLETED courier order that is not archived gets DEFAULT and a Rating item;
        // the same order picked up another way, or archived, gets HIDDEN.
        buttonState = if (
            order.orderStatus.code == OrderStatusCode.COMPLETED &&
            order.delivery.deliveryType == DeliveryType.COURIER
            && !order.isArchived
        ) {
            RatingState.DEFAULT
        } else {
            RatingState.HIDDEN
        }

        // The string resource is used when no pattern is given or the pattern's title is null.
        val title = autoOrderPattern?.title ?: resourceProvider.context.getString(R.string.auto_order_header)

        return OrderState.Content(
            title = title,
            orderInfoList = buildOrderItems(order),
            pattern = null,
            bottomButtonType = null,
        )
    }

    /**
     * Items come in this order: Header, Info, optional Rating, Products, Details, then the
     * subclass's extra items.
     */
    fun buildOrderItems(order: Order): ArrayList<OrderFormItem> {
        val items = arrayListOf<OrderFormItem>()

        run {
            items += OrderFormItem.Header(order)

            items += OrderFormItem.Info(order)

            run {
                // A local copy, so the null check holds for the mutable property.
                val buttonState = buttonState
                if (buttonState != null && buttonState != RatingState.HIDDEN) {
                    items += OrderFormItem.Rating(buttonState)
                }
            }

            items += OrderFormItem.Products(order, order.orderType)

            val notificationType = order.notificationType
            val details = arrayListOf<OrderDetail>()

            val context = resourceProvider.context
            // The clickable payment subtitle calls onAction, so tapping it starts makePayment.
            val orderDetailFactory = OrderDetailFactory(context, false)
            orderDetailFactory.onAction = {
                makePayment()
            }

            // The delivery detail is always added; the recipient detail only when the order has a
            // recipient.
            details += orderDetailFactory.buildDeliveryDetail(order.delivery, order.receipt)
            if (order.recipient != null) {
                details += OrderDetailFactory.buildRecipientDetail(order.recipient)
            }
            // left out (out for good: NotificationInfoFactory.create reads another version of NotificationType, see there): // The notification detail is shown without its subtitle on this screen.
            // left out (out for good: NotificationInfoFactory.create reads another version of NotificationType, see there): details += NotificationInfoFactory
                // left out (out for good: NotificationInfoFactory.create reads another version of NotificationType, see there): .create(notificationType, context, false)
                // left out (out for good: NotificationInfoFactory.create reads another version of NotificationType, see there): .copy(subtitle = null)

            val hasOrderItems = orderItems != null
            val payment = order.payment
            val paymentTitle = payment?.title

            // A null or empty payment title drops the whole payment detail, and with it any
            // subtitle or link.
            val paymentDetail: OrderDetail? = when {
                paymentTitle.isNullOrEmpty() -> null
                else -> OrderDetail(paymentTitle, iconUrl = payment?.icon)
            }

            val statusCode = order.orderStatus.code
            // Example: a WAITING_PAYMENT order whose actions failed with NO_PAYMENT_METHODS has
            // null orderItems, so no link is shown; a COMPLETED order never gets one.
            val showPaymentLink = (
                statusCode == OrderStatusCode.CREATED ||
                statusCode == OrderStatusCode.COLLECTING ||
                statusCode == OrderStatusCode.PLANNED ||
                statusCode == OrderStatusCode.WAITING_PAYMENT
                ) && hasOrderItems

            val isCanceled = order.isCanceled

            val paymentSubtitle =
                when {
                    // Checked first, so a canceled order shows the grey text even when the link
                    // conditions also hold.
                    isCanceled -> {
                        val color = context.getColor(R.color.gray_5)
                        val text = context.resources.getString(R.string.category_action_hide_description)
                        SpannableString(text).apply {
                            // Colours the whole text, from 0 to its length.
                            setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    showPaymentLink -> {
                        val text = context.resources.getString(R.string.parcel_details_item_order_draft_text)
                        // Quoting the text makes the pattern match the whole string literally, so
                        // the entire subtitle is clickable; makeSpan then sets the semibold
                        // typeface on the same range.
                        val clickableSpan =
                            ClickableSpanUtil.makeSpannableClickable(
                                text,
                                Pattern.quote(text),
                                { orderDetailFactory.onAction?.invoke() },
                                false,
                                R.style.OrderPaymentLinkText,
                                context,
                            )

                        clickableSpan.makeSpan(
                            Pattern.quote(text),
                            Typeface.create(
                                ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold),
                                Typeface.NORMAL,
                            ),
                        )
                    }
                    else -> null
                }

            // The subtitle is clickable unless the order is canceled; when paymentDetail is null
            // nothing is added.
            paymentDetail
                ?.copy(
                    subtitle = paymentSubtitle,
                    isSubtitleClickable = !isCanceled,
                )
                ?.let { details += it }

            items += OrderFormItem.Details(
                details = details,
                orderType = order.orderType, // left out (toLegacyOrderType declared nowhere for OrderType): orderType = order.orderType.toLegacyOrderType(),
                deliveryType = order.delivery.deliveryType,
            )
        }

        // Subclass items always follow the Details item.
        items += createExtraItems(order)

        return items
    }

    /**
     * Puts the bottom button into loading, runs the request, and passes any thrown error to
     * handleError with true. Loading is cleared after the try/catch, so it is reset whether or not
     * the request fails. A null button type stays null both times.
     */
    fun makeRequestWithButtonLoading(request: suspend () -> Unit) {
        updateState { copy(bottomButtonType = bottomButtonType?.withLoading(true)) }
        viewModelScope.launch {
            try {
                request()
            } catch (throwable: Throwable) {
                handleError(throwable, true)
            }
            updateState { copy(bottomButtonType = bottomButtonType?.withLoading(false)) }
        }
    }

    /**
     * With no loaded order, requireNotNull throws inside the request, so the error goes to
     * handleError. Otherwise the purchase is registered first, and its payment URL and number
     * start the purchase flow.
     */
    protected fun makePayment() = makeRequestWithButtonLoading {
        val order = requireNotNull(order)
        val orderId = order.id
        val response = orderDeps.useCasesManager.registerPurchaseUseCase.registerPurchase(orderId)
        orderDeps.purchaseFlowCoordinator.startPurchaseFlow(
            orderId = orderId,
            paymentUrl = response.paymentUrl,
            paymentNumber = response.orderNumber,
            isCheckoutAfter = false,
        )
    }

    /** Registers the fast payment (SBP) of the order and shows its sheet (the merged body is [OpenSbpDialogAction]). */
    suspend fun openSbpDialog(fragmentManager: FragmentManager) = OpenSbpDialogAction(this, fragmentManager)()

    /**
     * Dispatches sheet actions; any action not matched here goes to the base class.
     */
    final override fun handleAction(action: SheetAction) {
        when (action) {
            //region * Action from Sheet *

            is SheetAction.Retry -> {
                orderDeps.orderCoordinator.onSaveClicked()
            }

            is SheetAction.Cancel -> {
                onRefresh()
            }

            is SheetAction.SendOrderRating -> {
                // Without a loaded order the rating action is ignored.
                val order = order ?: return
                // LOADING is shown before the request. If sending throws, RATED is never set and
                // the error goes to coroutineExceptionHandler.
                updateButtonState(RatingState.LOADING)
                viewModelScope.launch(coroutineExceptionHandler) {
                    val orderId = order.id
                    orderDeps.useCasesManager.sendOrderRating.sendOrderRating(orderId, action.data.starsCount, action.data.comment, action.data.reasonTags)
                    updateButtonState(RatingState.RATED)
                }
            }

            is SheetAction.Dismiss -> {
                // Only a finished rating is hidden on dismiss; other states stay as they are.
                if (buttonState == RatingState.RATED) {
                    updateButtonState(RatingState.HIDDEN)
                }
            }

            is SheetAction.ShowPickupDialog -> {
                orderDeps.pickupDialogs.showPickupDialog(
                    fm = action.fragmentManager,
                    args = PickupArgs(
                        carrierId = action.carrierId,
                        addressId = action.id,
                    )
                )
            }

            is SheetAction.BottomButtonClick -> {
                // Reads contentState, so this needs loaded content.
                openDialog(contentState.bottomButtonType, action.fragmentManager)
            }

            is SheetAction.ChangePaymentType -> {
                // Nothing is shown when the action carries no navArgs.
                action.navArgs?.let { args ->
                    orderDeps.paymentTypeLauncher.show(args, action.fragmentManager)
                }
            }

            is SheetAction.ShowBrimeZoDialog -> {
                val title = resourceProvider.context.getString(R.string.goods_in_order_dialog_title_for_purchased)
                val args = BrimeZoNavArgs(
                    title,
                    action.products,
                    null,
                    action.receipt,
                    legacyOrderType,
                    true,
                )
                orderDeps.brimeZoDialogs.show(args, action.fragmentManager)
            }

            is SheetAction.ShowDeliveryScheduleDialog -> {
                // The pattern is null unless something set it after getUpdatedState, which always
                // leaves it null.
                val args = DeliveryScheduleNavArgs(contentState.pattern, contentState.title)
                orderDeps.deliveryScheduleLauncher.show(args, action.fragmentManager)
            }

            is SheetAction.OpenOrder -> {
                orderDeps.orderCoordinator.onItemSelected(action.orderId, contentState.title)
            }

            is SheetAction.TrackingNumberAction -> {
                // A null tracking URL is ignored.
                action.url?.let { url -> orderDeps.orderCoordinator.onTitleChanged(url) }
            }

            SheetAction.Back -> {
                onRefresh()
            }

            SheetAction.Refresh -> {
                onCloseRequested()
            }

            //endregion

            else -> super.handleAction(action)
        }
    }

    //region * Payment Rating *

    fun updateButtonState(state: RatingState) {
        // The field is set before rebuilding, because the Rating item is built from it; with no
        // order only the field changes.
        buttonState = state
        order?.let { order ->
            updateState { copy(orderInfoList = buildOrderItems(order)) }
        }
    }

    //endregion <* Payment Rating *>

    // Orders without payment methods have no actions instead of failing
    suspend fun loadOrderActions(orderId: Int) = try {
        orderDeps.useCasesManager.getOrderActions.getOrderActions(orderId)
    } catch (exception: ServerException) {
        // Only NO_PAYMENT_METHODS turns into null; other server errors are rethrown, and other
        // exception types pass through untouched.
        when (exception.exceptionType) {
            ErrorType.NO_PAYMENT_METHODS -> null
            else -> throw exception
        }
    }
}
