/*
 * Holds name, last name, phone, email and card details, each nullable.
 */
package ru.teldevex.petshop.domain.profile.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileInfo(
    val name: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
    val cardInfo: CardInfo?
)
