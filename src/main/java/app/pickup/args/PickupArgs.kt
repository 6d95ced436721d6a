package app.pickup.args

import android.os.Parcelable
import app.pickup4.OrderPickupInfo
import kotlinx.parcelize.Parcelize

/**
 * The pickup sheet's arguments (the view model's navigation.PickupArgs): the point to show, or the
 * order and delivery ids to load it by. Written from its callers.
 */
@Parcelize
data class PickupArgs(val orderPickupInfo: OrderPickupInfo?, val orderId: Int? = null, val deliveryId: Int? = null) : Parcelable
