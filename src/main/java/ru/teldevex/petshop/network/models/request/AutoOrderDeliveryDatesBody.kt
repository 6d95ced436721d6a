/*
 * Parcelable JSON request body holding an optional list of FrequencyBody entries under frequency.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AutoOrderDeliveryDatesBody(
    val frequency: List<FrequencyBody>?,
) : Parcelable
