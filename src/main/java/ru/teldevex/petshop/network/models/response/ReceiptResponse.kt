/*
 * Two integer prices of a receipt, preliminary and total, decoded by Moshi and Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ReceiptResponse(
    val preliminaryPrice: Int,
    val totalPrice: Int,
) : Parcelable
