package favorites

/**
 * Each call returns an Outcome holding either the response or a Failure, rather than throwing.
 */
interface FavoritesRepository {

    suspend fun deleteFromFavorites(
        productId: Int,
        variantId: Int,
    ): Outcome<RemoveFavoriteResponse, Failure>

    suspend fun addToFavorites(productId: Int, variantId: Int): Outcome<UpdateFavoriteResponse, Failure>

    suspend fun getFavoritesCount(accountId: Int): Outcome<FavoritesCountResponse, Failure>

    /**
     * Page and size are passed through unchanged to the request.
     */
    suspend fun getFavorites(
        accountId: Int,
        page: Int,
        size: Int,
    ): Outcome<GetFavoritesResponse, Failure>

}
