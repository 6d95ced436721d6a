/*
 * List adapter for calendar items, compared by the given diff callback.
 */
package app.catalog.items

import androidx.recyclerview.widget.DiffUtil
import calendar.CalendarItem
import delegates.DelegateListAdapter

class ItemAdapter(
    diffCallback : DiffUtil.ItemCallback<CalendarItem>
) : DelegateListAdapter<CalendarItem>(diffCallback)
