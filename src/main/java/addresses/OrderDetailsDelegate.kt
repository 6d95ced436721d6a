/*
 * Shows a titled block of order detail rows, titled for the client or the recipient by the item's
 * kind. Each bind rebuilds the rows inside the TitleView's container from the item's details, one
 * OrderDetailItem per entry. The holder keeps the parent's context to resolve the title strings.
 */
package addresses

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.title.TitleView
import delegates.AdapterDelegate
import ru.teldevex.petshop.core_ui.order.OrderDetailItem
import ru.teldevex.petshop.feature_order.R

class OrderDetailsDelegate : AdapterDelegate<OrderDetailsDelegate.OrderDetailsViewHolder, OrderItem.OrderDetails>() {

    override fun isForViewType(item: Any) = item is OrderItem.OrderDetails

    override fun onCreateViewHolder(parent: RecyclerView) =
        OrderDetailsViewHolder(TitleView(parent.context), parent.context)

    override fun onBindViewHolder(holder: OrderDetailsViewHolder, item: OrderItem.OrderDetails, payloads: MutableList<Any>) {
        with(item) {
            // The when covers both Kind values with no else branch, so adding a kind fails to
            // compile until it gets a title.
            holder.detailsView.setTitle(
                when (kind) {
                    OrderItem.OrderDetails.Kind.CLIENT -> holder.context.getString(R.string.order_details_client_title)
                    OrderItem.OrderDetails.Kind.RECIPIENT -> holder.context.getString(R.string.order_details_recipient_title)
                }
            )

            val detailsList = details
            val container = holder.detailsView.binding.container

            // A recycled holder still holds the previous item's rows, and clearing first keeps
            // rows from piling up; an empty details list leaves the container empty.
            container.removeAllViews()
            for (i in detailsList.indices) {
                val detail = detailsList[i]
                // Row views are created anew on every bind, not reused. With three details, rows 0
                // and 1 get a divider and row 2 does not.
                val detailView = OrderDetailItem(holder.detailsView.context)

                    // The last row is shown without a divider
                    detailView.setDividerVisible(i != detailsList.size - 1)
                    detailView.bindItem(detail)

                    container.addView(detailView)
                }

        }
    }

    inner class OrderDetailsViewHolder(val detailsView: TitleView, val context: Context) :
        ViewHolder(detailsView) {
        init {
            detailsView.layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
    }
}
