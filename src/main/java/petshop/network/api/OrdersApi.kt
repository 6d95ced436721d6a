/*
 * Declares the order endpoints as Retrofit suspend calls, each one HTTP request whose answer is
 * converted to the declared return type, while calls with no return type drop the body. Every call
 * takes the bearer token as its first argument, so the caller must have it before calling; the
 * interface holds no state of its own. Paths take the order id from the @Path argument, and
 * getTaskResult alone takes a String id.
 */
package petshop.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.teldevex.petshop.network.models.request.ExpressOrderCreateBody
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.request.SchedulePreviouslyBody
import ru.teldevex.petshop.network.models.request.SendOrderRatingBody
import ru.teldevex.petshop.network.models.request.SetPaymentTypeBody
import ru.teldevex.petshop.network.models.response.DateFrequencyResponse
import ru.teldevex.petshop.network.models.response.ExpressOrderFormDataResponse
import ru.teldevex.petshop.network.models.response.MyOrdersResponse
import ru.teldevex.petshop.network.models.response.OrderDetailResponse
import ru.teldevex.petshop.network.models.response.OrderEditActionResponse
import ru.teldevex.petshop.network.models.response.OrderFormDataResponse
import ru.teldevex.petshop.network.models.response.OrderPickupResponse
import ru.teldevex.petshop.network.models.response.SetPaymentTypeResponse
import ru.teldevex.petshop.network.models.response.TaskResultResponse
import ru.teldevex.petshop.network.models.response.UpcomingOrderResponse

/**
 * Orders of the signed-in user. The callers name the bearer token deviceId (it is the value that the token manager
 * hands them); calls whose answers carry payment types also send the AVAILABLE-MOBILE-PAYMENT-SYSTEMS header.
 */
interface OrdersApi {
    @GET("/api/v5/mobile/orders/scenarios/")
    suspend fun getOrderScenarios(
        @Header("X-Bearer-Token") deviceId: String,
        @Header("AVAILABLE-MOBILE-PAYMENT-SYSTEMS") appVersion: String
    ): OrderFormDataResponse

    /**
     * This is the same path as getMyOrders; only the method, POST here and GET there, separates
     * creating an order from listing them.
     */
    @POST("/api/v5/mobile/orders/")
    suspend fun createOrder(
        @Header("X-Bearer-Token") deviceId: String,
        @Header("AVAILABLE-MOBILE-PAYMENT-SYSTEMS") appVersion: String,
        @Body body: OrderCreateBody
    ): UpcomingOrderResponse

    @GET("/api/v5/mobile/orders/express/form-data/")
    suspend fun getExpressOrder(
        @Header("X-Bearer-Token") deviceId: String,
        @Header("AVAILABLE-MOBILE-PAYMENT-SYSTEMS") appVersion: String
    ): ExpressOrderFormDataResponse

    /**
     * The express pair mirrors getOrderScenarios and createOrder under /express/, and its creation
     * returns the same UpcomingOrderResponse type as createOrder.
     */
    @POST("/api/v5/mobile/orders/express/")
    suspend fun createExpressOrder(
        @Header("X-Bearer-Token") deviceId: String,
        @Header("AVAILABLE-MOBILE-PAYMENT-SYSTEMS") appVersion: String,
        @Body body: ExpressOrderCreateBody
    ): UpcomingOrderResponse

    @GET("/api/v5/mobile/orders/{id}/")
    suspend fun getOrderDetails(
        @Header("X-Bearer-Token") deviceId: String,
        @Header("AVAILABLE-MOBILE-PAYMENT-SYSTEMS") appVersion: String,
        @Path("id") id: Int
    ): OrderDetailResponse

    @GET("/api/v5/mobile/orders/{id}/actions/")
    suspend fun getOrderActions(
        @Header("X-Bearer-Token") deviceId: String,
        @Header("AVAILABLE-MOBILE-PAYMENT-SYSTEMS") appVersion: String,
        @Path("id") id: Int
    ): List<OrderEditActionResponse>

    /** Starts the change; its result is polled with getTaskResult(taskId). */
    @PUT("/api/v5/mobile/orders/{id}/payment-type/")
    suspend fun setPaymentType(
        @Header("X-Bearer-Token") deviceId: String,
        @Header("AVAILABLE-MOBILE-PAYMENT-SYSTEMS") appVersion: String,
        @Path("id") id: Int,
        @Body body: SetPaymentTypeBody
    ): SetPaymentTypeResponse

    /**
     * Task ids are strings under /tasks/, not an order path, and unlike setPaymentType, which
     * starts the task, this call sends no payment-systems header.
     */
    @GET("/api/v5/mobile/tasks/{id}/")
    suspend fun getTaskResult(
        @Header("X-Bearer-Token") deviceId: String,
        @Path("id") id: String
    ): TaskResultResponse

    /**
     * With no return type, Retrofit treats any 2xx answer as success and drops the body, while a
     * non-2xx status throws HttpException; sendOrderRating below works the same way.
     */
    @POST("/api/v5/mobile/orders/{id}/repeat/")
    suspend fun repeatOrder(
        @Header("X-Bearer-Token") deviceId: String,
        @Path("id") id: Int
    )

    @POST("/api/v5/mobile/orders/{id}/rating/")
    suspend fun sendOrderRating(
        @Header("X-Bearer-Token") deviceId: String,
        @Path("id") id: Int,
        @Body body: SendOrderRatingBody
    )

    /**
     * It is a POST despite the get name, so the SchedulePreviouslyBody travels in the request
     * body; the answer is a list, not a single object.
     */
    @POST("/api/v5/mobile/orders/schedule/previously/")
    suspend fun getPreviouslySchedule(
        @Header("X-Bearer-Token") deviceId: String,
        @Body body: SchedulePreviouslyBody
    ): List<DateFrequencyResponse>

    /** A null limit leaves the page size to the server; every status is sent as its own status parameter. */
    @GET("/api/v5/mobile/orders/")
    suspend fun getMyOrders(
        @Header("X-Bearer-Token") uuid: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int?,
        @Query("status") vararg status: String,
        @Header("AVAILABLE-MOBILE-PAYMENT-SYSTEMS") userToken: String
    ): MyOrdersResponse

    /**
     * Each id becomes its own ids query parameter, so 3 and 7 send ids=3&ids=7, and an empty array
     * sends no ids parameter at all.
     */
    @GET("/api/v5/mobile/orders/pickups/")
    suspend fun getOrderPickups(
        @Header("X-Bearer-Token") token: String,
        @Query("ids") vararg ids: Int
    ): List<OrderPickupResponse>
}
