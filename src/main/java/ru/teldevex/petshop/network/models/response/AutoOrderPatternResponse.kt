/*
 * Holds one auto-order pattern with its frequency, status and orders; address, savedAmount and
 * informer may be null. Moshi reads it from JSON, and it can be written to a Parcel.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.AutoOrderStatus

@JsonClass(generateAdapter = true)
@Parcelize
data class AutoOrderPatternResponse(
	val id: Int,
	val title: String,
	val frequency: List<FrequencyResponse>,
	val status: AutoOrderStatus,
	val address: String?,
	val savedAmount: Int?,
	val informer: InformerResponse?,
	val orders: List<AutoOrderResponse>
) : Parcelable
