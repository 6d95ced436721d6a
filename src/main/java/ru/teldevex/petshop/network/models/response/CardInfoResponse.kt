/*
 * Card data: bonuses and cardNumber are required, savedUp may be null, and it is Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CardInfoResponse(
    val bonuses: Int,
    val cardNumber: String,
    val savedUp: Int?
) : Parcelable
