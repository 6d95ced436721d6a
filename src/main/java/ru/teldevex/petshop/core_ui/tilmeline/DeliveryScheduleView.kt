/*
 * A white panel with a heading over an orders timeline. bindOrders picks the heading text from the
 * title flag and passes at most four orders to the inner timeline with a bottom padding of 24.
 * bind is the untitled shortcut that only supplies timeline options.
 */
package ru.teldevex.petshop.core_ui.tilmeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.autoorder2.AutoOrder
import databinding.DeliveryScheduleViewBinding
import app.ui.view.setTopMarginDp
import ru.teldevex.petshop.core_ui.R
import app.autoorder2.timeline.TimelineOptions

class DeliveryScheduleView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = DeliveryScheduleViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(resources.getColor(R.color.white))
    }

    fun bindOrders(
        orders: List<AutoOrder>,
        title: Boolean = false,
        onPositionClick: ((AutoOrder) -> Unit)? = null,
        timelineOptions: TimelineOptions = TimelineOptions.DEFAULT
    ) {
        binding.title.text =
            context.getString(if (title) R.string.deliveryScheduleTitle else R.string.orderLoadPoint)
        // take(4) caps the list: six orders show only the first four, and the timeline then sees a
        // list size of 4.
        binding.orderTimeline.setOrders(orders.take(4), timelineOptions, onPositionClick, 24)
        // Only the titled case sets a 21dp top margin on the heading; an untitled call leaves
        // whatever margin is already there.
        if (title) {
            binding.title.setTopMarginDp(21)
        }
    }

    /** The purchase result's timeline (PurchaseResultFragment): [schedule] under the untitled heading, as [bindOrders] shows it. */
    fun bind(schedule: List<AutoOrder>, scheduleOptions: TimelineOptions) = bindOrders(schedule, timelineOptions = scheduleOptions)
}
