package petshop.network.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import ru.teldevex.petshop.network.models.response.OrderPickupResponse
import ru.teldevex.petshop.network.models.response.PickupResponse

/** Pickup points and the shop's own stores. */
interface PickupApi {
    /** A page of the user's pickup points. */
    @GET("/api/v5/mobile/pickups/")
    suspend fun getPickupInfo(
        @Header("X-Bearer-Token") token: String,
        @Query("count") itemsPerPage: Int,
        @Query("page") page: Int
    ): List<PickupResponse>

    /** The stores of a city, of the given carriers (one carrierId parameter each); no sign-in needed. */
    @GET("/api/v5/mobile/pickups/stores/")
    suspend fun getPetshopStores(
        @Query("cityId") cityId: Int,
        @Query("carrierId") vararg carrierIds: Int
    ): List<OrderPickupResponse>
}
