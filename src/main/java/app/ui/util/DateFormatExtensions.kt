package app.ui.util

import app.ui.view.DateFormatStyle
import checkout.model.DeliveryDate
import java.time.LocalDate
import time.TimeOfDay

/** A delivery day in [style] (DateFormatter's Russian formatting), as OrderDeliveryView shows the courier's day. */
fun LocalDate.format(style: DateFormatStyle): String = DateFormatter.format(DeliveryDate(this), style)

/** A delivery interval's bound as hours and minutes, e.g. "09:00". */
fun TimeOfDay.formatDate(): String = "%02d:%02d".format(hour, minute)
