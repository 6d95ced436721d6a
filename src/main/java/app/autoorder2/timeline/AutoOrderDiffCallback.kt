/*
 * Tells DiffUtil that two rows are the same item when their auto orders share an id, and unchanged
 * only when the whole timelines are equal.
 */
package app.autoorder2.timeline

import androidx.recyclerview.widget.DiffUtil

class AutoOrderDiffCallback : DiffUtil.ItemCallback<AutoOrderTimeline>() {

    override fun areItemsTheSame(oldItem: AutoOrderTimeline, newItem: AutoOrderTimeline): Boolean {
        return oldItem.autoOrder.id == newItem.autoOrder.id
    }

    override fun areContentsTheSame(oldItem: AutoOrderTimeline, newItem: AutoOrderTimeline): Boolean {
        return oldItem == newItem
    }
}
