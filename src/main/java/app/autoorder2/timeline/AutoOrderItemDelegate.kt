/*
 * Binds one AutoOrderTimeline row of a RecyclerView: the timeline node and its colour, delivery
 * date, product images, a price or payment label, and spacing. The spacing depends on the row
 * position and on the item's TimelineOptions. Views are set again on every bind because holders
 * are reused across rows. The payment label is chosen in one expression from the options, the
 * order status and the paid flag. A single when then applies that choice to the price and
 * paymentText views. Card taps go through AutoOrderClickListener, and onPositionClick decides
 * whether the arrow shows.
 */
package app.autoorder2.timeline

import delegates.AdapterDelegate
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.autoorder2.AutoOrder
import app.core.context2
import app.core.getString2
import app.payment.model.ContextHolder
import app.payment.model.PaymentOption
import app.view.binding2.AutoOrderItemBinding
import com.github.vipulasri.timelineview.TimelineView
import ui.layout.util.dpToPx
import prices.formatPrice
import ru.teldevex.petshop.core_ui.order.ProductImageListView
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import app.ui.view.setBottomMarginDp
import app.ui.view.setMarginStartDp
import app.ui.view.setTextOrHide
import app.ui.view.setTopMarginDp

class AutoOrderItemDelegate : AdapterDelegate<AutoOrderItemDelegate.AutoOrderViewHolder, AutoOrderTimeline>() {

    inner class AutoOrderViewHolder(val binding: AutoOrderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built once per holder from the root view's context and reused on every bind as the
         * receiver of the payment-option block.
         */
        internal val paymentHelper: ContextHolder = ContextHolder(binding.root.context)
    }

    /**
     * Optional tap callback. It is read at bind time, so changing it only updates the arrow on
     * rows bound afterwards.
     */
    var onPositionClick: ((AutoOrder) -> Unit)? = null

    /**
     * Claims any item that is an AutoOrderTimeline, regardless of its options.
     */
    override fun isForViewType(item: Any) = item is AutoOrderTimeline

    override fun onCreateViewHolder(parent: RecyclerView): AutoOrderViewHolder {
        // The view is inflated with attachToParent false because RecyclerView attaches item views
        // itself.
        return AutoOrderViewHolder(
            AutoOrderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AutoOrderViewHolder, item: AutoOrderTimeline, payloads: List<Any>) {
        with(holder.binding) {
            val order = item.autoOrder
            val statusCode = order.orderStatus.code
            this.timeline.apply {
                val lineColorRes = when {
                    // Green when the order waits for payment or the options highlight the price,
                    // which holds for PURCHASE_RESULT and PURCHASE_CONFIRM. Every other row gets
                    // gray.
                    statusCode == OrderStatusCode.WAITING_PAYMENT || item.timeLineData.timelineOptions.highlightsPrice -> context.getColor(
                        R.color.in_transit_green
                    )
                    else -> context.getColor(R.color.gray)
                }
                // For example, with listSize 3 the total is 4, so positions 0, 1 and 2 never equal
                // total minus one. The last row is therefore never drawn as the end node.
                val viewType = holder.adapterPosition

                // The timeline has one more node than there are list items
                initLine(TimelineView.getTimeLineViewType(viewType, item.timeLineData.listSize + 1))
                setMarkerColor(lineColorRes)
            }

            // A new listener is built on each bind and replaces the old one, so a recycled card
            // never keeps the previous row's item.
            val onCartClickListener = AutoOrderClickListener(
                this@AutoOrderItemDelegate,
                item
            )

            card.setOnClickListener(onCartClickListener)
            // The arrow shows only while a tap callback is set.
            arrowIcon.visibility = if (onPositionClick != null) View.VISIBLE else View.GONE
            // The date is shown only when the delivery has one. Otherwise the view is hidden, so a
            // recycled view does not show the previous text.
            val deliveryDate = order.delivery.deliveryDate
            orderDate.visibility = if (deliveryDate != null) View.VISIBLE else View.GONE
            deliveryDate?.run { orderDate.setOrderDate(this) }
            productImages.setProducts(order.products, size = ProductImageListView.Size.FIVE)

            val paymentOption = holder.paymentHelper.run {
                // The purchase flow is checked first. PURCHASE_RESULT shows nothing to pay once
                // paid, and shows the total and preliminary prices while unpaid.
                if (item.timeLineData.timelineOptions.isPurchaseFlow) {
                    if (order.paid) {
                        PaymentOption.Empty
                    } else {
                        PaymentOption.Prices(
                            order.receipt.totalPrice.formatPrice(),
                            order.receipt.preliminaryPrice.formatPrice()
                        )
                    }
                } else if (statusCode == OrderStatusCode.WAITING_PAYMENT || item.timeLineData.timelineOptions.showsPriceInfo) {
                    PaymentOption.Prices(
                        order.receipt.totalPrice.formatPrice(),
                        order.receipt.preliminaryPrice.formatPrice()
                    )
                } else {
                    // Otherwise the label depends on the payment. With no payment the auth string
                    // is shown, a paid order gives Empty, and an unpaid one shows the payment
                    // title, or an empty string when the title is null.
                    val payment = order.payment
                    when {
                        payment == null -> PaymentOption.PaymentType(
                            context.resources.getString(R.string.payment_type_auth)
                        )
                        order.paid -> PaymentOption.Empty
                        !order.paid -> PaymentOption.PaymentType(payment.title ?: "")
                        else -> null
                    }
                }
            }

            if (paymentOption == null) {
                paymentText.setTextOrHide(null)
                price.visibility = View.INVISIBLE
            } else {
                // Price uses INVISIBLE rather than GONE, so it keeps its space in the layout while
                // the payment text is shown instead.
                when (paymentOption) {
                    is PaymentOption.Prices -> {
                        price.setPrice(newPrice = paymentOption.newPrice, isCoupon = false, oldPrice = paymentOption.oldPrice)
                        price.visibility = View.VISIBLE
                        paymentText.visibility = View.GONE
                    }
                    is PaymentOption.PaymentType -> {
                        price.visibility = View.INVISIBLE
                        holder.context2.let { context ->
                            SpannableString(paymentOption.name).apply {
                                // Colours the whole name green, from index 0 to its length.
                                // EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text
                                // inserted at either edge.
                                setSpan(
                                    ForegroundColorSpan(
                                        context.getColor(R.color.autoordert_text_green)
                                    ),
                                    0,
                                    paymentOption.name.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                paymentText.setTextOrHide(this)
                            }
                        }
                    }
                    // Empty still shows a label: the empty_payment string takes the payment text's
                    // place.
                    PaymentOption.Empty -> {
                        price.visibility = View.INVISIBLE
                        paymentText.setTextOrHide(holder.getString2(R.string.empty_payment))
                    }
                }
            }

            // The style is set on every bind after the text, so a recycled view switches between
            // the larger Empty style and the smaller one.
            paymentText.setTextAppearance(when (paymentOption) {
                PaymentOption.Empty -> R.style.text_b500_md
                else -> R.style.text_s500_sm
            }
            )

            when {
                // Only the Empty case sets the 9dp top margin above the payment text.
                paymentOption == PaymentOption.Empty -> paymentText.setTopMarginDp(9)
                else -> Unit
            }

            when (item.timeLineData.timelineOptions) {
                // Only AUTOORDER rows set a 9dp bottom padding on the products layout and 9dp top
                // and 13dp start margins on the images.
                TimelineOptions.AUTOORDER -> {
                    productsListLayout.setPadding(
                        productsListLayout.paddingLeft,
                        productsListLayout.paddingTop,
                        productsListLayout.paddingRight,
                        9.dpToPx().toInt()
                    )
                    productImages.setTopMarginDp(9)
                    productImages.setMarginStartDp(13)
                }
                else -> Unit
            }
            // The last row, at position listSize minus one, takes bottomPadding from the data as
            // dp, and every other row takes 12dp. For example, with listSize 3 the row at position
            // 2 uses bottomPadding.
            card.setBottomMarginDp(
                dp = if (holder.adapterPosition == (item.timeLineData.listSize - 1)) {
                    item.timeLineData.bottomPadding
                } else {
                    12
                }
            )
        }
    }
}
