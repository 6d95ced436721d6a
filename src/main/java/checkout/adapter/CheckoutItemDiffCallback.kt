/*
 * Tells DiffUtil how checkout rows relate across list updates. Addresses and recipients are
 * matched by id, while courier rows and add buttons are matched by kind alone. Contents are
 * compared through data-class equality.
 */
package checkout.adapter

import androidx.recyclerview.widget.DiffUtil

class CheckoutItemDiffCallback : DiffUtil.ItemCallback<CheckoutItem>() {
    override fun areItemsTheSame(oldItem: CheckoutItem, newItem: CheckoutItem) = when (oldItem) {
        is CheckoutItem.AddressItem -> (newItem as? CheckoutItem.AddressItem)?.address?.id == oldItem.address.id
        is CheckoutItem.RecipientItem -> (newItem as? CheckoutItem.RecipientItem)?.recipient?.id == oldItem.recipient.id
        is CheckoutItem.CourierItem -> newItem is CheckoutItem.CourierItem
        is CheckoutItem.AddButton -> newItem is CheckoutItem.AddButton
    }

    override fun areContentsTheSame(oldItem: CheckoutItem, newItem: CheckoutItem) = when (oldItem) {
        is CheckoutItem.AddressItem -> (newItem as? CheckoutItem.AddressItem) == oldItem
        is CheckoutItem.RecipientItem -> (newItem as? CheckoutItem.RecipientItem) == oldItem
        is CheckoutItem.CourierItem -> (newItem as? CheckoutItem.CourierItem) == oldItem
        is CheckoutItem.AddButton -> newItem is CheckoutItem.AddButton
    }

    /**
     * Any courier-to-courier change yields the Unit payload, so the item animator rebinds the
     * existing holder instead of cross-fading a new one. CourierDelegate ignores the payload value
     * and rebinds everything.
     */
    override fun getChangePayload(oldItem: CheckoutItem, newItem: CheckoutItem): Any? {
        return if (oldItem is CheckoutItem.CourierItem && newItem is CheckoutItem.CourierItem) {
            Unit
        } else {
            null
        }
    }
}
