package checkout.model

import checkout.model.DeliveryDate

/**
 * blockers may be null, which is distinct from an empty list.
 */
data class OrderFormDate(
    val date: DeliveryDate,
    val isAvailable: Boolean,
    val blockers: List<OrderBlocker>?,
    val isSelected: Boolean = false,
)

/** The order form's callers name this row DateItem. */
typealias DateItem = OrderFormDate
