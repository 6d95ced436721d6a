/*
 * Holds a delivery date string and a modification flag, both non-null, decoded from JSON and
 * passed between components as a Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class DateFrequencyResponse(
    val deliveryDate: String,
    val modification: Boolean
) : Parcelable
