/*
 * Contract for fetching product variant details, in authorized and plain forms.
 */
package app.repository

import ru.teldevex.petshop.network.models.response.ProductVariantsResponse

interface ProductRepository {
    suspend fun getProductDetailsAuth(productId: Int, level: Int, flags: String?): ProductVariantsResponse
    suspend fun getProductDetails(productId: Int, level: Int, flags: String?): ProductVariantsResponse
}
