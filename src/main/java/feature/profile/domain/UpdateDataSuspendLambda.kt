/*
 * Sends the first and last name as a NamesBody inside an UpdateDataCoroutine, executed by the use
 * case's profileRepository; the response is discarded.
 */
package feature.profile.domain

import app.profile3.UpdateDataCoroutine
import ru.teldevex.petshop.network.models.request.NamesBody

class UpdateDataSuspendLambda(
    val useCase: UpdateDataUseCase,
    val firstName: String,
    val lastName: String,
) {

    suspend fun invokeSuspend() {
        useCase.profileRepository.execute(
            UpdateDataCoroutine(
                repository = useCase.profileRepository,
                body = NamesBody(firstName, lastName),
            ),
        )
    }
}
