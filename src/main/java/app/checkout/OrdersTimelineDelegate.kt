/*
 * Shows the auto-order schedule as a timeline. The delegate trims the item's dates by the
 * collapsed flag and passes them, with products, receipt and payment info, to applyOrders.
 * applyOrders builds the timeline entries and shows the show-more controls only while collapsed.
 */
package app.checkout

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import app.mapping.setClickAction as setOnClickAction
import app.order.mapping2.toPaymentInfo
import app.countsource.buildOrders
import app.cart.layout.OrdersTimelineLayout
import checkout.model.Payment
import checkout.model.Product
import app.cart3.Receipt
import checkout.model.DeliveryDate as DeliveryReason

class OrdersTimelineDelegate(
    private val nextClickAction: () -> Unit,
) : AdapterDelegate<OrdersTimelineDelegate.OrdersTimelineViewHolder, CheckoutState.AutoOrderTimeTable>() {

    override fun onCreateViewHolder(parent: RecyclerView): OrdersTimelineViewHolder {
        return OrdersTimelineViewHolder(
            OrdersTimelineLayout(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    override fun isForViewType(item: Any): Boolean {
        return item is CheckoutState.AutoOrderTimeTable
    }

    override fun onBindViewHolder(
        holder: OrdersTimelineViewHolder,
        item: CheckoutState.AutoOrderTimeTable,
        payloads: List<Any>
    ) {
        // Collapsed shows only the first date and expanded shows up to five. take copes with
        // shorter lists, so eight dates expanded give five and an empty list gives none.
        val isCollapsed = item.isCollapsed
        holder.timelineView.apply {
            // paymentInfo is null when the item has no payment data or no selected payment type.
            applyOrders(
                orders = item.dates
                    .take(
                        if (isCollapsed) {
                            1
                        } else {
                            5
                        }
                    ),
                products = item.products,
                receipt = item.receipt,
                paymentInfo = item.paymentData?.selectedPaymentType?.toPaymentInfo(),
                isCollapsed = isCollapsed,
                nextClickAction = nextClickAction,
            )
        }
    }

    inner class OrdersTimelineViewHolder(
        val timelineView: OrdersTimelineLayout,
    ) : RecyclerView.ViewHolder(timelineView)
}

fun OrdersTimelineLayout.applyOrders(
    orders: List<DeliveryReason>,
    products: List<Product>,
    receipt: Receipt,
    paymentInfo: Payment?,
    nextClickAction: () -> Unit,
    isCollapsed: Boolean,
) {
    // Collapsed passes 61 as the timeline's bottom padding and expanded passes 24; the same flag
    // sets isCanceledDisplayed.
    val itemsHeight = if (isCollapsed) {
        61
    } else {
        24
    }

    binding.timeline.setOrders(
        list = buildOrders(
            steps = orders,
            products = products,
            receipt = receipt,
            paymentInfo = paymentInfo
        ),
        paddingBottom = itemsHeight,
        isCanceledDisplayed = isCollapsed
    )
    // The show-more group is visible only while collapsed, and both its text and its arrow call
    // nextClickAction.
    binding.showMoreGroup.isVisible = isCollapsed
    binding.showMoreText.setOnClickAction(
        action = nextClickAction,
    )
    binding.arrowIcon.setOnClickAction(
        action = nextClickAction,
    )
}
