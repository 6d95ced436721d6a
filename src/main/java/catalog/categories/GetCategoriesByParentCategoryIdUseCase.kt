/*
 * Loads the child categories of a parent category for a city and flattens them into one list for
 * display. Each category becomes a Title item followed by its subcategories as Subcategory items,
 * in repository order. Each subcategory takes its parent's color and a span worked out from its
 * card size type.
 */
package catalog.categories

import app.catalog.data.CatalogRepository
import catalog.item.CatalogItem
import ru.teldevex.petshop.network.models.type.CategoryCardSizeType

class GetCategoriesByParentCategoryIdUseCase(
    private val catalogRepository: CatalogRepository,
) {

    suspend fun execute(categoryId: Int, cityId: Int): List<CatalogItem> {
        val categories = catalogRepository.getCategoriesByParentCategory(categoryId, cityId)

        // An empty result is not returned as an empty list but raised as IllegalStateException, so
        // callers must handle the failure.
        if (categories.isEmpty()) {
            throw IllegalStateException("Category list cannot be empty")
        }

        // For categories A with subcategories a1 and a2, and B with b1, the result is Title A, a1,
        // a2, Title B, b1.
        return buildList {
            for (category in categories) {
                add(
                    CatalogItem.Title(
                        titleId = category.id,
                        titleOrderingId = category.defaultOrderingId,
                        titleName = category.name,
                    )
                )
                // A category with no subcategories still adds its Title, followed by nothing.
                addAll(
                    category.subcategories
                        .map { subcategory ->
                            CatalogItem.Subcategory(
                                subcategoryId = subcategory.id,
                                defaultOrderingId = subcategory.defaultOrderingId,
                                span = mapCardSize(subcategory.cardType),
                                name = subcategory.name,
                                color = category.color,
                                image = subcategory.image
                            )
                        }
                )
            }
        }
    }

    // Maps the card size type to its 1-based position; a missing type counts as the first one.
    private fun mapCardSize(type: CategoryCardSizeType?): Int =
        when (type?.ordinal) {
            null, 0 -> 1
            // For example, a type at ordinal 1 gives a span of 2.
            1 -> 2
            // Any ordinal above 2 falls through to the else branch and throws.
            2 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
}
