package app.profile3

import ru.teldevex.petshop.network.models.request.ProfileCodeConfirmBody

/**
 * The phone / e-mail change's confirm call of [repository] for a given token (ProfileRepository.execute hands it the user's; declared nowhere, as UpdateDataCoroutine).
 */
class SendCodeConfirmCoroutine(
    private val repository: ProfileRepository,
    private val body: ProfileCodeConfirmBody,
) : suspend (String) -> Unit {

    override suspend fun invoke(userUuid: String) {
        repository.sendCodeConfirm(userUuid, body)
    }
}
