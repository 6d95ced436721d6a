/*
 * A single property value referenced by its integer id; Moshi serializes it and it is parcelable
 * as an element of ProductPropertyListBody.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductPropertyValueBody(
    val id: Int
) : Parcelable
