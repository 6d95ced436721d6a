/*
 * Holds an express-delivery address's numeric id, its uuid string and its short address text.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpressAddressResponse(
        val id: Int,
        val uuid: String,
        val shortAddress: String
)
