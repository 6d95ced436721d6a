package feature.profile.domain

import app.profile3.ProfileRepository
import ru.teldevex.petshop.network.models.type.CommunicationType

/**
 * Only exposes profileRepository for CodeConfirmSuspendLambda; it declares no operations.
 */
class CodeConfirmUseCase(
    val profileRepository: ProfileRepository
) {

    /** Confirms the phone or e-mail change with [code] (CodeConfirmSuspendLambda holds the call). */
    suspend operator fun invoke(communicationType: CommunicationType, code: String) = CodeConfirmSuspendLambda(this, communicationType, code).invokeSuspend()
}
