package app.profile3

import ru.teldevex.petshop.network.models.request.NamesBody

/**
 * The names call of [repository] for a given token (ProfileRepository.execute hands it the user's).
 */
class UpdateDataCoroutine(
    private val repository: ProfileRepository,
    private val body: NamesBody,
) : suspend (String) -> Unit {

    override suspend fun invoke(userUuid: String) {
        repository.updateData(userUuid, body)
    }
}
