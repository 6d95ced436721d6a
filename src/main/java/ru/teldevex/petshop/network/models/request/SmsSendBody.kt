/*
 * Request body holding one phone number, serialised to JSON by a Moshi-generated adapter and
 * Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class SmsSendBody(
    val phone: String
) : Parcelable
