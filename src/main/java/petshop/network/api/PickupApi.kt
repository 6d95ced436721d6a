package petshop.network.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import ru.teldevex.petshop.network.models.response.OrderPickupResponse
import ru.teldevex.petshop.network.models.response.PickupResponse

/** Pickup points and the shop's own stores. */
interface PickupApi {
    /**
     * A pickup point of a carrier. Its one caller, PickupRepository.getPickupInfo(itemsPerPage, page), is called by the
     * pickup sheet's GetPickupInfoUseCase with the sheet's carrier and point ids (no longer a page of points).
     */
    @GET("/api/v5/mobile/pickups/{carrierId}/{pickupId}/")
    suspend fun getPickupInfo(
        @Header("X-Bearer-Token") token: String,
        @Path("carrierId") carrierId: Int,
        @Path("pickupId") pickupId: Int
    ): PickupResponse

    /** The stores of a city, of the given carriers (one carrierId parameter each); no sign-in needed. */
    @GET("/api/v5/mobile/pickups/stores/")
    suspend fun getPetshopStores(
        @Query("cityId") cityId: Int,
        @Query("carrierId") vararg carrierIds: Int
    ): List<OrderPickupResponse>
}
