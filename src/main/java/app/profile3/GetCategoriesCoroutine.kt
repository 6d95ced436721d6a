package app.profile3

import ru.teldevex.petshop.network.models.response.CategoriesResponse

/**
 * The profile's categories call of [repository] for a given token (ProfileRepository.execute hands it the user's).
 */
class GetCategoriesCoroutine(
    private val repository: ProfileRepository,
) : suspend (String) -> CategoriesResponse {

    override suspend fun invoke(userUuid: String): CategoriesResponse = repository.getCategories(userUuid)
}
