package dateutils

import checkout.model.DeliveryDate
import app.dates.isToday
import java.time.LocalDate

// Relative-day checks of a delivery date (OrderDeliveryDateView's "today"/"tomorrow" labels).

val DeliveryDate.isToday: Boolean
    get() = date.isToday()

val DeliveryDate.isTomorrow: Boolean
    get() = date == LocalDate.now().plusDays(1)
