/*
 * Groups a property id with its list of value bodies; Moshi serializes it and Parcelize makes it
 * parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductPropertyListBody(
    val id: Int,
    val values: List<ProductPropertyValueBody>,
) : Parcelable
