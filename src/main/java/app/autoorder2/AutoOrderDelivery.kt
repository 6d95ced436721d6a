/*
 * Parcelable delivery part of an automatic order; the date may be null.
 */
package app.autoorder2

import android.os.Parcelable
import dates.DeliveryDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoOrderDelivery(
    val deliveryDate: DeliveryDate?
) : Parcelable
