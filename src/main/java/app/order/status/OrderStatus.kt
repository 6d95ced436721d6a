/*
 * Fixed set of order statuses the UI can show, each pairing a string resource for its label with a
 * drawable for its icon. showStatus reads both resources to draw a chip. No OrderStatusCode maps
 * to AUTO_ORDER in OrderStatusHelper, so toOrderStatus never returns it.
 */
package app.order.status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.teldevex.petshop.R

enum class OrderStatus(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int){
    CREATED(R.string.orders_history_status_created, R.drawable.ic_clock_main_24px),
    WAITING_PAYMENT(R.string.orders_history_status_waiting_for_payment, R.drawable.ic_card_main_24px),
    COLLECTING(R.string.orders_history_status_collecting, R.drawable.ic_bag_main_24px),
    DELIVERING(R.string.orders_history_status_delivering, R.drawable.ic_dostavka_main_24px),
    PICKUP_READY(R.string.orders_history_status_pickup_ready, R.drawable.ic_mark_main_24px),
    /**
     * Unlike the other labels, this one uses the shared just_auto_order string, not an
     * orders_history_status string.
     */
    AUTO_ORDER(R.string.just_auto_order, R.drawable.ic_robot_main_24px),
    COMPLETED(R.string.orders_history_status_completed, R.drawable.ic_complitedg_main_24px),
    CANCELED(R.string.orders_history_status_canceled, R.drawable.ic_error_red),
    PLANNED(R.string.orders_history_status_planned, R.drawable.ic_planes_main_24px)
}
