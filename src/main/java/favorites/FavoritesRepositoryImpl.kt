/*
 * Implements the favorites repository by forwarding each call to FavoritesApi inside
 * tokenManager.withToken. That function hands its lambda a value, which becomes the first argument
 * of every API call.
 */
package favorites

import auth.TokenManager
import petshop.network.api.FavoritesApi
import ru.teldevex.petshop.network.models.request.FavoriteBody

class FavoritesRepositoryImpl(
    private val favoritesApi: FavoritesApi,
    private val tokenManager: TokenManager,
) : FavoritesRepository {

    override suspend fun deleteFromFavorites(productId: Int, variantId: Int) =
        tokenManager.withToken { favoritesApi.removeFavorite(it, productId, variantId) }

    /**
     * Adding goes through updateFavorite with both ids wrapped in a FavoriteBody, whereas removal
     * passes them as separate arguments.
     */
    override suspend fun addToFavorites(productId: Int, variantId: Int) =
        tokenManager.withToken { favoritesApi.updateFavorite(it, FavoriteBody(productId, variantId)) }

    override suspend fun getFavoritesCount(accountId: Int) =
        tokenManager.withToken { favoritesApi.getFavoritesCount(it, accountId) }

    override suspend fun getFavorites(
        accountId: Int,
        page: Int,
        size: Int,
    ) = tokenManager.withToken { favoritesApi.getFavorites(it, accountId, page, size) }

}
