/*
 * Holds a courier's optional name and phone number, decoded from JSON and passed between
 * components as a Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class CourierInformationResponse(
    val name: String?,
    val phone: String?
) : Parcelable
