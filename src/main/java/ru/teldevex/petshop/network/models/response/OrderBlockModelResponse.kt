/*
 * Holds order settings that a generated Moshi adapter reads from JSON: delivery and payment ids,
 * dates kept as raw strings, and two nullable flags. It is parcelable for Android bundles.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderBlockModelResponse(val deliveryId: Int?,
                                   val dates: List<String>?,
                                   val paymentTypeId: Int?,
                                   val contactlessDelivery: Boolean?,
                                   val autoOrder: Boolean?
) : Parcelable
