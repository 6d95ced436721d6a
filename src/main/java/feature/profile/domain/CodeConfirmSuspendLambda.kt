/*
 * Sends the confirmation code. It builds a ProfileCodeConfirmBody from the stored type and code,
 * wraps it in a SendCodeConfirmCoroutine, and has the use case's profileRepository execute it; the
 * result is discarded.
 */
package feature.profile.domain

import app.profile3.SendCodeConfirmCoroutine
import ru.teldevex.petshop.network.models.request.ProfileCodeConfirmBody
import ru.teldevex.petshop.network.models.type.CommunicationType

class CodeConfirmSuspendLambda(
    val useCase: CodeConfirmUseCase,
    val communicationType: CommunicationType,
    val code: String,
) {

    suspend fun invokeSuspend() {
        useCase.profileRepository.execute(
            SendCodeConfirmCoroutine(
                repository = useCase.profileRepository,
                body = ProfileCodeConfirmBody(communicationType = communicationType, code = code),
            ),
        )
    }
}
