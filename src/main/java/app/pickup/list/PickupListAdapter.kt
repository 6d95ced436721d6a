/*
 * A delegate-based list adapter for pickup rows that diffs with PickupDiffCallback unless a
 * different callback is passed.
 */
package app.pickup.list

import androidx.recyclerview.widget.DiffUtil
import delegates.DelegateListAdapter

class PickupListAdapter(
    diffCallback: DiffUtil.ItemCallback<PickupListItem> = PickupDiffCallback()
) : DelegateListAdapter<PickupListItem>(diffCallback)
