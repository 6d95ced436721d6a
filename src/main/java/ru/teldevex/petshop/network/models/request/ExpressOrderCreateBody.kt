/*
 * Carries nullable ids and a comment for an express-order request, which Moshi serialises and
 * which can be passed as a Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ExpressOrderCreateBody(
    val recipientId: Int?,
    val timeIntervalId: Int?,
    val paymentTypeId: Int?,
    val notificationMethodId: Int?,
    val comment: String?,
) : Parcelable
