/*
 * Declares Retrofit calls that list popular cities and find cities by coordinates or by name; none
 * of them sends an auth header.
 */
package petshop.network.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.teldevex.petshop.network.models.response.CityResponse

interface CityApi {

    @GET("/api/v3/mobile/geo/city/list/popular/")
    suspend fun getPopularCities(): List<CityResponse>

    /**
     * Returns a single city for a coordinate pair, while the name search returns a list.
     */
    @GET("/api/v3/mobile/geo/city/search/geo/")
    suspend fun searchCityByGeo(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): CityResponse

    @GET("/api/v3/mobile/geo/city/search/name/")
    suspend fun searchCitiesByName(@Query("name") name: String): List<CityResponse>
}
