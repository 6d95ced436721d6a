package addresses

import androidx.recyclerview.widget.DiffUtil.ItemCallback

class OrderItemDiffCallback : ItemCallback<OrderFormItem>() {
    /**
     * Rows match by class alone, so two rows of the same type count as the same item.
     */
    override fun areItemsTheSame(oldItem: OrderFormItem, newItem: OrderFormItem) =
        oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: OrderFormItem, newItem: OrderFormItem) =
        oldItem::class == newItem::class && oldItem == newItem

    /**
     * A non-null payload for Rating rows lets RecyclerView rebind the same holder in place instead
     * of crossfading; other types get a full rebind.
     */
    override fun getChangePayload(oldItem: OrderFormItem, newItem: OrderFormItem) =
        when {
            oldItem is OrderFormItem.Rating && newItem is OrderFormItem.Rating -> Unit
            else -> null
        }
}
