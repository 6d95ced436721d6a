/*
 * JSON request body holding a required uuid string and four optional strings: comment, floor,
 * entrance and intercom.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddAddressBody(
    val uuid: String,
    val comment: String?,
    val floor: String?,
    val entrance: String?,
    val intercom: String?,
)
