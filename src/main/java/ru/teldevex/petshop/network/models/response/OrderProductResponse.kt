/*
 * Holds one order product entry that its Moshi adapter can parse and that @Parcelize makes
 * Parcelable; oldPrice is the only nullable field.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class OrderProductResponse(
    val id: Int,
    val image: String,
    val quantity: String,
    val price: Int,
    val oldPrice: Int?,
    val brandName: String,
    val variantTitle: String,
    val bonuses: Int,
    val title: String,
    val hasFavorites: Boolean
) : Parcelable
