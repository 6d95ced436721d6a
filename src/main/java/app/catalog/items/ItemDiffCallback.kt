/*
 * Treats calendar items as the same row when their values match, and as unchanged only when they
 * are fully equal.
 */
package app.catalog.items

import androidx.recyclerview.widget.DiffUtil
import calendar.CalendarItem

class ItemDiffCallback : DiffUtil.ItemCallback<CalendarItem>() {
    override fun areContentsTheSame(oldItem: CalendarItem, newItem: CalendarItem): Boolean = oldItem == newItem
    override fun areItemsTheSame(oldItem: CalendarItem, newItem: CalendarItem): Boolean = oldItem.value == newItem.value
}
