/*
 * Fetches the profile from the repository, saves that raw result back through the repository
 * before mapping it, and returns the mapped ProfileInfo.
 */
package app.domain.profile

import app.profile3.ProfileInfoRepository
import mapper.toProfileInfo
import ru.teldevex.petshop.domain.profile.models.ProfileInfo

/**
 * Use-case для fetch информации о профиле.
 */
class FetchProfileInfoUseCase(
    private val repository: ProfileInfoRepository
) {

    suspend operator fun invoke(): ProfileInfo {
        val profile = repository.getProfileInfo()
        repository.saveProfile(profile)
        return profile.toProfileInfo()
    }
}
