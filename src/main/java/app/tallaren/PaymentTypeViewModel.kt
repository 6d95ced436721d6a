/*
 * Backs a payment-type picker for an order: the list state is built from the navigation args, and
 * the initially chosen id is then marked as selected. Each blocker update emitted by the shared
 * blocker consumer refreshes availability and blockers and re-marks the selection. Continue either
 * closes unchanged, hands the choice to a consumer when there is no order, or saves it through the
 * use case and then broadcasts it. The `isLoading` flag rejects repeat clicks while a save is
 * running. Several actions open, toggle or clear the blocker popup state.
 */
package app.tallaren

import androidx.lifecycle.viewModelScope
import analytics2.OrderPaymentParams
import analytics2.SliderActionEvent
import analytics2.SliderLeftEvent
import app.analytics.paramsOf
import app.base.viewmodel.BaseViewModel
import app.order.OrderPaymentItem
import app.parcel.PaymentTypeAction
import app.parcel.PaymentTypeEffect
import app.parcel.PaymentTypeNavArgs
import app.parcel.PaymentTypeStep
import app.parcel.PaymentTypeViewState
import app.payment.PaymentActionConsumers
import app.payment.SetPaymentTypeUseCase
import app.screen.ScreenDependencies
import checkout.model.OrderPaymentType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.analytics.params.buildParams

class PaymentTypeViewModel @AssistedInject constructor(
    @Assisted private val args: PaymentTypeNavArgs,
    dependencies: ScreenDependencies,
    private val setPaymentTypeUseCase: SetPaymentTypeUseCase,
    private val paymentTypeActionHandlers: PaymentActionConsumers,
) :
    BaseViewModel<PaymentTypeNavArgs, PaymentTypeAction, PaymentTypeViewState, PaymentTypeEffect>(
        initialState = PaymentTypeViewState(),
        dependencies = dependencies,
    ) {

    /**
     * Creates the view model for a given set of navigation args, which are the only assisted
     * parameter.
     */
    interface Factory {
        fun create(args: PaymentTypeNavArgs): PaymentTypeViewModel
    }

    init {
        updateBlockers(args.paymentTypes)
        markSelected(args.selectedPaymentId)

        // The selected id from the update is matched only against `args.paymentTypes`. If it is
        // absent there, `markSelected(null)` runs, which selects only items whose payment id is
        // null.
        paymentTypeActionHandlers.blockersUpdateActionConsumer.subscribe().onEach { blockersUpdateResult ->
            updateBlockers(blockersUpdateResult.paymentTypes)
            markSelected(args.paymentTypes.firstOrNull { it.payment.id == blockersUpdateResult.selectedPaymentTypeId }?.payment?.id)
        }.launchIn(viewModelScope)

        paymentTypeActionHandlers.blockersUpdateActionConsumer.subscribe().onEach { blockersUpdateResult ->
            updateBlockers(blockersUpdateResult.paymentTypes)
            markSelected(args.paymentTypes.firstOrNull { it.payment.id == blockersUpdateResult.selectedPaymentTypeId }?.payment?.id)
        }.launchIn(viewModelScope)
    }

    private suspend fun savePaymentType() {
        // This throws if no item is selected. The copy stamps the args' order id onto the payment
        // type that is sent out.
        val orderPaymentType = requireNotNull(findSelectedPaymentType()).copy(orderId = args.orderId)
        setPaymentTypeUseCase(
            orderId = requireNotNull(args.orderId),
            paymentTypeId = requireNotNull(orderPaymentType.payment.id),
        )

        // Analytics are sent only in the wait-change scenario. The old code comes from the args'
        // original selection, and a missing code is sent as an empty string.
        if (args.scenario == PaymentTypeStep.PaymentWaitChange) {
            val firstPaymentCode =
                args.findSelectedPayment()?.payment?.code

            val param = OrderPaymentParams(
                orderId = args.orderId,
                paymentTypeOld = firstPaymentCode.orEmpty(),
                paymentTypeNew = orderPaymentType.payment.code.orEmpty(),
                cartType = args.cartType?.code.orEmpty(),
            )

            val event = SliderLeftEvent(
                name = "payment.wait.change.save.take",
                params = buildParams(param),
            )

            dependencies.analytics.send(event)
        }

        // The broadcast runs only after the use case returns. If the use case throws, listeners
        // are not told.
        paymentTypeActionHandlers.paymentTypeActionConsumer.broadcast(orderPaymentType)
    }

    override fun handleAction(action: PaymentTypeAction) {
        when (action) {
            is PaymentTypeAction.ContinueClick -> {
                // This ignores Continue while a save is in flight, so two saves cannot overlap.
                if (currentState.isLoading) return

                val selectedPaymentType = findSelectedPaymentType()
                // An unchanged choice closes the screen without saving. This includes the case
                // where nothing is selected and the args carried no selected id, since null equals
                // null.
                if (selectedPaymentType?.payment?.id == args.selectedPaymentId) {
                    sendEffect(PaymentTypeEffect.CloseEffect)
                    return
                }

                // With no order there is nothing to save. The choice is posted straight to the
                // consumer, and this throws if nothing is selected.
                if (args.orderId == null) {
                    paymentTypeActionHandlers.paymentTypeActionConsumer.post(requireNotNull(findSelectedPaymentType()))
                    sendEffect(PaymentTypeEffect.CloseEffect)
                    return
                }
                setCurrentState(currentState.copy(isLoading = true))

                // The `finally` block resets `isLoading` even when the save throws. `CloseEffect`
                // is only sent when the save completes.
                launchTracked(viewModelScope, {
                    try {
                        savePaymentType()
                        sendEffect(PaymentTypeEffect.CloseEffect)
                    } finally {
                        setCurrentState(currentState.copy(isLoading = false))
                    }
                })
            }

            is PaymentTypeAction.PaymentTypeClick -> {
                markSelected(action.payment?.id)
            }

            is PaymentTypeAction.PaymentTypeBlockerClick -> {
                // The popup toggles. Clicking the same blockers while they are shown hides them,
                // and clicking different blockers, or any blockers while hidden, shows them.
                setCurrentState(
                    currentState.copy(
                        isShowBlocker = action.blockers != currentState.blockers || currentState.isShowBlocker.not(),
                        offset = action.offset,
                        blockers = action.blockers,
                    )
                )
            }

            is PaymentTypeAction.BlockerAutoChooseClick -> {
                clearError()
                // The blocker action decides which of the three consumers receives its value.
                action.blockerAction.dispatch(
                    onDelivery = paymentTypeActionHandlers.deliveryIdUpdateActionConsumer::post,
                    onPaymentType = paymentTypeActionHandlers.paymentTypeActionConsumer::post,
                    onDate = paymentTypeActionHandlers.deliveryDateUpdateActionConsumer::post,
                )
            }

            PaymentTypeAction.CloseClick -> {
                clearError()
            }

            PaymentTypeAction.DismissClick -> {
                // Dismissal has no state effect. It only sends analytics, and only in the
                // wait-change scenario.
                if (args.scenario == PaymentTypeStep.PaymentWaitChange) {
                    val paymentType =
                        args.findSelectedPayment()?.payment?.code

                    val event = SliderActionEvent(
                        name = "payment.wait.change.open",
                        params = paramsOf(
                            "paymentType" to paymentType,
                            "orderId" to args.orderId,
                        ),
                    )

                    dependencies.analytics.send(event)
                }
            }

            PaymentTypeAction.RetryClick -> {
                sendEffect(PaymentTypeEffect.CloseEffect)
            }
        }
    }

    private fun clearError() {
        // The early return skips emitting an identical state when no blocker is showing or stored.
        if (!currentState.isShowBlocker && currentState.blockers == null) {
            return
        }
        setCurrentState(
            currentState.copy(
                isShowBlocker = false,
                blockers = null,
            )
        )
    }

    /**
     * Converts the first selected item back into an `OrderPaymentType`, dropping the selection
     * flag. It returns null when no item is selected.
     */
    private fun findSelectedPaymentType(): OrderPaymentType? {
        val selectedPayment = currentState.let { state ->
            state.paymentTypes.firstOrNull { it.isSelected }
        }

        return selectedPayment?.let {
            OrderPaymentType(
                payment = it.payment,
                orderId = it.orderId,
                blockers = it.blockers,
                isAvailable = it.isAvailable,
            )
        }
    }

    /**
     * After this, exactly the items whose id equals the argument are selected. Any open blocker
     * popup is also cleared.
     */
    private fun markSelected(paymentTypeSelectedId: Int?) {
        setCurrentState(
            currentState.copy(
                paymentTypes = currentState.paymentTypes.map {
                    it.copy(isSelected = it.payment.id == paymentTypeSelectedId)
                }
            )
        )
        clearError()
    }

    private fun updateBlockers(paymentTypes: List<OrderPaymentType>) {
        // The first call builds the items. Because `sortedWith` is stable, the last sort decides
        // the order first and earlier sorts break ties. The final order is: the initially selected
        // id if it is available, then the other available items, then the unavailable ones, each
        // group ordered by priority. For example, with a selected unavailable A, an available B of
        // priority 2 and an available C of priority 1, the result is C, B, A.
        val resultPaymentTypes = if (currentState.paymentTypes.isEmpty()) {
            currentState.copy(
                paymentTypes = paymentTypes.map {
                    OrderPaymentItem(
                        payment = it.payment,
                        orderId = it.orderId,
                        blockers = it.blockers,
                        isAvailable = it.isAvailable,
                        isSelected = it.payment.id == null,
                    )
                }.sortedWith(ByRankComparator())
                    .sortedWith(BySelectedComparator())
                    .sortedWith { o1, o2 ->
                        // the initially selected payment type goes first if it is available
                        (o2.payment.id == args.selectedPaymentId && o2.isAvailable) compareTo (o1.payment.id == args.selectedPaymentId && o1.isAvailable)
                    }
            )
        } else {
            // Later calls keep the existing order and selection. An item missing from the incoming
            // list becomes available, and its blockers are set to null.
            currentState.copy(
                paymentTypes = currentState.paymentTypes.map {
                    val currentPaymentTypeUpdated = paymentTypes.firstOrNull { paymentTypeIncome ->
                        paymentTypeIncome.payment.id == it.payment.id
                    }

                    it.copy(
                        isAvailable = currentPaymentTypeUpdated?.isAvailable ?: true,
                        blockers = currentPaymentTypeUpdated?.blockers,
                    )
                }
            )
        }
        setCurrentState(resultPaymentTypes)
    }

    class ByRankComparator : Comparator<OrderPaymentItem> {
        override fun compare(o1: OrderPaymentItem, o2: OrderPaymentItem): Int {
            // Lower priority values sort first. `compareValues` places null before any value.
            return compareValues(o1.payment.priority, o2.payment.priority)
        }
    }

    class BySelectedComparator : Comparator<OrderPaymentItem> {
        override fun compare(o1: OrderPaymentItem, o2: OrderPaymentItem): Int {
            // The arguments are reversed, so available items sort before unavailable ones.
            return (o2.isAvailable) compareTo (o1.isAvailable)
        }
    }

}
