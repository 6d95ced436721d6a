/*
 * Saves edits to an auto order. It marks the content state as refreshing, builds an edit request
 * from the selected payment, the courier delivery date, the time interval and the frequency
 * pickers, and sends it through the edit use case. From the response it rebuilds the order,
 * delivery, schedule pickers and payment section in one state write. It then clears refreshing,
 * resets editing and posts a success message. Each step reads the state again from the view model
 * and only changes it when it is Content.
 */
package app.autoorder.viewmodel

import app.autoorder.state.OrderScheduleMapper
import dateformat.DateFormatFactory
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel
import ru.teldevex.petshop.network.models.request.EditAutoOrderBody
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.FrequencyType
import app.events.OrderContentState
import checkout.model.DeliveryDate
import java.time.DayOfWeek

/**
 * The instance is called like a function through the invoke operator; all state it reads and
 * writes lives in the view model.
 */
class SaveAutoOrderCoroutine(
    private val viewModel: AutoOrderViewModel,
) {
    suspend operator fun invoke() {
        // Sets the refreshing flag before the request, so the screen shows progress while the call
        // suspends.
        val derivedContent = viewModel.getCurrentState2() as? OrderContentState.Content
        if (derivedContent != null) {
            viewModel.setCurrentState(
                viewModel.withDerivedState(
                    state = OrderContentState.withRefreshing(derivedContent, true),
                ),
            )
        }

        // Reads the state again after the refreshing write, so every later copy starts from what
        // withDerivedState stored.
        val derivedContent2 = viewModel.getCurrentState2() as? OrderContentState.Content
        if (derivedContent2 != null) {
            val editAutoOrderUseCase = viewModel.useCases.editAutoOrderUseCase
            val order = derivedContent2.order
            val orderId = order.orderId

            // Without a selected payment method the save stops here, before any request is sent,
            // after the refreshing flag is cleared and editing is reset.
            val paymentId = derivedContent2.payment.items
                .firstOrNull { it.isSelected }
                ?.payment
                ?.id
                ?: return stopRefreshing()

            // A missing courier date also ends the save through stopRefreshing, with no request
            // and no success message.
            val deliveryDate = derivedContent2.delivery.delivery.courierDetails?.deliveryDate?.date
                ?.let { DateFormatFactory.create("YYYY-MM-dd").format(it) }
                ?: return stopRefreshing()

            // May be null and is then sent as null in the body.
            val intervalId = derivedContent2.timeIntervals?.value?.selectedValue?.intervalId

            // Holds at most one DAY_WEEK entry and at most one PERIOD_WEEK entry, plus one
            // DAY_MONTH entry for each marked month day.
            val arrayList = ArrayList<FrequencyResponse>()
            val dayOfWeek = derivedContent2.dayOfWeek
            if (dayOfWeek != null) {
                // For example, Monday is sent as 1, Saturday as 6 and Sunday as 0.
                val day = dayOfWeek.value.day
                arrayList.add(
                    FrequencyResponse(
                        FrequencyType.DAY_WEEK,
                        // Sunday is sent as 0, the other days keep their ISO number
                        if (day == DayOfWeek.SUNDAY) 0 else day.value,
                    ),
                )
            }
            val periodWeek = derivedContent2.periodWeek
            if (periodWeek != null) {
                arrayList.add(
                    FrequencyResponse(
                        FrequencyType.PERIOD_WEEK,
                        periodWeek.value.selectedValue,
                    ),
                )
            }
            // Filters on each day's own isDefault flag. For example, days 5 and 20 marked default
            // give two DAY_MONTH entries, 5 and 20. The picker-level isDefault is used only when
            // the picker is rebuilt below.
            val daysInMonth = derivedContent2.daysInMonth
            if (daysInMonth != null) {
                arrayList.addAll(
                    daysInMonth.values
                        .filter { it.isDefault }
                        .map { FrequencyResponse(FrequencyType.DAY_MONTH, it.value) },
                )
            }

            // The status is sent unchanged from the current order.
            val body = EditAutoOrderBody(order.status, paymentId, deliveryDate, intervalId, arrayList)
            val result = editAutoOrderUseCase.editAutoOrder(orderId, body)

            // The displayed number comes from result.orderId, while the request used
            // order.orderId.
            val updatedOrder = order.copy(
                number = result.orderId,
                frequency = result.frequency,
                status = result.status,
            )

            val timeIntervals = derivedContent2.timeIntervals
            val desiredTimeId = result.deliveryDesiredTimeId
            // Looks up the returned interval id among the current options. A null id or an id with
            // no match leaves the interval null.
            val timeInterval = if (desiredTimeId != null) {
                timeIntervals?.value?.values?.firstOrNull { it.intervalId == desiredTimeId }
            } else {
                null
            }
            val desiredDate = result.deliveryDesiredDate
            val upcomingOrder = derivedContent2.delivery
            val delivery = upcomingOrder.delivery
            // Only existing courier details are updated. A null desired date in the response
            // clears the delivery date.
            val updatedUpcomingOrder = upcomingOrder.copy(
                delivery = delivery.copy(
                    courierDetails = delivery.courierDetails?.copy(
                        deliveryDate = if (desiredDate != null) DeliveryDate(desiredDate) else null,
                        timeInterval = timeInterval,
                    ),
                ),
            )

            // The four mapper calls rebuild each picker from the updated order and delivery. Each
            // call gets the picker's current option values and its default flag, or an empty list
            // and false when that picker was absent.
            val updatedDaysInMonth = OrderScheduleMapper.mapDaysOfMonth(
                updatedOrder,
                daysInMonth?.values?.map { it.value } ?: emptyList(),
                updatedUpcomingOrder,
                daysInMonth?.isDefault ?: false,
            )
            val updatedDayOfWeek = OrderScheduleMapper.mapDayOfWeek(
                updatedOrder,
                dayOfWeek?.days?.map { it.value } ?: emptyList(),
                updatedUpcomingOrder,
                dayOfWeek?.isDefault ?: false,
            )
            val updatedPeriodWeek = OrderScheduleMapper.mapPeriodWeek(
                updatedOrder,
                periodWeek?.value?.values ?: emptyList(),
                updatedUpcomingOrder,
                periodWeek?.isDefault ?: false,
            )
            val updatedTimeIntervals = OrderScheduleMapper.mapTimeIntervals(
                updatedOrder,
                timeIntervals?.value?.values ?: emptyList(),
                updatedUpcomingOrder,
                timeIntervals?.isDefault ?: false,
            )

            val payment = derivedContent2.payment
            // Selection and the saved mark follow result.paymentId, not the id that was sent. If
            // no item matches, none is selected and the text becomes empty.
            val paymentItems = payment.items.map { item ->
                item.copy(
                    isSelected = item.payment.id == result.paymentId,
                    isSaved = item.payment.id == result.paymentId,
                )
            }
            val title = payment.items
                .firstOrNull { it.payment.id == result.paymentId }
                ?.payment
                ?.title
            val paymentState = payment.copy(
                selectedValueText = title ?: "",
                items = paymentItems,
            )

            // All rebuilt sections replace the old ones in a single state write.
            viewModel.setCurrentState(
                viewModel.withDerivedState(
                    state = derivedContent2.copy(
                        delivery = updatedUpcomingOrder,
                        order = updatedOrder,
                        daysInMonth = updatedDaysInMonth,
                        dayOfWeek = updatedDayOfWeek,
                        periodWeek = updatedPeriodWeek,
                        payment = paymentState,
                        timeIntervals = updatedTimeIntervals,
                    ),
                ),
            )
        }

        // This step runs even when the save block was skipped because the state was not Content.
        val refreshedContent = viewModel.getCurrentState2() as? OrderContentState.Content
        if (refreshedContent != null) {
            viewModel.setCurrentState(
                viewModel.withDerivedState(
                    state = OrderContentState.withRefreshing(refreshedContent, false),
                ),
            )
        }
        viewModel.resetEditing()
        // Success message string resource
        viewModel.mainSuccessAction.post(viewModel.resources.getString(2131820745))
    }

    /**
     * Clears refreshing and resets editing without posting the success message. It returns Unit,
     * which lets invoke write return stopRefreshing().
     */
    private fun stopRefreshing() {
        val content = viewModel.getCurrentState2() as? OrderContentState.Content
        if (content != null) {
            viewModel.setCurrentState(
                viewModel.withDerivedState(
                    state = OrderContentState.withRefreshing(content, false),
                ),
            )
        }
        viewModel.resetEditing()
    }
}
