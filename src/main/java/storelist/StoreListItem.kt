/*
 * Row kinds of the stores list, and how DiffUtil pairs rows between two submitted lists. Stores
 * and cities match by id, so a changed one updates in place. The three header objects are
 * singletons and match only themselves.
 */
package storelist

import app.pickup4.OrderPickupInfo
import ru.teldevex.petshop.network.models.location.CityInfo

/** A row of the stores list (declared nowhere; written from StoresFragment's list). */
sealed class StoreListItem {
    /** The chosen city has no stores. */
    object EmptyCityHeader : StoreListItem()
    object OtherCitiesTitle : StoreListItem()
    object NoStores : StoreListItem()
    data class CityItem(val city: CityInfo) : StoreListItem()
    data class StoreItem(val store: OrderPickupInfo) : StoreListItem()
}

class StoresDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<StoreListItem>() {
    override fun areItemsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean = when {
        // Same store id means the same row even if its other fields changed; areContentsTheSame
        // then decides whether it redraws.
        oldItem is StoreListItem.StoreItem && newItem is StoreListItem.StoreItem -> oldItem.store.id == newItem.store.id
        oldItem is StoreListItem.CityItem && newItem is StoreListItem.CityItem -> oldItem.city.id == newItem.city.id
        else -> oldItem == newItem
    }

    /**
     * Data-class equality compares every constructor field, so any change in a store or city
     * redraws its row.
     */
    override fun areContentsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean = oldItem == newItem
}
