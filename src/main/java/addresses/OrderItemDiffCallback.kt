package addresses

import androidx.recyclerview.widget.DiffUtil.ItemCallback

class OrderItemDiffCallback : ItemCallback<OrderItem>() {
    /**
     * Items match only by class, so each kind of row is treated as a single slot in the list.
     */
    override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem) =
        oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem) =
        oldItem::class == newItem::class && oldItem == newItem

    /**
     * A non-null payload for SendButton makes DiffUtil report a partial change, so the holder is
     * rebound in place.
     */
    override fun getChangePayload(oldItem: OrderItem, newItem: OrderItem) =
        when {
            oldItem is OrderItem.SendButton && newItem is OrderItem.SendButton -> Unit
            else -> null
        }
}
