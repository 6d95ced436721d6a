/*
 * Declares Retrofit calls that read, edit and delete auto-order patterns, fetch their form data
 * and delivery frequencies, and ask for a cart's auto-order status. All seven calls carry
 * X-Bearer-Token. The pattern list and single-pattern reads also send
 * AVAILABLE-MOBILE-PAYMENT-SYSTEMS as a string the caller supplies. Pattern ids travel as a path
 * segment, except in getPatternFormData, which sends patternId as a query parameter.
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
import ru.teldevex.petshop.network.models.request.AutoOrderDeliveryDatesBody
import ru.teldevex.petshop.network.models.request.CartAutoOrderStatusBody
import ru.teldevex.petshop.network.models.request.EditAutoOrderBody
import ru.teldevex.petshop.network.models.response.AutoOrderFormDataResponse
import ru.teldevex.petshop.network.models.response.AutoOrderPatternResponse
import ru.teldevex.petshop.network.models.response.CartResponse
import ru.teldevex.petshop.network.models.response.DateFrequencyResponse
import ru.teldevex.petshop.network.models.response.EditAutoOrderResponse

interface AutoOrderApi {
    @GET("/api/v5/mobile/auto_orders/patterns/")
    suspend fun getPatterns(
        @Header("X-Bearer-Token") token: String,
        @Header("AVAILABLE-MOBILE-PAYMENT-SYSTEMS") availablePaymentSystems: String
    ): List<AutoOrderPatternResponse>

    @GET("/api/v5/mobile/auto_orders/patterns/form-data/")
    suspend fun getPatternFormData(
        @Header("X-Bearer-Token") token: String,
        @Query("patternId") patternId: Int
    ): AutoOrderFormDataResponse

    @GET("/api/v5/mobile/auto_orders/patterns/{id}/")
    suspend fun getPattern(
        @Header("X-Bearer-Token") token: String,
        @Header("AVAILABLE-MOBILE-PAYMENT-SYSTEMS") availablePaymentSystems: String,
        @Path("id") id: Int
    ): AutoOrderPatternResponse

    @DELETE("/api/v5/mobile/auto_orders/patterns/{id}/")
    suspend fun deletePattern(
        @Header("X-Bearer-Token") token: String,
        @Path("id") id: Int
    )

    /**
     * A POST that reads status: the input travels in a CartAutoOrderStatusBody, and the reply is
     * the same CartResponse type that the cart edit calls return.
     */
    @POST("/api/v3/mobile/auto_orders/status/")
    suspend fun getAutoOrderStatus(
        @Header("X-Bearer-Token") token: String,
        @Body body: CartAutoOrderStatusBody
    ): CartResponse

    /**
     * Combines the pattern id in the path with an AutoOrderDeliveryDatesBody and decodes a list of
     * DateFrequencyResponse.
     */
    @POST("/api/v5/mobile/auto_orders/patterns/{id}/frequency/")
    suspend fun getDeliveryFrequencies(
        @Header("X-Bearer-Token") token: String,
        @Path("id") id: Int,
        @Body body: AutoOrderDeliveryDatesBody
    ): List<DateFrequencyResponse>

    @PUT("/api/v5/mobile/auto_orders/patterns/{id}/")
    suspend fun editPattern(
        @Header("X-Bearer-Token") token: String,
        @Path("id") id: Int,
        @Body body: EditAutoOrderBody
    ): EditAutoOrderResponse
}
