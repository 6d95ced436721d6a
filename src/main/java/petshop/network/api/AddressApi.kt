/*
 * Declares Retrofit calls for address search and for the addresses saved in a user profile. Each
 * suspend method makes one HTTP request and decodes the reply into its declared type. All six
 * calls send X-Bearer-Token, so a token is needed before any of them is used. Paths begin with a
 * slash, so Retrofit resolves them against the host root of the base URL and drops any path the
 * base URL carries.
 */
package petshop.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.teldevex.petshop.network.models.request.AddAddressBody
import ru.teldevex.petshop.network.models.request.CityCoordinatesBody
import ru.teldevex.petshop.network.models.request.SearchAddressBody
import ru.teldevex.petshop.network.models.response.AddressUuidResponse
import ru.teldevex.petshop.network.models.response.ProfileAddressResponse
import ru.teldevex.petshop.network.models.response.SearchAddressResponse

interface AddressApi {

    /**
     * Shares its endpoint with searchAddressByCity; only the body type differs, so the JSON shape
     * decides which search is made.
     */
    @POST("/api/v4/mobile/address/")
    suspend fun searchAddress(
        @Header("X-Bearer-Token") token: String,
        @Body body: SearchAddressBody
    ): List<SearchAddressResponse>

    @POST("/api/v4/mobile/address/")
    suspend fun searchAddressByCity(
        @Header("X-Bearer-Token") token: String,
        @Body body: CityCoordinatesBody
    ): List<SearchAddressResponse>

    @PUT("/api/v4/mobile/profile/addresses/{id}/")
    suspend fun updateProfileAddress(
        @Header("X-Bearer-Token") token: String,
        @Path("id") id: Int,
        @Body body: AddAddressBody
    ): ProfileAddressResponse

    @POST("/api/v4/mobile/profile/addresses/")
    suspend fun addProfileAddress(
        @Header("X-Bearer-Token") token: String,
        @Body body: AddAddressBody
    ): ProfileAddressResponse

    @DELETE("/api/v4/mobile/profile/addresses/{id}/")
    suspend fun deleteProfileAddress(
        @Header("X-Bearer-Token") token: String,
        @Path("id") id: Int
    )

    @GET("/api/v4/mobile/address/query/")
    suspend fun queryAddressUuid(
        @Header("X-Bearer-Token") token: String,
        @Query("query") query: String,
        @Query("country") country: String
    ): AddressUuidResponse
}
