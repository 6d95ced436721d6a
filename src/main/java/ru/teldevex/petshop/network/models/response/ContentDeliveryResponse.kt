/*
 * Holds one optional text field that is decoded from JSON and can be passed between Android
 * components as a Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ContentDeliveryResponse(
    val content: String?
) : Parcelable
