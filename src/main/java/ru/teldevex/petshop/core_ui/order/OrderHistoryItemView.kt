/*
 * Renders an upcoming-order card: auto-order and order status badges, a delivery date or time
 * line, a delivery info message with tappable parts, and product images. The three action setters
 * store caller callbacks on one shared OrderMessageFormatter. setOrderInfo builds text and spans
 * through that same formatter. The phone and pickup-address spans look up their callbacks only
 * when tapped, so setters called after setOrderInfo still take effect for those spans. The date
 * text depends on the delivery type. The message depends on the courier and pickup flags, delivery
 * availability and the status code.
 */
package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.util.AttributeSet
import android.view.TouchDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import app.dates.formatDate
import app.dates.formatMonth
import app.dates.formatTime
import app.dates.isToday
import ui.layout.util.dp
import app.ui.notification.OrderMessageFormatter
import app.ui.view.setTopMarginDp
import app.view.binding.PromocodeBinding
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import checkout.model.UpcomingOrder
import org.joda.time.DateTime
import ui.text.links.NoSelectLinkMovementMethod

class OrderHistoryItemView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * Holds the click callbacks and span-building helpers. Its context is also used for every
     * string lookup in setOrderInfo.
     */
    private val actions = OrderMessageFormatter(context)

    val binding: PromocodeBinding

    init {
        inflate(context, R.layout.promocode, this)
        binding = PromocodeBinding.bind(this)

        with(binding) {
            // Without a link movement method, the clickable spans placed in deliveryInfo would not
            // receive taps.
            deliveryInfo.movementMethod = NoSelectLinkMovementMethod

            // Enlarges the touch area of the delivery info text vertically
            deliveryInfo.doOnLayout {
                val rect = Rect()
                // The hit rect is read after layout, so it reflects the view's laid-out bounds,
                // widened by 6 dp above and below.
                deliveryInfo.getHitRect(rect)
                rect.top -= 6.dp
                rect.bottom += 6.dp
                // The delegate is installed on this card, so touches that land inside the widened
                // rectangle are forwarded to deliveryInfo. doOnLayout runs this once.
                touchDelegate = TouchDelegate(rect, deliveryInfo)
            }
        }
    }

    fun setTrackingNumberAction(action: (
        trackingNumber: String,
        serviceCode: String,
    ) -> Unit) {
        // A null url is forwarded as an empty string. The callback receives url as trackingNumber
        // and the link text as serviceCode.
        actions.onLinkClick = { url, text -> action(url.orEmpty(), text) }
    }

    fun setPhoneAction(phoneClick: (value: String) -> Unit) {
        actions.onTextClick = phoneClick
    }

    fun setAddressAction(addressClick: (value: Int, longitude: Int) -> Unit) {
        // setOrderInfo invokes this callback with the order id and the pickup terminal id when the
        // pickup address is tapped.
        actions.onResize = addressClick
    }

    fun setOrderInfo(
        order: UpcomingOrder,
    ) {
        with(actions) {
            with(binding) {
                if (order.isAutoOrder) {
                    statusAutoOrder.isVisible = true
                    // The auto-order badge is shown only for auto orders and is hidden otherwise,
                    // so a rebound card does not keep a stale badge.
                    statusAutoOrder.applyStatus(OrderStatusView.StatusInfo.AUTO_ORDER)
                } else {
                    statusAutoOrder.isVisible = false
                }

                statusOrder.setStatus(order.orderStatus.code)

                val delivery = order.delivery
                val statusCode = order.orderStatus.code
                val pickupDetails = delivery.typePickup
                val carrier = delivery.carrier
                val courierDetails = delivery.typeCourier

                val deliveryStatus = when (delivery.deliveryType) {
                    DeliveryType.PICKUP -> {
                        // A pickup without a date shows no text. A PICKUP_READY order shows the
                        // day number and month name. Any other status passes midnight of that date
                        // to formatStatus.
                        val date = pickupDetails?.deliveryDate?.date
                        when {
                            date == null -> null
                            statusCode == OrderStatusCode.PICKUP_READY -> actions.context.getString(
                                R.string.orders_pickup_ready,
                                date.dayOfMonth.toString(),
                                date.formatMonth(),
                            )
                            else -> formatStatus(DateTime(date.year, date.monthValue, date.dayOfMonth, 0, 0), order)
                        }
                    }

                    DeliveryType.COURIER -> if (courierDetails != null) {
                        val date = courierDetails.deliveryDate?.date
                        val timeInterval = courierDetails.timeInterval
                        if (timeInterval != null) {
                            val isDefaultCarrier = carrier.id == 1
                            // Equal bounds give a single time, for example from 14:00 to 14:00
                            // shows just 14:00. Otherwise both ends are formatted into the
                            // interval string.
                            var interval = if (timeInterval.from == timeInterval.to) {
                                timeInterval.to.formatTime()
                            } else {
                                actions.context.getString(
                                    R.string.orders_delivery_interval,
                                    timeInterval.from.formatTime(),
                                    timeInterval.to.formatTime(),
                                )
                            }
                            if (date != null) {
                                // The today wording is used only when the date is today and
                                // carrier.id equals 1. Any other dated case prefixes the formatted
                                // date and a comma to the interval.
                                interval = if (date.isToday() && isDefaultCarrier) {
                                    actions.context.getString(R.string.orders_delivery_date_today, interval)
                                } else {
                                    "${date.formatDate()}, $interval"
                                }
                            }
                            interval
                        } else if (date != null) {
                            formatStatus(DateTime(date.year, date.monthValue, date.dayOfMonth, 0, 0), order)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                deliveryDate.text = deliveryStatus

                // Branch order decides the message. Available delivery takes precedence over the
                // courier and pickup texts, and courier branches are checked before pickup ones.
                val message: SpannableString? = when {
                    order.isCourier && order.isDeliveryAvailable -> {
                        // A missing tracking number becomes an empty string before highlighting.
                        val trackingNumber = courierDetails?.trackingNumber.orEmpty()

                        buildHighlightedText(carrier, trackingNumber)
                    }

                    order.isPickup && order.isDeliveryAvailable -> {
                        val trackingNumber = pickupDetails?.trackingNumber.orEmpty()
                        buildHighlightedText(carrier, trackingNumber)
                    }

                    order.isCourier -> if (courierDetails != null) {
                        // The courier message defaults to the pending text. It is replaced only
                        // while the status is DELIVERING and both the courier name and phone are
                        // non-empty. The phone inside the assigned text is then highlighted, and
                        // tapping it passes the span's argument to onTextClick.
                        var pending = SpannableString(actions.context.getString(R.string.order_status_delivery_pending))
                        val courierInformation = courierDetails.courierInformation
                        val phone = courierInformation?.phone
                        when (statusCode) {
                            OrderStatusCode.DELIVERING -> {
                                val name = courierInformation?.name
                                if (!name.isNullOrEmpty() && !phone.isNullOrEmpty()) {
                                    val assigned = actions.context.getString(
                                        R.string.orders_delivery_assigned,
                                        courierInformation?.name,
                                        phone,
                                    )
                                    pending = highlightMatches(assigned, phone) { actions.onTextClick?.invoke(it) }
                                }
                            }

                            else -> Unit
                        }
                        pending
                    } else {
                        null
                    }

                    order.isPickup && pickupDetails != null -> { // isPickup: the built property
                        val address = pickupDetails.terminal.address.fullAddress
                        // The full address is both the text and the match, so the whole address is
                        // tappable. Tapping it calls onResize with the order id and terminal id.
                        highlightMatches(address, address.toString()) {
                            onResize?.invoke(order.id, pickupDetails.terminal.id)
                        }
                    }

                    else -> null
                }

                // Null clears any message left from an earlier bind.
                deliveryInfo.text = message

                productList.setProductImages(order.products)

                // The product list sits 10 dp below when isAwaitingPayment is true, otherwise 14
                // dp.
                val space = if (OrderMessageFormatter.isAwaitingPayment(order)) 10 else 14

                productList.setTopMarginDp(space)
            }
        }
    }
}
