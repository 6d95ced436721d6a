/*
 * Requests a change of contact. It wraps name and type in a ProfileCommunicationBody inside an
 * UpdateCommunicationCoroutine and has the use case's profileRepository execute it.
 */
package feature.profile.domain

import app.profile3.UpdateCommunicationCoroutine
import ru.teldevex.petshop.network.models.request.ProfileCommunicationBody
import ru.teldevex.petshop.network.models.response.ProfileCommunicationResponse
import ru.teldevex.petshop.network.models.type.CommunicationType

class UpdateCommunicationSuspendLambda(
    val useCase: UpdateCommunicationUseCase,
    val name: String,
    val communicationType: CommunicationType,
) {

    suspend fun invokeSuspend(): Int {
        val result: ProfileCommunicationResponse = useCase.profileRepository.execute(
            UpdateCommunicationCoroutine(
                repository = useCase.profileRepository,
                body = ProfileCommunicationBody(name, communicationType),
            ),
        )

        // Only lifetime is returned; the rest of the response is dropped.
        return result.lifetime
    }
}
