/*
 * Closed set of row types in the pickup list. City and Store carry data; the three objects are
 * singletons that carry none.
 */
package pickup.adapter

import app.pickup4.OrderPickupInfo
import ru.teldevex.petshop.network.models.location.CityInfo

sealed class PickupItem {
    data class City(val cityInfo: CityInfo) : PickupItem()
    object ButtonItem : PickupItem()
    object PlaceholderItem : PickupItem()
    data class Store(val pickupInfo: OrderPickupInfo) : PickupItem()
    object HelpItem : PickupItem()
}
