package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Delivery details for auto order.
 *
 * @property deliveryDate Delivery date.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AutoOrderDeliveryResponse(

        val deliveryDate: String?

) : Parcelable
