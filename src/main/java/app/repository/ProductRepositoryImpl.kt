/*
 * Implements ProductRepository over CatalogApi. The authorized path gets a token from TokenManager
 * first, while the plain path calls the API directly.
 */
package app.repository

import auth.TokenManager
import petshop.network.api.CatalogApi

class ProductRepositoryImpl(
    val catalogApi: CatalogApi,
    val tokenManager: TokenManager
) : ProductRepository {
    override suspend fun getProductDetailsAuth(productId: Int, level: Int, flags: String?) =
        tokenManager.withToken { token ->
            catalogApi.getProductVariantsAuthorized(token, flags, productId, level)
        }

    override suspend fun getProductDetails(productId: Int, level: Int, flags: String?) =
        catalogApi.getProductVariants(flags, productId, level)
}
