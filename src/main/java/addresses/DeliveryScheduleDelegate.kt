/*
 * Shows a DeliveryScheduleView as one RecyclerView row for OrderItem.DeliverySchedule and forwards
 * day taps, by day id, to onDayClick. The view is created once per holder with full-width,
 * wrap-content params, and each bind hands it to DeliveryScheduleView.bindOrders.
 */
package addresses

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ru.teldevex.petshop.core_ui.tilmeline.DeliveryScheduleView
import delegates.AdapterDelegate

class DeliveryScheduleDelegate(private val onDayClick: (dayId: Int) -> Unit) :
    AdapterDelegate<DeliveryScheduleDelegate.DeliveryScheduleViewHolder, OrderItem.DeliverySchedule>() {
    override fun isForViewType(item: Any) = item is OrderItem.DeliverySchedule

    override fun onCreateViewHolder(parent: RecyclerView) =
        DeliveryScheduleViewHolder(DeliveryScheduleView(parent.context))

    override fun onBindViewHolder(holder: DeliveryScheduleViewHolder, item: OrderItem.DeliverySchedule, payloads: MutableList<Any>) {
        // Each bind passes the same arguments whatever the item holds, so every schedule row is
        // bound the same way.
        DeliveryScheduleView.bindOrders(holder.scheduleView, null,
            false, onDayClick)
    }

    inner class DeliveryScheduleViewHolder(val scheduleView: DeliveryScheduleView) : ViewHolder(scheduleView) {
        init {
            scheduleView.layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
    }
}
