package search3

import app.catalog.data.CatalogRepository
import app.catalog.model.ProductSorting

class SearchSortingUseCase(private val catalogRepository: CatalogRepository) {

    /**
     * The sorting options come from the category listing of the given category (null: the top-level
     * one), not from a dedicated endpoint.
     */
    suspend fun getSearchSortings(categoryId: Int?): List<ProductSorting> {
        val sortingRows =
            catalogRepository.getCategoriesByParentCategory(parentCategoryId = categoryId).orderingList

        // An empty or missing ordering list throws IllegalStateException instead of returning an
        // empty list.
        check(value = !sortingRows.isNullOrEmpty()) { "Search sorting are empty" }

        return sortingRows.map { sorting -> ProductSorting(sorting.id, sorting.name) }
    }
}
