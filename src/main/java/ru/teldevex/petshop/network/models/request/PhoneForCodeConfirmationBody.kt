/*
 * Wraps the single required phone string that Moshi serializes as JSON.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneForCodeConfirmationBody(
    val phone: String,
)
