/*
 * Loads the recipients from the repository and maps each with toRecipient, keeping the
 * repository's order and count.
 */
package app.domain.profile

import app.profile3.ProfileInfoRepository
import mapper.toRecipient
import app.profile.ProfileRecipient as Recipient

class GetProfileRecipientsUseCase(private val profileRepository: ProfileInfoRepository) {

    suspend operator fun invoke(): List<Recipient> =
        profileRepository.getRecipients().map { it.toRecipient() }
}
