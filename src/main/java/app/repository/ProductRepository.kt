package app.repository

/**
 * Product details with and without an access token; results stay untyped.
 */
interface ProductRepository {
    suspend fun getProductDetailsAuth(productId: Int, level: Int, flags: String): Any?
    suspend fun getProductDetails(productId: Int, level: Int, flags: String): Any?
}
