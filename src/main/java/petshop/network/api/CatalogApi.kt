/*
 * Declares Retrofit calls for catalog search, categories, filters, product variants and product
 * suggestions. Search, variants and suggestions each come in two forms: one without a token and an
 * Authorized one. The Authorized form uses the same path and parameters plus X-Bearer-Token.
 * Retrofit drops nullable parameters such as category, orderingId, productId and referralType from
 * the request when they are null. cityId is a required Int on every call.
 */
package petshop.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.teldevex.petshop.network.models.request.ProductsRequestBody
import ru.teldevex.petshop.network.models.response.CategoriesResponse
import ru.teldevex.petshop.network.models.response.FiltersResponse
import ru.teldevex.petshop.network.models.response.ProductVariantsResponse
import ru.teldevex.petshop.network.models.response.ProductsListResponse
import ru.teldevex.petshop.network.models.response.SuggestProductsResponse

interface CatalogApi {

    /**
     * A POST that still carries most of its inputs as query parameters. The ProductsRequestBody
     * travels in the body, and page and count pick the slice returned.
     */
    @POST("/api/v4/mobile/catalog/products/")
    suspend fun searchProducts(
        @Query("category") category: Int?,
        @Query("cityId") cityId: Int,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("orderingId") orderingId: Int?,
        @Query("queryUid") queryUid: String,
        @Body body: ProductsRequestBody
    ): ProductsListResponse

    /**
     * A null parentCategory leaves that parameter out of the URL entirely.
     */
    @GET("/api/v4/mobile/catalog/categories/")
    suspend fun getCategories(
        @Query("parentCategory") parentCategory: Int?,
        @Query("cityId") cityId: Int
    ): CategoriesResponse

    /**
     * Takes the same cityId, category, query and body inputs as searchProducts, minus paging,
     * ordering and queryUid, so the same search state can be sent to both.
     */
    @POST("/api/v3/mobile/catalog/filters/")
    suspend fun getFilters(
        @Query("cityId") cityId: Int,
        @Query("category") category: Int?,
        @Query("query") query: String,
        @Body body: ProductsRequestBody
    ): FiltersResponse

    @GET("/api/v3/mobile/catalog/products/{id}/")
    suspend fun getProductVariants(
        @Header("REFERRAL-PRODUCT-SUGGESTION-BLOCK-TYPE") referralType: String?,
        @Path("id") id: Int,
        @Query("cityId") cityId: Int
    ): ProductVariantsResponse

    @GET("/api/v4/mobile/catalog/products/suggest/")
    suspend fun suggestProducts(
        @Query("type") type: String,
        @Query("cityId") cityId: Int,
        @Query("productId") productId: Int?,
        @Query("multiplicity") multiplicity: Int,
        @Query("page") page: Int,
        @Query("count") count: Int
    ): SuggestProductsResponse

    @POST("/api/v4/mobile/catalog/products/")
    suspend fun searchProductsAuthorized(
        @Header("X-Bearer-Token") token: String,
        @Query("category") category: Int?,
        @Query("cityId") cityId: Int,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("orderingId") orderingId: Int?,
        @Query("queryUid") queryUid: String,
        @Body body: ProductsRequestBody
    ): ProductsListResponse

    @GET("/api/v3/mobile/catalog/products/{id}/")
    suspend fun getProductVariantsAuthorized(
        @Header("X-Bearer-Token") token: String,
        @Header("REFERRAL-PRODUCT-SUGGESTION-BLOCK-TYPE") referralType: String?,
        @Path("id") id: Int,
        @Query("cityId") cityId: Int
    ): ProductVariantsResponse

    @GET("/api/v4/mobile/catalog/products/suggest/")
    suspend fun suggestProductsAuthorized(
        @Header("X-Bearer-Token") token: String,
        @Query("type") type: String,
        @Query("cityId") cityId: Int,
        @Query("productId") productId: Int?,
        @Query("multiplicity") multiplicity: Int,
        @Query("page") page: Int,
        @Query("count") count: Int
    ): SuggestProductsResponse
}
