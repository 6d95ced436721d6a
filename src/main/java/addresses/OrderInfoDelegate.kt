/*
 * Binds the order's delivery info row to an OrderDeliveryView and routes its click events to the
 * OrderInfoCallbacks given at construction. Click handlers are wired once per holder, and each
 * bind only passes the item's order.
 */
package addresses

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.order.view.OrderDeliveryView
import app.orderinfo.OrderInfoItem
import delegates.AdapterDelegate

class OrderInfoDelegate(private val callbacks: OrderInfoCallbacks) :
    AdapterDelegate<OrderInfoDelegate.OrderInfoViewHolder, OrderFormItem.Info>() {

    override fun isForViewType(item: Any) = item is OrderFormItem.Info

    override fun onCreateViewHolder(parent: RecyclerView) =
        OrderInfoViewHolder(OrderDeliveryView(parent.context))

    override fun onBindViewHolder(holder: OrderInfoViewHolder, item: OrderFormItem.Info, payloads: List<Any>) {
        holder.infoView.setOrderInfo(item.order)
    }

    inner class OrderInfoViewHolder(val infoView: OrderDeliveryView) : ViewHolder(infoView) {
        init {
            infoView.layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            infoView.setClickActions(OrderInfoItem.AddressClickActions(callbacks)) // mended: the view takes AddressClickActions
        }
    }

    /**
     * Holds four lambdas that reach the view through AddressClickActions; this delegate never
     * calls them itself.
     */
    class OrderInfoCallbacks(
        val onItemClick: (
        orderRef: String,
        productGroupesRef: String
    ) -> Unit,
        val onTextClick: (text: String) -> Unit,
        val onScheduleClick: (scheduleId: Int, deliveryId: Int) -> Unit,
        val onActionClick: () -> Unit
    )
}
