/*
 * List adapter for PickupItem rows that compares items with PickupDiffCallback unless another
 * callback is passed in.
 */
package pickup.adapter

import androidx.recyclerview.widget.DiffUtil
import adapters.DelegateListAdapter

class PickupAdapter(diffCallback: DiffUtil.ItemCallback<PickupItem> = PickupDiffCallback()) :
    DelegateListAdapter<PickupItem>(diffCallback)
