/*
 * List adapter over AutoOrderTimeline items that takes its item-diffing rule from the caller.
 */
package app.autoorder2.timeline

import delegates.DelegateListAdapter
import androidx.recyclerview.widget.DiffUtil

class AutoOrderAdapter(diffCallback: DiffUtil.ItemCallback<AutoOrderTimeline>) :
    DelegateListAdapter<AutoOrderTimeline>(diffCallback)
