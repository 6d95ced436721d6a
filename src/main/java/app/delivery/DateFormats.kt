package app.delivery

import checkout.model.DeliveryDate
import java.time.format.DateTimeFormatter

/**
 * The order's dates as the form's create step (CreateOrderSuspend) sends them: the server's yyyy-MM-dd, the form its
 * scenarios' days are read back from (dates.toDeliveryDate). Declared nowhere; written from that caller.
 */
enum class DateFormats(private val formatter: DateTimeFormatter) {
    DISPLAY(DateTimeFormatter.ISO_LOCAL_DATE);

    fun format(date: DeliveryDate): String = date.date.format(formatter)
}
