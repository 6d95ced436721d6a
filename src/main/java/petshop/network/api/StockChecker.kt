package petshop.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.teldevex.petshop.network.models.request.NamesBody
import ru.teldevex.petshop.network.models.request.ProfileCodeConfirmBody
import ru.teldevex.petshop.network.models.request.ProfileCommunicationBody
import ru.teldevex.petshop.network.models.response.CategoriesResponse
import ru.teldevex.petshop.network.models.response.CodeConfirmationResponse
import ru.teldevex.petshop.network.models.response.LocationResponse
import ru.teldevex.petshop.network.models.response.ProfileAddressResponse
import ru.teldevex.petshop.network.models.response.ProfileRecipientResponse
import ru.teldevex.petshop.network.models.response.ProfileResponse
import ru.teldevex.petshop.network.models.response.SliderResponse

/**
 * The profile API (its callers import it under this name). Every call belongs to the signed-in user: the callers name
 * the bearer token uuid.
 */
interface StockChecker {
    @GET("/api/v5/mobile/profile/")
    suspend fun getProfileInfo(@Header("X-Bearer-Token") uuid: String): ProfileResponse

    @DELETE("/api/v5/mobile/profile/")
    suspend fun deleteProfile(@Header("X-Bearer-Token") uuid: String)

    @PUT("/api/v5/mobile/profile/names/")
    suspend fun updateData(
        @Header("X-Bearer-Token") uuid: String,
        @Body body: NamesBody
    )

    @GET("/api/v3/mobile/profile/recipients/")
    suspend fun getProfileRecipients(@Header("X-Bearer-Token") uuid: String): List<ProfileRecipientResponse>

    @GET("/api/v4/mobile/profile/addresses/")
    suspend fun getProfileAddresses(@Header("X-Bearer-Token") uuid: String): List<ProfileAddressResponse>

    @GET("/api/v5/mobile/profile/slider/")
    suspend fun getAuthorizedSlider(
        @Header("X-Bearer-Token") uuid: String,
        @Header("AVAILABLE-MOBILE-PAYMENT-SYSTEMS") splashType: String,
        @Query("platformType") platformType: Int
    ): List<SliderResponse>

    @GET("/api/v5/mobile/profile/categories/")
    suspend fun getCategories(@Header("X-Bearer-Token") uuid: String): CategoriesResponse

    /** The user's city and express address as the server keeps them. */
    @GET("/api/v5/mobile/profile/location/")
    suspend fun fetchLocation(@Header("X-Bearer-Token") uuid: String): LocationResponse

    @POST("/api/v5/mobile/profile/location/city/")
    suspend fun postCityByUuid(
        @Header("X-Bearer-Token") uuid: String,
        @Query("cityUuid") cityUuid: String
    ): LocationResponse

    @PUT("/api/v5/mobile/profile/city/")
    suspend fun updateCity(
        @Header("X-Bearer-Token") uuid: String,
        @Query("cityId") cityId: Int
    ): LocationResponse

    /** Asks to change the phone or email; the server sends a code to the new value. */
    @POST("/api/v5/mobile/profile/communication/")
    suspend fun updateCommunication(
        @Header("X-Bearer-Token") uuid: String,
        @Body body: ProfileCommunicationBody
    // the answer is read as the lifetime of the code sent (UpdateCommunicationSuspendLambda's ProfileCommunicationResponse)
    ): ru.teldevex.petshop.network.models.response.ProfileCommunicationResponse

    /** Confirms the change with the code that was sent. */
    @POST("/api/v5/mobile/profile/communication/confirm/")
    suspend fun sendCodeConfirm(
        @Header("X-Bearer-Token") uuid: String,
        @Body body: ProfileCodeConfirmBody
    )
}
