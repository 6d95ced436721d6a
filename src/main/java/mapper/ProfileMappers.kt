/*
 * Maps a server profile response to ProfileInfo, copying names and contacts as they are; the card
 * info stays null when the response has no card.
 */
package mapper

import ru.teldevex.petshop.domain.profile.models.CardInfo
import ru.teldevex.petshop.domain.profile.models.ProfileInfo
import ru.teldevex.petshop.network.models.response.ProfileResponse

@Suppress("NOTHING_TO_INLINE")
internal inline fun ProfileResponse.toProfileInfo() = ProfileInfo(
    name = name,
    lastName = lastName,
    phone = phone,
    email = email,
    cardInfo = cardInfo?.let {
        // Copying CardInfo.EMPTY leaves its other fields at their empty values, so only bonuses,
        // card number and saved-up amount come from the response.
        CardInfo.EMPTY.copy(
            bonuses = it.bonuses,
            cardNumber = it.cardNumber,
            savedUp = it.savedUp,
        )
    }
)
