/*
 * Declares one Retrofit call that posts a deeplink in a DeeplinkBody and decodes the parsed result
 * as a ParameterBagResponse.
 */
package petshop.network.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.teldevex.petshop.network.models.request.DeeplinkBody
import ru.teldevex.petshop.network.models.response.ParameterBagResponse

interface DeeplinkApi {
    @POST("/api/v3/mobile/link/parse/")
    suspend fun parseDeeplink(@Body body: DeeplinkBody): ParameterBagResponse
}
