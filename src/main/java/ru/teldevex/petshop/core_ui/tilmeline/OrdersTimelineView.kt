/*
 * A vertical list of auto orders backed by a diffing adapter. One delegate, registered in init,
 * draws the rows and holds the click callback. setOrders swaps that callback and submits the
 * orders, each wrapped with the same timeline data.
 */
package ru.teldevex.petshop.core_ui.tilmeline

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autoorder2.AutoOrder
import app.autoorder2.timeline.AutoOrderAdapter
import app.autoorder2.timeline.AutoOrderDiffCallback
import app.autoorder2.timeline.AutoOrderItemDelegate
import app.autoorder2.timeline.AutoOrderTimeline
import app.autoorder2.timeline.TimeLineData
import app.autoorder2.timeline.TimelineOptions

open class OrdersTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    private val adapter = AutoOrderAdapter(AutoOrderDiffCallback())
    /**
     * Kept as a field so setOrders can replace its click callback later without registering the
     * delegate again.
     */
    private val callbackHolder = AutoOrderItemDelegate()

    init {
        setAdapter(adapter)
        setLayoutManager(LinearLayoutManager(context, VERTICAL, false))
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adapter.addDelegate(callbackHolder)
    }

    fun setOrders(
        list: List<AutoOrder>,
        timelineOptions: TimelineOptions = TimelineOptions.DEFAULT,
        onPositionClick: ((AutoOrder) -> Unit)? = null,
        paddingBottom: Int = 20,
        isCanceledDisplayed: Boolean = true
    ) {
        callbackHolder.onPositionClick = onPositionClick
        // Each item carries the size of the whole list plus the same padding and options; for
        // example, three orders give three items that each have listSize 3. The diff callback
        // decides which rows are bound again.
        adapter.submitList(list.map {
            AutoOrderTimeline(
                it, TimeLineData(
                    listSize = list.size,
                    bottomPadding = paddingBottom,
                    isCollapsed = isCanceledDisplayed,
                    timelineOptions = timelineOptions
                )
            )
        })
    }
}
