package app.catalog.data

import petshop.network.api.CatalogApi
import auth.TokenManager
import ru.teldevex.petshop.network.models.request.ProductsRequestBody
import ru.teldevex.petshop.network.models.response.CategoryResponse
import ru.teldevex.petshop.network.models.response.CategoriesResponse
import ru.teldevex.petshop.network.models.response.ProductsListResponse
import ru.teldevex.petshop.network.models.response.SuggestProductsResponse
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

class CatalogRepository(
    val catalogApi: CatalogApi,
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


    /** The API itself and the executor that hands the access token to an authorized call (the products list and search read them). */
    val api: CatalogApi get() = catalogApi
    val authorizedRequestExecutor: CatalogRepository get() = this
    suspend fun <T> execute(block: suspend (accessToken: String) -> T): T = tokenManager.withToken(block)

    /** The whole answer under a parent (its categories and the orderingList of sortings); the sortings don't depend on the city. */
    suspend fun getCategoriesByParentCategory(parentCategoryId: Int?): CategoriesResponse = catalogApi.getCategories(parentCategoryId, 0)

    /**
     * A page (from 1) of count products of a category (null: all) in a city, matching the query; the sorting is the ordering id
     * as text (null or not a number: the server's default); a null body asks for no filters. The API takes no brand parameter:
     * brands are chosen through the body's properties.
     */
    suspend fun getCatalogProducts(categoryId: Int?, cityId: Int, query: String?, page: Int, count: Int, brandId: Int?, sortBy: String?, body: ProductsRequestBody?): ProductsListResponse =
        catalogApi.searchProducts(categoryId, cityId, query.orEmpty(), page, count, sortBy?.toIntOrNull(), "", body ?: ProductsRequestBody(null, null, null, null, null))

    suspend fun getCatalogProductsAuth(categoryId: Int?, cityId: Int, query: String?, page: Int, count: Int, brandId: Int?, sortBy: String?, body: ProductsRequestBody?): ProductsListResponse =
        execute { token -> catalogApi.searchProductsAuthorized(token, categoryId, cityId, query.orEmpty(), page, count, sortBy?.toIntOrNull(), "", body ?: ProductsRequestBody(null, null, null, null, null)) }

    suspend fun getProductsWithoutAuthToken(categoryId: Int?, groupCategoryId: Int, sortingCode: String?, page: Int, pageSize: Int, brandId: Int?, productName: String?, filterBody: ProductsRequestBody?) =
        getCatalogProducts(categoryId, groupCategoryId, productName, page, pageSize, brandId, sortingCode, filterBody)

    suspend fun getProductsWithAuthToken(categoryId: Int?, groupCategoryId: Int, sortingCode: String?, page: Int, pageSize: Int, brandId: Int?, productName: String?, filterBody: ProductsRequestBody?) =
        getCatalogProductsAuth(categoryId, groupCategoryId, productName, page, pageSize, brandId, sortingCode, filterBody)
}
