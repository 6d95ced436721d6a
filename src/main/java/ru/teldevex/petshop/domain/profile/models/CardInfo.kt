/*
 * Carries a card's number, bonus and saved-up counts and status; every field may be null.
 */
package ru.teldevex.petshop.domain.profile.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardInfo(
    val cardNumber: String?,
    val bonuses: Int?,
    val savedUp: Int?,
    val cardStatus: String?
) {
    companion object{
        val EMPTY = CardInfo("123456823232", 12450, null, null)
    }
}
