/*
 * Shows the order header row with an OrderInfoView and passes taps on the order number, as an
 * order ref string, to onOrderNumberClick.
 */
package addresses

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.order.view.OrderInfoView
import delegates.AdapterDelegate

class OrderNumberDelegate(private val onOrderNumberClick: (orderRef: String) -> Unit) :
    AdapterDelegate<OrderNumberDelegate.OrderNumberViewHolder, OrderFormItem.Header>() {

    override fun isForViewType(item: Any) = item is OrderFormItem.Header

    override fun onCreateViewHolder(parent: RecyclerView) =
        OrderNumberViewHolder(OrderInfoView(parent.context))

    override fun onBindViewHolder(holder: OrderNumberViewHolder, item: OrderFormItem.Header, payloads: List<Any>) {
        holder.orderInfoView.setOrderInfo(item.order)
    }

    inner class OrderNumberViewHolder(val orderInfoView: OrderInfoView) : ViewHolder(orderInfoView) {
        init {
            orderInfoView.layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // The callback does not depend on the item, so it is set once per holder, and each
            // bind only supplies the order.
            orderInfoView.setOrderNumberClickAction(onOrderNumberClick)
        }
    }
}
