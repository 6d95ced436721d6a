/*
 * Asks the orders repository for the dates a repeating delivery schedule would produce, built from
 * the selected calendar items. Each selected item becomes a day-of-week or day-of-month frequency
 * entry. Day-of-week requests also carry the period in weeks and return nothing when it is
 * missing. The optional start date is sent formatted, and response entries without a delivery date
 * are skipped.
 */
package app.cart.usecases

import calendar.CalendarItem
import dateformat.DateFormatFactory
import dates.toDeliveryDate
import dates.DeliveryDate
import app.order.payment.GetPreviouslyScheduleCoroutine
import app.order.payment.OrdersRepository
import ru.teldevex.petshop.network.models.request.SchedulePreviouslyBody
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.FrequencyType
import app.calendar.CalendarField
import org.joda.time.DateTime

class GetPreviouslyScheduleUseCase(private val ordersRepository: OrdersRepository) {

    suspend operator fun invoke(
        field: CalendarField,
        items: List<CalendarItem>,
        periodWeeks: Int?,
        dateStart: DateTime?
    ): List<DeliveryDate> {
        // With no selected items, no request is made.
        val filtered = items.filter { it.isSelected }
        if (filtered.isEmpty()) {
            return emptyList()
        }

        if (field == CalendarField.DAY_OF_WEEK && periodWeeks == null) {
            return emptyList()
        }

        val isDayOfWeek = field == CalendarField.DAY_OF_WEEK

        val frequencies = filtered.map { item ->
            FrequencyResponse(
                type = when (field) {
                    CalendarField.DAY_OF_WEEK -> FrequencyType.DAY_WEEK
                    CalendarField.DAYS_IN_MONTH -> FrequencyType.DAY_MONTH
                },
                value = if (isDayOfWeek) {
                    // floor modulo, always within 0..6
                    val value = item.intValue % 7
                    // Example: intValue -8 leaves remainder -1; both masked terms are negative, so
                    // sign is -1 and 7 is added, giving 6. For 10 the remainder 3 gives sign 0 and
                    // stays 3.
                    val sign = ((value xor 7) and (value or -value)) shr 31
                    val result = value + (sign and 7)
                    result
                } else {
                    item.intValue
                }
            )
        }.toMutableList()

        // PERIOD_WEEK is appended after the day entries; periodWeeks is non-null here because of
        // the earlier return.
        if (isDayOfWeek) {
            frequencies.add(
                FrequencyResponse(FrequencyType.PERIOD_WEEK, value = periodWeeks)
            )
        }

        val startDate = dateStart?.let {
            DateFormatFactory.create("YYYY-MM-dd").print(it)
        }

        val response = ordersRepository.tokenManager.withToken {
            GetPreviouslyScheduleCoroutine(
                repository = ordersRepository,
                body = SchedulePreviouslyBody(
                    frequency = frequencies,
                    firstOrderDate = startDate,
                )
            )(it)
        }

        // Entries whose deliveryDate is null or converts to null are dropped, so the list can be
        // shorter than the response.
        return buildList {
            response.forEach {
                it.deliveryDate
                    ?.toDeliveryDate()
                    ?.let { date -> add(DeliveryDate(date)) }
            }
        }
    }
}
