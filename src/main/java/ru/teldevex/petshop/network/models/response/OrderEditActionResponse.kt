/*
 * Holds one order edit action: the action kind, the field it targets and optional payment items,
 * each nullable, and parcelable for passing between Android components.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.OrderActionFieldType
import ru.teldevex.petshop.network.models.type.OrderEditActionType

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderEditActionResponse(
        val action: OrderEditActionType?,
        val field: OrderActionFieldType?,
        val items: List<PaymentResponse>?,
) : Parcelable
