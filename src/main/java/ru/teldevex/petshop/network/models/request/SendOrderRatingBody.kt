/*
 * Order rating payload with a required integer rating, an optional comment and an optional list of
 * reason tags; it is Parcelable and mapped by Moshi.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.OrderRatingReasonType
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class SendOrderRatingBody(
    val rating: Int,
    val comment: String?,
    val reasonTags: List<OrderRatingReasonType>?
) : Parcelable
