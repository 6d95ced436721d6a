/*
 * Loads the categories by having profileRepository execute a GetCategoriesCoroutine. It then maps
 * each response item with toCategory into a CategoriesList.
 */
package feature.profile.domain

import app.catalog.model.CategoryInfo
import app.profile3.GetCategoriesCoroutine
import app.profile3.ProfileRepository
import mapper.toCategory
import ru.teldevex.petshop.network.models.response.CategoriesResponse

class GetCategoriesUseCase(
    val profileRepository: ProfileRepository
) {

    suspend operator fun invoke(): CategoriesList {
        val response: CategoriesResponse = profileRepository.execute(GetCategoriesCoroutine(repository = profileRepository))
        // map keeps the server's order, and an empty response gives an empty list.
        return response.categories.map { category ->  category.toCategory() }
    }

}

/** The shop's categories (GetCategoriesUseCase's result). */
typealias CategoriesList = List<CategoryInfo>
