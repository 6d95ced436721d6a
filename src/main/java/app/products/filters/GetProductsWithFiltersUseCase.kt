/*
 * Fetches the first page of products for a category, brand, name and filter selection, and returns
 * only the total count of matches. The request goes to the authorized or unauthorized catalog
 * endpoint depending on whether the user is signed in; all other arguments are identical. The
 * response is mapped through ProductMappers before the count is read.
 */
package app.products.filters

import app.catalog.data.CatalogRepository
import app.catalog.model.ProductFilter
import app.domain.profile.IsUserAuthorizedInteractor
import app.mapping.ProductMappers
import calendar.filterSelected
import calendar.toRequestBody
import app.di.graph.CartRepository
import java.io.IOException
import ru.teldevex.petshop.network.models.request.ProductsRequestBody
import ru.teldevex.petshop.network.models.response.ProductsListResponse

internal class GetProductsWithFiltersUseCase(
    private val catalogRepository: CatalogRepository,
    private val filteredProductsCacheRepository: CartRepository,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
) {

    /**
     * Returns the total count, or 0 when an IOException is thrown; any other exception reaches the
     * caller.
     */
    suspend operator fun invoke(
        categoryId: Int?,
        groupCategoryId: Int,
        brandId: Int?,
        productFilter: ProductFilter?,
        sortingCode: String?,
        productName: String?,
    ): Int {
        return try {
            // This is null when no filter is given, or when either conversion step yields null.
            val filterBody: ProductsRequestBody? = productFilter?.filterSelected()?.toRequestBody()

            // Only the first page of 20 products is requested; the total count comes from the response
            val result: ProductsListResponse = if (isUserAuthorizedInteractor()) {
                catalogRepository.getProductsWithAuthToken(
                    categoryId = categoryId,
                    groupCategoryId = groupCategoryId,
                    sortingCode = sortingCode,
                    page = 1,
                    pageSize = 20,
                    brandId = brandId,
                    productName = productName,
                    filterBody = filterBody,
                )
            } else {
                catalogRepository.getProductsWithoutAuthToken(
                    categoryId = categoryId,
                    groupCategoryId = groupCategoryId,
                    sortingCode = sortingCode,
                    page = 1,
                    pageSize = 20,
                    brandId = brandId,
                    productName = productName,
                    filterBody = filterBody,
                )
            }

            // The count is read after mapping to the products list model, not directly from the
            // raw response.
            with(ProductMappers) { result.toProductsListModel() }.totalCount
        } catch (io: IOException) {
            0
        }
    }
}
