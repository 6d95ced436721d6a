package app.pickup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A pickup point to show: the carrier and the point's id (the catalog's order slide passes them). Written for P7 from its caller. */
@Parcelize
data class PickupArgs(val carrierId: Int, val addressId: Int) : Parcelable
