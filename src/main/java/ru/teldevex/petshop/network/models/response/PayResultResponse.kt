/*
 * Holds a payment result: a required result type and an optional order, which can be written to
 * JSON or to an Android parcel.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.PayResultType

@Parcelize
@JsonClass(generateAdapter = true)
data class PayResultResponse(
    val resultType: PayResultType,
    val order: OrderPayResultResponse?
) : Parcelable
