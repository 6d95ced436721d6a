/*
 * Request payload pairing a string value with a CommunicationType; Moshi serializes it and Android
 * can parcel it.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.CommunicationType

@JsonClass(generateAdapter = true)
@Parcelize
data class ProfileCommunicationBody(
    val value: String,
    val communicationType: CommunicationType,
) : Parcelable
