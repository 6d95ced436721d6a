/*
 * Holds frequency entries plus an optional first order date; Moshi converts it to JSON, and
 * Parcelize makes it Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class SchedulePreviouslyBody(
    val frequency: List<FrequencyResponse>,
    val firstOrderDate: String?
) : Parcelable
