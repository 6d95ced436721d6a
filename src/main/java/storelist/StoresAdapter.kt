/*
 * Every row kind's delegate fills one shared layout of three text views. The adapter's view type
 * for a row is the index of the first delegate that accepts its item. It inflates that layout as a
 * bare holder and binds through the delegate at that index. Delegates must be added before items
 * are submitted, and their order decides which one wins when two accept an item. Each bind sets
 * every text and click listener again, because holders are recycled across row kinds.
 */
package storelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.pickup4.OrderPickupInfo
import ru.teldevex.petshop.network.models.location.CityInfo

/** One row kind of the stores list: its items and how a row (layout item_store_list_row: title, text, action) shows one. */
abstract class StoreListDelegate(val isForItem: (StoreListItem) -> Boolean) {
    abstract fun bind(row: View, item: StoreListItem)

    fun TextView.show(text: CharSequence?) {
        // isVisible false makes the view GONE, so an unused slot takes no space; the text is still
        // set, so a recycled row never keeps an old one.
        isVisible = !text.isNullOrEmpty()
        this.text = text
    }
}

/** The stores list (declared nowhere; written from StoresFragment's calls): rows by the first delegate that takes the item. */
class StoresAdapter(diffCallback: StoresDiffCallback) : ListAdapter<StoreListItem, RecyclerView.ViewHolder>(diffCallback) {
    private val delegates = mutableListOf<StoreListDelegate>()

    fun addDelegate(delegate: StoreListDelegate) {
        delegates += delegate
    }

    fun submitItems(items: List<StoreListItem>) = submitList(items)

    /**
     * Returns -1 when no delegate accepts the item. For example, with delegates added as store
     * then city, a CityItem gets type 1.
     */
    override fun getItemViewType(position: Int): Int = delegates.indexOfFirst { it.isForItem(getItem(position)) }

    /**
     * Every view type inflates the same layout; only the delegate that binds it differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_list_row, parent, false)) {}

    /**
     * itemViewType holds the delegate index from getItemViewType, so the delegate list must keep
     * its order once rows exist.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates[holder.itemViewType].bind(holder.itemView, getItem(position))
}

/**
 * The title, text and action slots of item_store_list_row, looked up on each bind rather than kept
 * in the holder.
 */
private fun View.texts() = Triple<TextView, TextView, TextView>(findViewById(R.id.store_row_title), findViewById(R.id.store_row_text), findViewById(R.id.store_row_action))

/** A store: its name and address (a tap opens its details) and the way to it. */
class StoreItemDelegate(
    private val onDetailsClick: (OrderPickupInfo) -> Unit,
    private val onRouteClick: (OrderPickupInfo) -> Unit,
) : StoreListDelegate({ it is StoreListItem.StoreItem }) {
    override fun bind(row: View, item: StoreListItem) {
        val store = (item as StoreListItem.StoreItem).store
        val (title, text, action) = row.texts()
        title.show(store.baseInfo.title)
        text.show(store.addressText)
        action.show(row.context.getString(R.string.stores_route))
        // Set on every bind, replacing the listeners of whatever item the recycled row showed
        // before.
        row.setOnClickListener { onDetailsClick(store) }
        action.setOnClickListener { onRouteClick(store) }
    }
}

/** Another city that has stores. */
class CityItemDelegate(private val onClick: (CityInfo) -> Unit) : StoreListDelegate({ it is StoreListItem.CityItem }) {
    override fun bind(row: View, item: StoreListItem) {
        val city = (item as StoreListItem.CityItem).city
        val (title, text, action) = row.texts()
        title.show(city.shortName)
        // A city row hides its text and action, so the whole row is its only tap target.
        text.show(null)
        action.show(null)
        row.setOnClickListener { onClick(city) }
    }
}

/** The chosen city has no stores: change the city. */
class EmptyCityDelegate(private val onChangeCity: () -> Unit) : StoreListDelegate({ it == StoreListItem.EmptyCityHeader }) {
    override fun bind(row: View, item: StoreListItem) {
        val (title, text, action) = row.texts()
        title.show(row.context.getString(R.string.stores_empty_city))
        text.show(null)
        action.show(row.context.getString(R.string.stores_change_city))
        // Clears a row listener that a recycled store or city row may have left behind.
        row.setOnClickListener(null)
        action.setOnClickListener { onChangeCity() }
    }
}

/**
 * Header above the list of other cities: a plain title with no tap and no action.
 */
class CitiesTitleDelegate : StoreListDelegate({ it == StoreListItem.OtherCitiesTitle }) {
    override fun bind(row: View, item: StoreListItem) {
        val (title, text, action) = row.texts()
        title.show(row.context.getString(R.string.stores_other_cities))
        text.show(null)
        action.show(null)
        row.setOnClickListener(null)
    }
}

/** No store matches the filters and search: reset the filters. */
class NoStoresDelegate(private val onResetFilters: () -> Unit) : StoreListDelegate({ it == StoreListItem.NoStores }) {
    override fun bind(row: View, item: StoreListItem) {
        val (title, text, action) = row.texts()
        title.show(row.context.getString(R.string.stores_not_found))
        text.show(null)
        action.show(row.context.getString(R.string.stores_reset_filters))
        // The row is not tappable here; only the reset button acts.
        row.setOnClickListener(null)
        action.setOnClickListener { onResetFilters() }
    }
}
