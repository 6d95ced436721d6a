package app.pickup.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The pickup point a pickup sheet opens on: the carrier and the point's id (the slider's and the catalog's address
 * click pass them in this order). Written for P18 from its callers.
 */
@Parcelize
data class PickupArgs(
    val carrierId: Int,
    val id: Int,
) : Parcelable
