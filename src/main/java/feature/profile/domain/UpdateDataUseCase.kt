package feature.profile.domain

import app.profile3.ProfileRepository

/**
 * Only exposes profileRepository for UpdateDataSuspendLambda; it declares no operations.
 */
class UpdateDataUseCase(
    val profileRepository: ProfileRepository
) {

}
