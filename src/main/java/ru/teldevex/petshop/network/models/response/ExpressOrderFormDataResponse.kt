/*
 * Carries the express order form's data as read by Moshi; Parcelize supplies the Parcelable
 * implementation from these constructor properties.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.ResultExpressType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class ExpressOrderFormDataResponse(
        val resultType: ResultExpressType,
        val address: ProfileAddressResponse,
        val deliveryDates: List<DeliveryDateScenarioResponse>?,
        val paymentTypes: List<PaymentResponse>,
        val cartItems: List<CartItemResponse>,
        val notificationTypes: List<NotificationTypeScenarioResponse>,
        val delivery: DeliveryScenarioResponse
): Parcelable
