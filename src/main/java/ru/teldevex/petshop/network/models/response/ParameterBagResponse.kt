/*
 * Link parameters with all three fields optional, handled by ParameterBagResponseJsonAdapter; no
 * Parcelable support.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.LinkType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParameterBagResponse(
        val linkType: LinkType?,
        val productCrmId: Int?,
        val brandName: String?,
)
