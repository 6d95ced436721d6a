package app.profile3

import ru.teldevex.petshop.network.models.request.ProfileCommunicationBody
import ru.teldevex.petshop.network.models.response.ProfileCommunicationResponse

/**
 * The phone / e-mail change call of [repository] for a given token (ProfileRepository.execute hands it the user's; declared nowhere, as UpdateDataCoroutine).
 */
class UpdateCommunicationCoroutine(
    private val repository: ProfileRepository,
    private val body: ProfileCommunicationBody,
) : suspend (String) -> ProfileCommunicationResponse {

    override suspend fun invoke(userUuid: String): ProfileCommunicationResponse = repository.updateCommunication(userUuid, body)
}
