/*
 * Phone number and a code, serialized to JSON by a Moshi-generated adapter; unlike the other
 * bodies it is not Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneWithCodeBody(val phone: String, val code: String)
