/*
 * Pickup list rows are either one pickup point or the single map help row.
 */
package app.pickup.list

import app.pickup4.OrderPickupInfo

sealed class PickupListItem {
    data class Pickup(val pickupInfo: OrderPickupInfo) : PickupListItem()

    object MapHelpItem : PickupListItem()
}
