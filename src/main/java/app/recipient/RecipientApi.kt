/*
 * Retrofit declaration of the recipient endpoints: create by POST, delete by DELETE and replace by
 * POST. Each one sends the token in the X-Bearer-Token header.
 */
package app.recipient

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.teldevex.petshop.network.models.request.AddRecipientBody
import ru.teldevex.petshop.network.models.response.ProfileRecipientResponse

interface RecipientApi {

    @POST("/api/v3/mobile/profile/recipients/")
    suspend fun addRecipient(
        @Header("X-Bearer-Token") token: String,
        @Body body: AddRecipientBody
    ): ProfileRecipientResponse

    /**
     * The id fills the {id} path segment, so id 7 requests /api/v3/mobile/profile/recipients/7/.
     */
    @DELETE("/api/v3/mobile/profile/recipients/{id}/")
    suspend fun deleteRecipient(
        @Header("X-Bearer-Token") token: String,
        @retrofit2.http.Path("id") id: Int
    )

    /**
     * Replace reuses AddRecipientBody, the same shape that create sends.
     */
    @POST("/api/v3/mobile/profile/recipients/replace/{id}/")
    suspend fun replaceRecipient(
        @Header("X-Bearer-Token") token: String,
        @retrofit2.http.Path("id") id: Int,
        @Body body: AddRecipientBody
    ): ProfileRecipientResponse
}
