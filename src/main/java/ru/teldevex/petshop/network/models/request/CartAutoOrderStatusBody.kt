/*
 * Parcelable JSON request body carrying one required status value of type AutoOrderStatusType that
 * must not be null.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType

@JsonClass(generateAdapter = true)
@Parcelize
data class CartAutoOrderStatusBody(
    val status: AutoOrderStatusType,
) : Parcelable
