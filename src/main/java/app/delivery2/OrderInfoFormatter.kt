package app.delivery2

import android.content.Context
import android.graphics.drawable.Drawable
import app.ui.util.DateFormatter
import checkout.model.Order
import checkout.model.OrderStatus
import ru.teldevex.petshop.network.models.response.WorkingDayResponse
import ru.teldevex.petshop.network.models.type.OrderStatusCode

/**
 * The texts and taps of the order details' delivery block (OrderDeliveryView): the pickup point's metro and hours, the
 * carrier's line, and the courier's links, whose taps go to [courierAction] / [pickupAction].
 */
class OrderInfoFormatter(val context: Context) {

    /** The courier's links: the carrier's url (null for the courier's phone) and the tapped text. */
    var courierAction: ((url: String?, text: String) -> Unit)? = null

    /** The pickup point's details: carrier id and pickup point id. */
    var pickupAction: ((carrierId: Int, pickupId: Int) -> Unit)? = null

    /** The block's layouts: a pickup point, a courier delivery, or a completed courier order's title only. */
    enum class DisplayMode { PICKUP, COURIER, SHORT }

    /** The pickup point's metro station, its line colour parsed. */
    class MetroItem(val name: String, val color: Int)

    /** The courier block's description under the status: the code has no text for a status, so none. */
    fun comment(orderStatus: OrderStatus): String? = null

    /** The courier block's picture for a status: the code has no art for a status, so none. */
    fun image(code: OrderStatusCode?): Drawable? = null

    /** The pickup point's metro, or null without one (or with a colour that does not parse). */
    fun metroItem(order: Order): MetroItem? = order.delivery.typePickup?.terminal?.metro?.let { metro ->
        DateFormatter.parseColor(metro.color)?.let { MetroItem(metro.name, it) }
    }

    /** One line a day ("Пн: 09:00–21:00"; days are zero-based from Monday), or null with no hours. */
    fun workingDays(days: List<WorkingDayResponse>): String? {
        val names = DateFormatter.getWeekDayNames()
        return days.joinToString("\n") { day ->
            "${names[day.day]}: " + day.hours.joinToString(", ") { "${it.open}–${it.close}" }
        }.takeIf { it.isNotEmpty() }
    }

    fun onPhoneClicked(number: String) {
        courierAction?.invoke(null, number)
    }

    /** The pickup point's info link opens the point's details. */
    fun onDescriptionClicked(order: Order) {
        order.delivery.typePickup?.terminal?.let { pickupAction?.invoke(order.delivery.carrier.id, it.id) }
    }

    /** The tracking number's tap opens the carrier's url. */
    fun onTrackingNumberClicked(order: Order, number: String) {
        courierAction?.invoke(order.delivery.carrier.url, number)
    }

    /** A courier order without courier details shows its carrier's title. */
    fun carrierDescription(code: OrderStatusCode?, carrierTitle: String?): String? = carrierTitle

    companion object {
        fun hasCourierDetails(order: Order): Boolean = order.delivery.typeCourier != null

        fun statusTitle(order: Order): String? = order.orderStatus.name
    }
}
