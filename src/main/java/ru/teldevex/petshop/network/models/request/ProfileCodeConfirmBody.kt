/*
 * Request payload pairing a CommunicationType with a code string; Moshi serializes it and Android
 * can parcel it.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.CommunicationType

@JsonClass(generateAdapter = true)
@Parcelize
data class ProfileCodeConfirmBody(
    val communicationType: CommunicationType,
    val code: String,
) : Parcelable
