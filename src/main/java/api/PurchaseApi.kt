package api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.teldevex.petshop.network.models.request.RegisterPurchaseBody
import ru.teldevex.petshop.network.models.response.PayResultResponse
import ru.teldevex.petshop.network.models.response.RegisterPurchaseResponse
import ru.teldevex.petshop.network.models.response.RegisterTelteVelResponse

/** Paying an order: card payment (bank form), fast payment (SBP) and the result of a payment. */
interface PurchaseApi {
    /** Registers a card payment; the answer holds the bank form's address. */
    @POST("/api/v5/mobile/purchase/register/")
    suspend fun registerPurchase(
        @Header("X-Bearer-Token") token: String,
        @Body body: RegisterPurchaseBody
    ): RegisterPurchaseResponse

    /** Registers a fast payment (SBP); the answer holds its QR payload and invoice status. */
    @POST("/api/v5/mobile/purchase/register/sbp/")
    suspend fun registerTelteVel(
        @Header("X-Bearer-Token") token: String,
        @Body body: RegisterPurchaseBody
    ): RegisterTelteVelResponse

    @GET("/api/v5/mobile/purchase/{id}/result/")
    suspend fun getPurchaseResult(
        @Header("X-Bearer-Token") token: String,
        @Path("id") purchaseId: Int,
        @Query("type") type: String
    ): PayResultResponse
}
