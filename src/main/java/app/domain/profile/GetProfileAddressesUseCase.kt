/*
 * Loads the profile addresses from the repository and maps each with toProfileAddress, keeping the
 * repository's order and count.
 */
package app.domain.profile

import app.profile3.ProfileInfoRepository
import app.profile.ProfileAddress
import mapper.toProfileAddress

class GetProfileAddressesUseCase(private val profileRepository: ProfileInfoRepository) {

    suspend operator fun invoke(): List<ProfileAddress> =
        profileRepository.getProfileAddresses().map { it.toProfileAddress() }
}
