package feature.profile.domain

import app.profile3.ProfileRepository

/**
 * Only exposes profileRepository for UpdateCommunicationSuspendLambda; it declares no operations.
 */
class UpdateCommunicationUseCase(
    val profileRepository: ProfileRepository
) {

}
