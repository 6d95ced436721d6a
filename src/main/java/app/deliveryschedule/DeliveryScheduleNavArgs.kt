/*
 * Parcelable args for the delivery schedule sheet: an auto-order pattern and a previous title.
 */
package app.deliveryschedule

import android.os.Parcelable
import app.autoorder2.AutoOrderPattern
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryScheduleNavArgs(
    val autoOrderPattern: AutoOrderPattern?,
    val previousTitle: String?,
) : Parcelable
