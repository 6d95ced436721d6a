/*
 * Holds the fields of an order request body. The four ids deliveryId, recipientId,
 * notificationTypeId and paymentTypeId are required, and every other field may be null. Moshi
 * serializes it through its adapter, and @Parcelize makes it Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.response.FrequencyResponse

@JsonClass(generateAdapter = true)
@Parcelize
data class OrderCreateBody(
    val deliveryDate: String?,
    val deliveryDatesInterval: List<String>?,
    val needChange: Boolean?,
    val frequency: List<FrequencyResponse>?,
    val timeIntervalId: Int?,
    val deliveryId: Int,
    val recipientId: Int,
    val addressId: Int?,
    val notificationTypeId: Int,
    val paymentTypeId: Int,
    val pickupTerminalId: Int?,
    val comment: String?,
    val contactLessDelivery: Boolean?,
) : Parcelable
