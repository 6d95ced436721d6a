/*
 * Wraps the nullable pickup information for an order.
 */
package order.updates

import app.pickup4.OrderPickupInfo

data class OrderPickupUpdateResult(val pickupInfo: OrderPickupInfo?)
