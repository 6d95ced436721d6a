package app.domain.profile

import app.profile3.ProfileInfoRepository
import mapper.toProfileInfo
import ru.teldevex.petshop.domain.profile.models.ProfileInfo

/**
 * Use-case для получения сохранённой информации о профиле пользователя.
 */
class GetSavedProfileInfoUseCase(private val profileRepository: ProfileInfoRepository) {

    /**
     * Returns null when no profile has been saved; no network call is made here.
     */
    suspend operator fun invoke(): ProfileInfo? =
        profileRepository.getSavedProfile()?.toProfileInfo()
}
