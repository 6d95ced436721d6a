/*
 * Shows a summary of one order: the order number, a one-sentence status line with the delivery
 * date, and a status view. The layout is inflated into this ConstraintLayout and its views are
 * looked up once in init, so every later call works on the same OrderStatusBindings. setOrderInfo
 * can be called again to refill the views from another Order. setOrderNumberClickAction only wires
 * the order-number view, so it does not depend on when setOrderInfo runs.
 */
package app.order.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.delivery2.OrderStatusHelper
import app.ui.binding2.OrderStatusBindings
import app.ui.util.DateFormatter
import app.ui.view.setTextOrHide
import checkout.model.Order
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.joda.time.DateTime
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.order.OrderStatusView
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.OrderStatusCode

class OrderInfoView(context: Context) : ConstraintLayout(context, null, 0, 0) {

    private val formatter = OrderStatusHelper

    private val binding: OrderStatusBindings

    init {
        // Passing this as root attaches the inflated children directly to this view. It has to run
        // before bindViews, whose findViewById calls search those children.
        LayoutInflater.from(context).inflate(R.layout.order_status_info, this)
        binding = bindViews()
    }

    // Every view of the layout is required, the guidelines included
    private fun bindViews(): OrderStatusBindings {
        val titleText = findViewById<TextView>(R.id.title_text) ?: missingView(R.id.title_text)
        // The guideline lookups keep no result; they only make a layout that lacks a guideline
        // fail here at construction.
        findViewById<Guideline>(R.id.end_guideline) ?: missingView(R.id.end_guideline)
        val subtitleText = findViewById<TextView>(R.id.subtitle_text) ?: missingView(R.id.subtitle_text)
        val status = findViewById<OrderStatusView>(R.id.status) ?: missingView(R.id.status)
        findViewById<Guideline>(R.id.start_guideline) ?: missingView(R.id.start_guideline)
        findViewById<Guideline>(R.id.top_guideline) ?: missingView(R.id.top_guideline)
        return OrderStatusBindings(
            titleText,
            subtitleText,
            status
        )
    }

    /**
     * Returning Nothing lets it sit on the right of ?: and leaves each bound value non-null. The
     * message names the view by its full resource name, in the form package:id/title_text.
     */
    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    fun setOrderInfo(order: Order) {
        binding.subtitleText.setTextOrHide(order.orderNumber)

        // Takes the date from the sub-object that matches the delivery type; a missing sub-object
        // or date gives null, which later clears the title. The date becomes a Joda DateTime at
        // midnight in the default time zone, the type DateFormatter is given.
        val selectedDeliveryDate = when (order.delivery.deliveryType) {
            DeliveryType.PICKUP -> order.delivery.typePickup?.deliveryDate?.date
            DeliveryType.COURIER -> order.delivery.typeCourier?.deliveryDate?.date
        }?.let { DateTime(it.year, it.monthValue, it.dayOfMonth, 0, 0) }

        binding.titleText.text = if (selectedDeliveryDate != null) {
            // An order ready for pickup always shows day and month. Other statuses use the
            // lowercased today or tomorrow word when it applies. The non-breaking space keeps day
            // and month on one line.
            val dateToShow = if (order.orderStatus.code == OrderStatusCode.PICKUP_READY) {
                "${selectedDeliveryDate.dayOfMonth}\u00A0${DateFormatter.monthName(selectedDeliveryDate)}"
            } else {
                if (DateFormatter.isToday(selectedDeliveryDate)) context.getString(R.string.today).lowercase()
                else if (DateFormatter.isTomorrow(selectedDeliveryDate)) context.getString(R.string.tomorrow).lowercase()
                else "${selectedDeliveryDate.dayOfMonth}\u00A0${DateFormatter.monthName(selectedDeliveryDate)}"
            }

            val deliveryType = order.delivery.deliveryType

            // Checks run in order, so a canceled order reads as canceled whatever its delivery
            // type, and completed orders are split by courier or pickup.
            val orderStatusText = if (order.orderStatus.code == OrderStatusCode.CANCELED) {
                context.getString(R.string.order_was_cancelled)
            } else if (order.orderStatus.code == OrderStatusCode.COMPLETED && deliveryType == DeliveryType.COURIER) {
                context.getString(R.string.order_was_delivered)
            } else if (order.orderStatus.code == OrderStatusCode.COMPLETED && deliveryType == DeliveryType.PICKUP) {
                context.getString(R.string.order_was_picked)
            } else if (order.orderStatus.code == OrderStatusCode.PICKUP_READY) {
                context.getString(R.string.waiting_order_load)
            } else {
                context.getString(R.string.order_to_loading)
            }
            val orderFrom =
                (if (formatter.isAwaitingPickup(deliveryType, order.orderStatus.code)) context.getString(
                    R.string.delivery_address_part
                )
                else "")
            // For an order awaiting pickup, carrier id 4 gives the fixed delivery_cdek string, id
            // 1 gives an empty name and any other carrier gives its title; otherwise the name is
            // empty.
            val orderFromName =
                if (formatter.isAwaitingPickup(
                        deliveryType,
                        order.orderStatus.code
                    ) && order.delivery.carrier.id == 4
                )
                    context.getString(R.string.delivery_cdek)
                else if (formatter.isAwaitingPickup(
                        deliveryType,
                        order.orderStatus.code
                    )
                )
                    if (order.delivery.carrier.id == 1) ""
                    else order.delivery.carrier.title
                else ""
            // Holds the date for every carrier except id 4, where it is empty.
            val cdek = if (order.delivery.carrier.id != 4) dateToShow else ""

            val text = context.getString(
                R.string.order_date_information,
                orderStatusText,
                orderFrom,
                orderFromName,
                cdek
            )

            // Empty parts leave doubled spaces in the formatted string, and replacing each
            // whitespace run with one space removes them. Without the UNICODE_CHARACTER_CLASS flag
            // the \s class does not match U+00A0, so the space between day and month survives.
            val pattern: Pattern = Pattern.compile("\\s+")
            val matcher: Matcher = pattern.matcher(text)

            matcher.replaceAll(" ")
        } else {
            // Without a delivery date the title is cleared, but the status view below is still
            // set.
            null
        }
        binding.status.setStatus(order.orderStatus.code)
    }

    /**
     * setOnClickListener replaces any earlier listener, so only the last action given here stays
     * attached.
     */
    fun setOrderNumberClickAction(clickAction: (String) -> Unit) {
        binding.subtitleText.setOnClickListener(OrderNumberClickListener(clickAction, this))
    }
}
