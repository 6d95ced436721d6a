/*
 * Tells DiffUtil how pickup rows compare. Two Pickup rows are the same item when their pickupInfo
 * ids match, and their contents are unchanged when the data classes are equal.
 */
package app.pickup.list

import androidx.recyclerview.widget.DiffUtil

class PickupDiffCallback : DiffUtil.ItemCallback<PickupListItem>() {
    override fun areContentsTheSame(oldItem: PickupListItem, newItem: PickupListItem): Boolean {
        if (oldItem is PickupListItem.Pickup && newItem is PickupListItem.Pickup) {
            return oldItem == newItem
        }

        return true
    }

    override fun areItemsTheSame(oldItem: PickupListItem, newItem: PickupListItem): Boolean {
        if (oldItem is PickupListItem.Pickup && newItem is PickupListItem.Pickup) {
            return oldItem.pickupInfo.id == newItem.pickupInfo.id
        }

        // Any pair that involves MapHelpItem counts as two different items, so DiffUtil never asks
        // for the contents check of such a pair.
        return false
    }
}
