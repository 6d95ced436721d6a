package feature.profile.domain

import app.profile3.ProfileRepository
import ru.teldevex.petshop.network.models.type.CommunicationType

/**
 * Only exposes profileRepository for UpdateCommunicationSuspendLambda; it declares no operations.
 */
class UpdateCommunicationUseCase(
    val profileRepository: ProfileRepository
) {

    /** Asks to change the phone or e-mail to [name]; answers the lifetime (s) of the code the server sent (UpdateCommunicationSuspendLambda holds the call). */
    suspend operator fun invoke(name: String, communicationType: CommunicationType) = UpdateCommunicationSuspendLambda(this, name, communicationType).invokeSuspend()
}
