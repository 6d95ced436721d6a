package app.ui.notification

import android.content.Context
import android.text.SpannableString
import app.ui.util.DateFormatter
import checkout.model.Carrier
import checkout.model.UpcomingOrder
import java.util.regex.Pattern
import org.joda.time.DateTime
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import text.spans.setClickableSpan

class OrderMessageFormatter(val context: Context) {

    var onTextClick: ((String) -> Unit)? = null

    /** Called with the carrier's url and the clicked text. */
    var onLinkClick: ((url: String?, text: String) -> Unit)? = null

    /** Called with the order's carrier id and the pickup terminal id. */
    var onResize: ((carrierId: Int, terminalId: Int) -> Unit)? = null

    companion object {

        /** Returns true if the order is unpaid, waits for payment and is to be paid online. */
        fun isAwaitingPayment(order: UpcomingOrder): Boolean =
            !order.paid &&
                order.orderStatus.code == OrderStatusCode.WAITING_PAYMENT &&
                order.payment?.onlinePaid == true
    }

    /**
     * The row's first button (MyOrderPricesView): paying for an order awaiting its online payment; repeating (the row's
     * repeat action) a completed or cancelled one, as the order details' bottom button does; none otherwise.
     */
    fun getPaymentAction(order: UpcomingOrder): OrderAction? = when {
        isAwaitingPayment(order) -> OrderAction.PAYMENT
        order.orderStatus.code == OrderStatusCode.COMPLETED || order.orderStatus.code == OrderStatusCode.CANCELED -> OrderAction.REPEAT_PAYMENT
        else -> null
    }

    /** Whether an order brings bonuses (a My orders row shows them, MyOrderPricesView). */
    fun hasBonuses(bonuses: Int): Boolean = bonuses > 0

    /**
     * Carrier id 4 shows no date, so the message is built with an empty string.
     */
    fun formatStatus(
        deliveryDate: DateTime,
        upcomingOrder: UpcomingOrder
    ): String {
        val carrierTitle =
            if (upcomingOrder.delivery.carrier.id == 4) ""
            else DateFormatter.format(deliveryDate)
        return context.getString(R.string.expected_delivery, carrierTitle)
    }

    fun buildHighlightedText(carrier: Carrier, query: String): SpannableString {
        val title = carrier.title
        // With no query there is nothing to highlight, so plain text with the title is returned.
        if (query.isEmpty()) {
            return SpannableString(
                context.getString(R.string.pickup_point_arrived_with_title, title)
            )
        }

        val message = context.getString(R.string.pickup_point_arrived_detail, title, query)

        // A tap on the highlighted part passes the carrier url and the query to onLinkClick.
        return highlightMatches(message, query) { onLinkClick?.invoke(carrier.url, it) }
    }

    /**
     * The text is quoted before being used as a pattern, so regex symbols in it match literally.
     */
    fun highlightMatches(message: String, highlightedInfo: String, sharedElement: (String) -> Unit) =
        message.setClickableSpan(
            substring = highlightedInfo,
            clickAction = { sharedElement(highlightedInfo) },
            textAppearance = R.style.TextStyle_Dc_Black,
            context = context
        )
}
