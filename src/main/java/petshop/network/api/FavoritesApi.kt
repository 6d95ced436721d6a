/*
 * Declares Retrofit calls that page through, update, remove and count a user's favorite products.
 * All four send X-Bearer-Token, and all but updateFavorite scope the request with a cityId query
 * parameter.
 */
package petshop.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.teldevex.petshop.network.models.request.FavoriteBody
import ru.teldevex.petshop.network.models.response.FavoriteCountResponse
import ru.teldevex.petshop.network.models.response.FavoriteProductResponse
import ru.teldevex.petshop.network.models.response.FavoriteResponse

interface FavoritesApi {
    @GET("/api/v4/mobile/favorites/")
    suspend fun getFavorites(
        @Header("X-Bearer-Token") token: String,
        @Query("cityId") cityId: Int,
        @Query("page") page: Int,
        @Query("count") count: Int
    ): FavoriteResponse

    /**
     * Changes go as a PUT with a FavoriteBody. Removal below uses the same path as a DELETE with
     * no body, passing productId and cityId as query parameters.
     */
    @PUT("/api/v4/mobile/favorites/")
    suspend fun updateFavorite(
        @Header("X-Bearer-Token") token: String,
        @Body body: FavoriteBody
    ): FavoriteProductResponse

    @DELETE("/api/v4/mobile/favorites/")
    suspend fun removeFavorite(
        @Header("X-Bearer-Token") token: String,
        @Query("productId") productId: Int,
        @Query("cityId") cityId: Int
    ): FavoriteProductResponse

    @GET("/api/v4/mobile/favorites/count/")
    suspend fun getFavoritesCount(
        @Header("X-Bearer-Token") token: String,
        @Query("cityId") cityId: Int
    ): FavoriteCountResponse
}
