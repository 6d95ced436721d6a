package checkout.model

/**
 * A range of delivery days, the first and the last the scenarios offer (CartDelivery.getDateRange, shown by the order
 * form's delivery row as "5-7 мая"). The original's TimeInterval carried times of day and dates alike; here times of
 * day are TimeInterval's (TimeOfDay) and days this.
 */
data class DateInterval(val id: Int?, val startTime: DeliveryDate, val endTime: DeliveryDate)
