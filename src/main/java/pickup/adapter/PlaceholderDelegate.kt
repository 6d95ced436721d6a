/*
 * Shows a static placeholder row for PickupItem.PlaceholderItem. pickup_placeholder_layout is
 * inflated without any binding and wrapped in PlaceholderViewHolder.
 */
package pickup.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapters.AdapterDelegate
import ru.teldevex.petshop.R

class PlaceholderDelegate :
    AdapterDelegate<RecyclerView.ViewHolder, PickupItem.PlaceholderItem>() {
    override fun isForViewType(position: Int, itemCount: Int, items: List<Any>) =
        items[position] is PickupItem.PlaceholderItem

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val root: View = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.pickup_placeholder_layout,
                parent,
                false
            )
        return PlaceholderViewHolder(root)
    }

    /**
     * Nothing is bound: the layout is fixed and the item is a data-less singleton, so recycled
     * holders need no reset.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: PickupItem.PlaceholderItem,
        payloads: MutableList<Any>
    ) {
        //no op
    }
}
