/*
 * Converts a domain ProfileInfo into a ProfileResponse and passes it to the profile repository to
 * be saved.
 */
package app.domain.profile

import app.profile3.ProfileInfoRepository
import ru.teldevex.petshop.domain.profile.models.CardInfo
import ru.teldevex.petshop.domain.profile.models.ProfileInfo
import ru.teldevex.petshop.network.models.response.CardInfoResponse
import ru.teldevex.petshop.network.models.response.ProfileResponse

class SaveProfileUseCase(private val profileRepository: ProfileInfoRepository) {

    suspend fun saveProfile(profileInfo: ProfileInfo) {
        // A missing phone is sent as an empty string, not null.
        val phone: String = profileInfo.phone.orEmpty()
        val cardInfo: CardInfo? = profileInfo.cardInfo
        // A CardInfoResponse is built only if the profile has a card. A null card number becomes
        // an empty string and null bonuses become 0, while savedUp passes through unchanged.
        val cardInfoResponse: CardInfoResponse? = if (cardInfo != null) {
            val cardNumber = cardInfo.cardNumber ?: ""
            val bonuses = cardInfo.bonuses ?: 0
            val cardInfoResponse = CardInfoResponse(bonuses, cardNumber, cardInfo.savedUp)
            cardInfoResponse
        } else null
        val response = ProfileResponse(
            profileInfo.name,
            profileInfo.lastName,
            phone,
            profileInfo.email,
            cardInfoResponse
        )
        profileRepository.saveProfile(response)
    }
}
