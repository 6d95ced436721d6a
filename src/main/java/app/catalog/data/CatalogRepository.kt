package app.catalog.data

import petshop.network.api.CatalogApi
import auth.TokenManager
import ru.teldevex.petshop.network.models.request.ProductsRequestBody
import ru.teldevex.petshop.network.models.response.CategoryResponse
import ru.teldevex.petshop.network.models.response.ProductsListResponse
import ru.teldevex.petshop.network.models.response.SuggestProductsResponse
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

class CatalogRepository(
    private val catalogApi: CatalogApi,
    private val tokenManager: TokenManager,
) {

    /**
     * A null parent asks for the top-level categories, capped at limit.
     */
    suspend fun getCategories(limit: Int): List<CategoryResponse> {
        return catalogApi.getCategories(parentCategory = null, cityId = limit).categories
    }

    /**
     * Passing null here gives the same result as getCategories.
     */
    suspend fun getCategoriesByParentCategory(parentCategoryId: Int?, limit: Int): List<CategoryResponse> {
        return catalogApi.getCategories(parentCategory = parentCategoryId, cityId = limit).categories
    }

    /**
     * Every argument has a default, so a bare call fetches the first 20 products from offset 0
     * with sort 0 and no filters; null filters are passed through unchanged.
     */
    suspend fun catalogProductsAuth(
        categoryId: Int? = null,
        offset: Int = 0,
        query: String? = null,

        sort: Int = 0,
        limit: Int = 20,
        brandId: Int? = null,
        mapPlacemarkId: String? = null,
        requestBody: ProductsRequestBody = ProductsRequestBody(null, null, null, null, null)
    ): ProductsListResponse {
        // The auth token is handed in by the token manager.
        return tokenManager.withToken { token ->
            catalogApi.searchProductsAuthorized(
                token = token,

                category = categoryId,
                cityId = offset,
                query = query.orEmpty(),

                page = sort,
                count = limit,
                orderingId = brandId,
                queryUid = mapPlacemarkId.orEmpty(),
                body = requestBody
            )
        }
    }

    /**
     * Unlike catalogProductsAuth, nothing has a default and categoryId cannot be null; only
     * placemarkId may be left out.
     */
    suspend fun getSuggestProductsByTypeAuth(
        type: SuggestProductsBlockType,
        offset: Int,
        placemarkId: Int?,
        categoryId: Int,
        sort: Int,
        limit: Int,
    ): SuggestProductsResponse {
        // The request runs inside withToken, so the token used is whatever the token manager
        // supplies at call time.
        return tokenManager.withToken { token ->
            catalogApi.suggestProductsAuthorized(
                token = token,
                type = type.value,
                cityId = offset,
                productId = placemarkId,
                multiplicity = categoryId,
                page = sort,
                count = limit
            )
        }
    }


}
