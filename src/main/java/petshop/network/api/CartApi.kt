/*
 * Declares Retrofit calls for the regular cart and for a separate express cart: reading the cart,
 * adding, editing and deleting products, promo codes, bonus write-off and engravings. Every call
 * sends X-Bearer-Token. Reads return CartDetailsResponse, adds return AddToCartResponse, and every
 * edit, delete, promo, bonus and engraving call returns a CartResponse. Regular cart paths sit
 * under v3 and express cart paths under v5, with matching method pairs for add, edit and delete.
 */
package petshop.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.CartPromoCodeBody
import ru.teldevex.petshop.network.models.request.EditCartBody
import ru.teldevex.petshop.network.models.request.UpdateEngravedBody
import ru.teldevex.petshop.network.models.request.WriteOffBonusesBody
import ru.teldevex.petshop.network.models.response.AddToCartResponse
import ru.teldevex.petshop.network.models.response.CartDetailsResponse
import ru.teldevex.petshop.network.models.response.CartResponse

interface CartApi {
    @GET("/api/v3/mobile/cart/")
    suspend fun getCart(@Header("X-Bearer-Token") token: String): CartDetailsResponse

    /**
     * referralType is nullable. When it is null, Retrofit leaves out the
     * REFERRAL-PRODUCT-SUGGESTION-BLOCK-TYPE header instead of sending an empty value.
     */
    @POST("/api/v3/mobile/cart/product/")
    suspend fun addCartProduct(
        @Header("X-Bearer-Token") token: String,
        @Header("REFERRAL-PRODUCT-SUGGESTION-BLOCK-TYPE") referralType: String?,
        @Body body: AddToCartBody
    ): AddToCartResponse

    @PUT("/api/v3/mobile/cart/product/{cartProductId}/")
    suspend fun editCartProduct(
        @Header("X-Bearer-Token") token: String,
        @Header("REFERRAL-PRODUCT-SUGGESTION-BLOCK-TYPE") referralType: String?,
        @Path("cartProductId") cartProductId: Int,
        @Body body: EditCartBody
    ): CartResponse

    @DELETE("/api/v3/mobile/cart/product/{cartProductId}/")
    suspend fun deleteCartProduct(
        @Header("X-Bearer-Token") token: String,
        @Path("cartProductId") cartProductId: Int
    ): CartResponse

    @PUT("/api/v3/mobile/cart/promocode/")
    suspend fun applyPromoCode(
        @Header("X-Bearer-Token") token: String,
        @Body body: CartPromoCodeBody
    ): CartResponse

    @PUT("/api/v3/mobile/cart/bonuses/")
    suspend fun writeOffBonuses(
        @Header("X-Bearer-Token") token: String,
        @Body body: WriteOffBonusesBody
    ): CartResponse

    /**
     * Both ids are path segments, so the engraving is addressed inside one cart product; the PUT
     * body is an UpdateEngravedBody.
     */
    @PUT("/api/v3/mobile/cart/engraving/{cartProductId}/{engravingId}/")
    suspend fun updateEngraving(
        @Header("X-Bearer-Token") token: String,
        @Path("cartProductId") cartProductId: Int,
        @Path("engravingId") engravingId: Int,
        @Body body: UpdateEngravedBody
    ): CartResponse

    @DELETE("/api/v3/mobile/cart/engraving/{cartProductId}/{engravingId}/")
    suspend fun deleteEngraving(
        @Header("X-Bearer-Token") token: String,
        @Path("cartProductId") cartProductId: Int,
        @Path("engravingId") engravingId: Int
    ): CartResponse

    @GET("/api/v5/mobile/express-cart/")
    suspend fun getExpressCart(@Header("X-Bearer-Token") token: String): CartDetailsResponse

    /**
     * Unlike addCartProduct, the express-cart add takes no referral header, and the express edit
     * below takes none either.
     */
    @POST("/api/v5/mobile/express-cart/product/")
    suspend fun addExpressCartProduct(
        @Header("X-Bearer-Token") token: String,
        @Body body: AddToCartBody
    ): AddToCartResponse

    @PUT("/api/v5/mobile/express-cart/product/{cartProductId}/")
    suspend fun editExpressCartProduct(
        @Header("X-Bearer-Token") token: String,
        @Path("cartProductId") cartProductId: Int,
        @Body body: EditCartBody
    ): CartResponse

    @DELETE("/api/v5/mobile/express-cart/product/{cartProductId}/")
    suspend fun deleteExpressCartProduct(
        @Header("X-Bearer-Token") token: String,
        @Path("cartProductId") cartProductId: Int
    ): CartResponse
}
