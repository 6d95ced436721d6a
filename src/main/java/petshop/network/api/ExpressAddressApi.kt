/*
 * Declares Retrofit calls that set or clear the user's express delivery address. Both send
 * X-Bearer-Token and share one path.
 */
package petshop.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import ru.teldevex.petshop.network.models.request.ExpressAddressSelectionBody
import ru.teldevex.petshop.network.models.response.LocationResponse

interface ExpressAddressApi {
    /**
     * Both calls declare a nullable LocationResponse, and the clearing call below is a DELETE with
     * no body.
     */
    @POST("/api/v5/mobile/express-address/")
    suspend fun setExpressAddress(
        @Header("X-Bearer-Token") token: String,
        @Body body: ExpressAddressSelectionBody
    ): LocationResponse?

    @DELETE("/api/v5/mobile/express-address/")
    suspend fun deleteExpressAddress(
        @Header("X-Bearer-Token") token: String
    ): LocationResponse?
}
