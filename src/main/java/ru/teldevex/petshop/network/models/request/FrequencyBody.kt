/*
 * Holds a required string type and an integer value, serialisable by Moshi and Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FrequencyBody(val type: String, val value: Int) : Parcelable
