/*
 * Holds one time range as from and to strings, with an id that may be null; it is Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TimeIntervalResponse(
    val id: Int?,
    val from: String,
    val to: String
): Parcelable
