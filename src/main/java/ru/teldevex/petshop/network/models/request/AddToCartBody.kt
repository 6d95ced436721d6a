/*
 * Parcelable JSON request body pairing an integer productId with an integer count.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AddToCartBody(
    val productId: Int,
    val count: Int,
) : Parcelable
