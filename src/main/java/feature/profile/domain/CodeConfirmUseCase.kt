package feature.profile.domain

import app.profile3.ProfileRepository

/**
 * Only exposes profileRepository for CodeConfirmSuspendLambda; it declares no operations.
 */
class CodeConfirmUseCase(
    val profileRepository: ProfileRepository
) {

}
