/*
 * Request payload carrying a single required integer orderId, serializable by Moshi and
 * parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RegisterPurchaseBody(
    val orderId: Int,
) : Parcelable
