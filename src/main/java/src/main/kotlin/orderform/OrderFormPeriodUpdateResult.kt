/*
 * Carries the auto-order period data returned when an order form's period is updated.
 */
package orderform

import app.order3.AutoOrderPeriodData

data class OrderFormPeriodUpdateResult(
    val dialogData: AutoOrderPeriodData
)
