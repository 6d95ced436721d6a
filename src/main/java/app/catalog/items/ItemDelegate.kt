/*
 * Creates a full-width, centred calendar item view 40 dp tall for each row. Each bind attaches a
 * click listener that reports that row's item through onItemClick.
 */
package app.catalog.items

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarItem
import calendar.CalendarItemView
import calendar.CalendarSelectionCallback
import delegates.AdapterDelegate
import ui.layout.util.DimensionUtils

class ItemDelegate(
    onItemClick: CalendarSelectionCallback
) : AdapterDelegate<ItemDelegate.ItemViewHolder, CalendarItem>() {

    val onItemClick: (CalendarItem) -> Unit = onItemClick

    inner class ItemViewHolder(
        val cardView: CalendarItemView
    ) : RecyclerView.ViewHolder(cardView) {
        init {
            // Set here because the view is created in code without a parent, so it has no layout
            // params of its own.
            cardView.layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimensionUtils.dpToPx(40),
                )
            cardView.run {
                translationX = 1f
                includeFontPadding = false
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView): ItemViewHolder {
        val ctx = parent.context
        val item = CalendarItemView(ctx, null, 0)
        item.gravity = Gravity.CENTER
        return ItemViewHolder(item)
    }

    override fun isForViewType(item: Any): Boolean = item is CalendarItem

    override fun onBindViewHolder(
            holder: ItemViewHolder, item: CalendarItem, payloads: List<Any>
    ) {
        with(
            holder.cardView
        ) {
            setData(item)
            // A new listener is set on each bind so that a recycled view reports its current item,
            // not the one it showed before.
            setOnClickListener(ItemClickListener(this@ItemDelegate, item))
        }
    }
}
