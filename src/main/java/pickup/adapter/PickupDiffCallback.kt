/*
 * Tells DiffUtil how pickup rows relate. Only two Store items can count as the same row, matched
 * by pickupInfo.id, and their contents are then compared with data-class equality.
 */
package pickup.adapter

import androidx.recyclerview.widget.DiffUtil

class PickupDiffCallback : DiffUtil.ItemCallback<PickupItem>() {
    override fun areContentsTheSame(oldItem: PickupItem, newItem: PickupItem): Boolean {
        return when {
            oldItem is PickupItem.Store && newItem is PickupItem.Store -> {
                oldItem == newItem
            }
            else -> true
        }
    }

    /**
     * Any pair that is not Store-to-Store returns false, so those rows are treated as removed and
     * re-inserted on every list update.
     */
    override fun areItemsTheSame(oldItem: PickupItem, newItem: PickupItem): Boolean {
        return when {
            oldItem is PickupItem.Store && newItem is PickupItem.Store -> {
                oldItem.pickupInfo.id == newItem.pickupInfo.id
            }
            else -> false
        }
    }
}
