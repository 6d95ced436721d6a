package feature.profile.domain

import app.profile3.ProfileRepository

/**
 * Sends the user's first and last name to the server (UpdateDataSuspendLambda holds the call).
 */
class UpdateDataUseCase(
    val profileRepository: ProfileRepository
) {

    suspend operator fun invoke(firstName: String, lastName: String) = UpdateDataSuspendLambda(this, firstName, lastName).invokeSuspend()
}
