/*
 * Declares suspend operations that add, remove, count and page one account's favorite products,
 * each returning a network response model.
 */
package favorites

import ru.teldevex.petshop.network.models.response.FavoriteCountResponse
import ru.teldevex.petshop.network.models.response.FavoriteProductResponse
import ru.teldevex.petshop.network.models.response.FavoriteResponse

/**
 * Each favorite is addressed by a product id together with a variant id.
 */
interface FavoritesRepository {

    suspend fun deleteFromFavorites(
        productId: Int,
        variantId: Int,
    ): FavoriteProductResponse

    suspend fun addToFavorites(productId: Int, variantId: Int): FavoriteProductResponse

    suspend fun getFavoritesCount(accountId: Int): FavoriteCountResponse

    suspend fun getFavorites(
        accountId: Int,
        page: Int,
        size: Int,
    ): FavoriteResponse

}
