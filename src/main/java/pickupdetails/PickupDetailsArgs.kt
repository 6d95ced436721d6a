package pickupdetails

import android.os.Parcelable
import app.pickup4.OrderPickupInfo
import kotlinx.parcelize.Parcelize

/** What the pickup details sheet shows: the pickup point (null when it is not in the caller's list) and what kind of point it is. Written from its caller (the stores list). */
@Parcelize
data class PickupDetailsArgs(val pickup: OrderPickupInfo?, val type: PickupDetailsType) : Parcelable

/** The kind of pickup point the details sheet shows; the stores list opens the shop's own stores. */
enum class PickupDetailsType { SHOP }
