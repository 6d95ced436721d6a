package app.address.search.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import adapters.DelegateListAdapter
import app.adapter.AdapterDelegate
import items.SearchItem

/**
 * The address search's list (declared nowhere; written from AddressSearchSheet's calls): the found addresses; the
 * hint row stands for "nothing found", which the sheet shows as its help button.
 */
class AddressAdapter(diffCallback: AddressDiffCallback) : DelegateListAdapter<SearchItem>(diffCallback) {
    fun setItems(items: List<SearchItem>) = submitList(items.filterIsInstance<SearchItem.AddressItem>())
}

class AddressDiffCallback : DiffUtil.ItemCallback<SearchItem>() {
    override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem) =
        oldItem == newItem || (oldItem as? SearchItem.AddressItem)?.fullValue == (newItem as? SearchItem.AddressItem)?.fullValue

    override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem) = oldItem == newItem
}

/** A found address: its title and, under it, its settlement, city and region; a tap goes to [onClick]. */
class AddressItemDelegate(private val onClick: (SearchItem.AddressItem) -> Unit) :
    AdapterDelegate<AddressItemDelegate.Holder, SearchItem.AddressItem>() {

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun isForViewType(position: Int, viewType: Int, items: List<Any>) = items[position] is SearchItem.AddressItem

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding / 2, padding, padding / 2)
        })
    }

    override fun onBindViewHolder(holder: Holder, item: SearchItem.AddressItem, payloads: MutableList<Any>) {
        holder.view.text = if (item.subtitle.isEmpty()) item.title else "${item.title}\n${item.subtitle}"
        holder.view.setOnClickListener(View.OnClickListener { onClick(item) })
    }
}
