/*
 * Describes one payment option; every field is nullable, so the JSON may leave any of them out,
 * and it can travel in a parcel.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PaymentResponse(
    val id: Int?,
    val code: String?,
    val title: String?,
    val icon: String?,
    val priority: Int?,
    val systems: List<PaymentTypeSystemsResponse>?,
    val onlinePaid: Boolean?
) : Parcelable
