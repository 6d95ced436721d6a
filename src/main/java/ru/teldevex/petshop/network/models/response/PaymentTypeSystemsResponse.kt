/*
 * Pairs a required numeric id with a required icon string for one payment system.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PaymentTypeSystemsResponse(
    val id: Int,
    val icon: String
) : Parcelable
