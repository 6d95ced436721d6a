/*
 * Click listener that reports its fixed calendar item to the delegate's onItemClick callback.
 */
package app.catalog.items

import android.view.View
import calendar.CalendarItem

class ItemClickListener(
    private val delegate: ItemDelegate,
    private val item: CalendarItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        delegate.onItemClick(item)
    }
}
