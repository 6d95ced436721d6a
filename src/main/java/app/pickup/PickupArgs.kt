package app.pickup

import android.os.Parcelable
import app.pickup4.OrderPickupInfo
import kotlinx.parcelize.Parcelize

/**
 * A pickup point to show: the carrier and the point's id (the catalog's order slide passes them), or the point itself
 * or the order and delivery to load it by (the pickup sheet's view model reads these; the stores list passes the store).
 * Written from its caller; the sheet's and its view model's PickupArgs (app.pickup.args / navigation, declared
 * nowhere) joined into it; the view model's orderId/deliveryId are the callers' carrierId/addressId.
 */
@Parcelize
data class PickupArgs(
    val carrierId: Int? = null,
    val addressId: Int? = null,
    val orderPickupInfo: OrderPickupInfo? = null,
) : Parcelable {
    /** The view model's names for the two ids its load passes on: the carrier and the point. */
    val orderId: Int? get() = carrierId
    val deliveryId: Int? get() = addressId
}
